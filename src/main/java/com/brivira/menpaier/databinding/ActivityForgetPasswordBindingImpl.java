/*
 * Binds the forgot-password layout to a ForgetPasswordViewModel and a ForgetPasswordActivity.
 * Setter calls and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * then re-reads only the affected LiveData and applies them to btnCode's text and enabled state
 * and btnSubmit's enabled state. Seven numbered callbacks route events: the back and eye clicks
 * and edits in the three fields go to the activity, while the btnCode and btnSubmit clicks go to
 * the view model, each read from its field when the event fires.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.generated.callback.OnTextChanged;
import com.brivira.menpaier.model.ForgetPasswordViewModel;
import com.brivira.menpaier.view.ForgetPasswordActivity;
import com.brivira.menpaier.widget.SubmitButton;

/**
 * Every callback object made in the constructor holds a source id that selects a case in one of
 * the two _internalCallback methods below.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These views have an id but no expression; indices 8 to 10 follow the tagged views 0 to
        // 7.
        sViewsWithIds.put(R.id.cl_title_bar, 8);
        sViewsWithIds.put(R.id.line_title, 9);
        sViewsWithIds.put(R.id.cl_top, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback28;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback31;

    /**
     * Dirty bits are 0x1 verifyCodeText, 0x2 verifyCodeEnabled, 0x4 submitEnabled, 0x8 vm
     * replaced, 0x10 activity replaced and 0x20 full invalidation. -1 keeps every bit pending
     * until invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: tagged views 0 to 7 plus the id-only views 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices map as 4 btnCode, 6 btnEyes, 7 btnSubmit, 5 etPassword, 2 etPhone and 3
        // etVerifyCode. The 3 is the count of observed LiveData slots.
        super(bindingComponent, root, 3
            , (SubmitButton) bindings[4]
            , (ImageButton) bindings[6]
            , (SubmitButton) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (View) bindings[9]
            );
        this.btnCode.setTag(null);
        this.btnEyes.setTag(null);
        this.btnSubmit.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 7);
        mCallback29 = new OnTextChanged(this, 3);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnTextChanged(this, 2);
        mCallback32 = new OnClickListener(this, 6);
        mCallback31 = new OnTextChanged(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone satisfies every mask tested in executeBindings, so overwriting other
                // pending bits loses nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 match the ids announced by notifyPropertyChanged in setVm and setActivity.
        // Any other id returns false.
        if (5 == variableId) {
            setVm((ForgetPasswordViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((ForgetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ForgetPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three read masks, so a new vm re-reads its three LiveData and moves
            // the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ForgetPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, because callbacks fetch mActivity when an
            // event fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 verifyCodeText, 1
        // verifyCodeEnabled, 2 submitEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerifyCodeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCodeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeText(MutableLiveData<String> VmVerifyCodeText, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit; anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeEnabled(MutableLiveData<Boolean> VmVerifyCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitEnabled(MutableLiveData<Boolean> VmSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means an update during the view writes below sets new
        // bits and leads to another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.verifyCodeText.getValue()
        String vmVerifyCodeTextGetValue = null;
        // vm
        ForgetPasswordViewModel vm = mVm;
        // vm.verifyCodeText
        MutableLiveData<String> vmVerifyCodeText = null;
        // vm.verifyCodeEnabled.getValue()
        boolean vmVerifyCodeEnabledGetValue = false;
        // vm.verifyCodeEnabled
        MutableLiveData<Boolean> vmVerifyCodeEnabled = null;
        // vm.submitEnabled.getValue()
        boolean vmSubmitEnabledBooleanGetValue = false;
        // vm.submitEnabled
        MutableLiveData<Boolean> vmSubmitEnabled = null;
        // activity
        ForgetPasswordActivity activity = mActivity;

        // 0x2f is the union of 0x29, 0x2a and 0x2c, so a change of only the activity (0x10) skips
        // every read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 means full invalidation, a new vm, or a verifyCodeText change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.verifyCodeText
                        vmVerifyCodeText = vm.getVerifyCodeText();
                    }
                    // Points observer slot 0 at the current vm's verifyCodeText, or at null
                    // without a vm, so its later updates set bit 0x1.
                    updateLiveDataRegistration(0, vmVerifyCodeText);


                    if (vmVerifyCodeText != null) {
                        // read vm.verifyCodeText.getValue()
                        vmVerifyCodeTextGetValue = vmVerifyCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.verifyCodeEnabled
                        vmVerifyCodeEnabled = vm.getVerifyCodeEnabled();
                    }
                    updateLiveDataRegistration(1, vmVerifyCodeEnabled);


                    // If the vm, LiveData or value is missing, the flag stays false and btnCode
                    // stays disabled.
                    if (vmVerifyCodeEnabled != null) {
                        // read vm.verifyCodeEnabled.getValue()
                        vmVerifyCodeEnabledGetValue = ViewDataBinding.safeUnbox(vmVerifyCodeEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.submitEnabled
                        vmSubmitEnabled = vm.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(2, vmSubmitEnabled);


                    // The same defaulting applies here: anything missing leaves btnSubmit
                    // disabled.
                    if (vmSubmitEnabled != null) {
                        // read vm.submitEnabled.getValue()
                        vmSubmitEnabledBooleanGetValue = ViewDataBinding.safeUnbox(vmSubmitEnabled.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            this.btnCode.setEnabled(vmVerifyCodeEnabledGetValue);
        }
        // Click listeners and text watchers are attached only on a full invalidation, not on each
        // data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCode.setOnClickListener(mCallback30);
            this.btnEyes.setOnClickListener(mCallback32);
            this.btnSubmit.setOnClickListener(mCallback33);
            // Only the on-text-changed hook is set on each field; the before, after and inverse
            // listeners are null.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback31, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback28, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback29, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // btnCode's label is the vm's verifyCodeText, and null is passed through when there is
            // no vm or value.
            TextViewBindingAdapter.setText(this.btnCode, vmVerifyCodeTextGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.btnSubmit.setEnabled(vmSubmitEnabledBooleanGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 6 call the activity, while 4 and 7 call the view model. If the target is null
        // the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                ForgetPasswordActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onBackPressed();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                ForgetPasswordViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // getCode is called only for its effect; nothing it returns is used here.
                    vm.getCode();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                ForgetPasswordActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.showPassword();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                ForgetPasswordViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.forget();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // All three fields (2 phone, 3 verify code, 5 password) lead to the same
        // activity.onTextChanged, without the text or positions. A null activity drops the edit.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity
                ForgetPasswordActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onTextChanged();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                ForgetPasswordActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onTextChanged();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                ForgetPasswordActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onTextChanged();
                }
                break;
            }
        }
    }
}
