/*
 * Keeps the register screen in step with a RegisterViewModel and a RegisterActivity. Three
 * LiveData values on the model (the verify code text, its enabled state and the submit enabled
 * state) are observed in local slots 0 to 2. A change to one of them sets one dirty bit, and
 * executeBindings re-reads only the values whose masks match and writes them to btnCode and
 * btnSubmit. All ten listeners, for clicks, text changes and the agreement checkbox, are installed
 * once per full invalidation, and each callback reads mVm or mActivity when it fires. Dirty bits
 * are read and cleared under the object lock, while view updates happen outside it.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.brivira.menpaier.R;

/**
 * Implements three listener interfaces so that one instance receives click, text-change and
 * checked-change events, told apart by callback id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.brivira.menpaier.generated.callback.OnTextChanged.Listener, com.brivira.menpaier.generated.callback.OnClickListener.Listener, com.brivira.menpaier.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four layout view ids to slots 11 to 14. Slots 0 to 10 are absent here; those are
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 11);
        sViewsWithIds.put(R.id.line_title, 12);
        sViewsWithIds.put(R.id.cl_top, 13);
        sViewsWithIds.put(R.id.textv_agreement, 14);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x20 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback89;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback87;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback91;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the three LiveData slots, 0 to 2, that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (com.brivira.menpaier.widget.SubmitButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (com.brivira.menpaier.widget.SubmitButton) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.btnCode.setTag(null);
        this.btnEyes.setTag(null);
        this.btnSubmit.setTag(null);
        this.checkvAgreement.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textvAgreementView.setTag(null);
        this.textvFinish.setTag(null);
        setRootTag(root);
        // Each number is the callback id that the matching _internalCallback method switches on.
        // For example, mCallback89 with id 5 ends up on etPassword, and mCallback93 with id 9 on
        // btnSubmit.
        mCallback89 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 5);
        mCallback87 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 3);
        mCallback86 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 2);
        mCallback94 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 10);
        mCallback92 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 8);
        mCallback90 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 6);
        mCallback88 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback85 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback93 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 9);
        mCallback91 = new com.brivira.menpaier.generated.callback.OnCheckedChangeListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of all three masks in executeBindings, so this one bit re-reads
                // every model value and also reinstalls all listeners.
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
        // Id 5 is the model and id 4 the activity; any other id returns false.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.RegisterViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x29, 0x2a and 0x2c. A new model therefore makes the next pass
            // fetch all three LiveData objects again and move the observers to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.RegisterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No inner mask includes 0x10, so a new activity changes no view. Callbacks still see
            // it, because they read mActivity when they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Case 0 must stay the
        // verify code text, case 1 its enabled state and case 2 the submit state.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerifyCodeText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCodeEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSubmitEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeText(MutableLiveData<java.lang.String> VmVerifyCodeText, int fieldId) {
        // Only fieldId 0 marks the bit and returns true, which lets the caller schedule a rebind;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeEnabled(MutableLiveData<java.lang.Boolean> VmVerifyCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitEnabled(MutableLiveData<java.lang.Boolean> VmSubmitEnabled, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or a LiveData is null: null text on
        // btnCode and both buttons disabled.
        MutableLiveData<java.lang.Boolean> vmSubmitEnabled = null;
        java.lang.String vmVerifyCodeTextGetValue = null;
        com.brivira.menpaier.model.RegisterViewModel vm = mVm;
        MutableLiveData<java.lang.String> vmVerifyCodeText = null;
        boolean vmSubmitEnabledBoolean = false;
        MutableLiveData<java.lang.Boolean> vmVerifyCodeEnabled = null;
        boolean vmVerifyCodeEnabledBoolean = false;
        java.lang.Boolean vmVerifyCodeEnabledGetValue = null;
        com.brivira.menpaier.view.RegisterActivity activity = mActivity;
        java.lang.Boolean vmSubmitEnabledInVm = null;

        // 0x3f covers all six bits, so this block runs whenever anything is dirty; each inner
        // check then narrows to the values that need re-reading.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is the text bit 0x1 plus the model bit 0x8 plus the full bit 0x20. For example,
            // an emission from verifyCodeText sets only 0x1, so this block and the setText below
            // run while both enabled states are left alone.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.verifyCodeText
                        vmVerifyCodeText = vm.getVerifyCodeText();
                    }
                    // Called even when the value is null, so the slot stops following a LiveData
                    // that the model no longer supplies or that belonged to a previous model.
                    updateLiveDataRegistration(0, vmVerifyCodeText);


                    if (vmVerifyCodeText != null) {
                        // read vm.verifyCodeText.getValue()
                        vmVerifyCodeTextGetValue = vmVerifyCodeText.getValue();
                    }
            }
            // 0x2a is the code-enabled bit 0x2 combined with 0x8 and 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.verifyCodeEnabled
                        vmVerifyCodeEnabled = vm.getVerifyCodeEnabled();
                    }
                    updateLiveDataRegistration(1, vmVerifyCodeEnabled);


                    if (vmVerifyCodeEnabled != null) {
                        // read vm.verifyCodeEnabled.getValue()
                        vmVerifyCodeEnabledGetValue = vmVerifyCodeEnabled.getValue();
                    }


                    // read vm.verifyCodeEnabled.getValue()
                    vmVerifyCodeEnabledBoolean = ViewDataBinding.safeUnbox(vmVerifyCodeEnabledGetValue);
            }
            // 0x2c is the submit-enabled bit 0x4 combined with 0x8 and 0x20; the same null rule
            // leaves btnSubmit disabled.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.submitEnabled
                        vmSubmitEnabled = vm.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(2, vmSubmitEnabled);


                    if (vmSubmitEnabled != null) {
                        // read vm.submitEnabled.getValue()
                        vmSubmitEnabledInVm = vmSubmitEnabled.getValue();
                    }


                    // read vm.submitEnabled.getValue()
                    vmSubmitEnabledBoolean = ViewDataBinding.safeUnbox(vmSubmitEnabledInVm);
            }
        }

        // The view writes repeat the masks above, so each view changes only when its own value was
        // re-read.
        if ((dirtyFlags & 0x29L) != 0) {
                TextViewBindingAdapter.setText(this.btnCode, vmVerifyCodeTextGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.btnCode.setEnabled(vmVerifyCodeEnabledBoolean);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.btnSubmit.setEnabled(vmSubmitEnabledBoolean);
        }
        // Only invalidateAll sets 0x20, so listeners are attached once at construction and again
        // after each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnCode.setOnClickListener(mCallback88);
            this.btnEyes.setOnClickListener(mCallback90);
            this.btnSubmit.setOnClickListener(mCallback93);
            // The inverse listener is null, so the checkbox state is never written back to the
            // model; only callback 7 is told of changes.
            CompoundButtonBindingAdapter.setListeners(this.checkvAgreement, mCallback91, (InverseBindingListener)null);
            // Only the during-change hook is set, with no before, after or inverse listener, so
            // typed text is not copied into the model here.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)mCallback89, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)mCallback86, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)mCallback87, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback85);
            this.textvAgreementView.setOnClickListener(mCallback92);
            this.textvFinish.setOnClickListener(mCallback94);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int callbackId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.RegisterActivity activity = mActivity;


        // The null check is done once before the switch here, unlike the click handler, which
        // tests inside each case.
        activityJavaLangObjectNull = (activity) != (null);
        // Ids 2, 3 and 5 come from etPhone, etVerifyCode and etPassword, and all three call the
        // same activity method.
        switch(callbackId) {
            case 2: {
                // activity
                if (activityJavaLangObjectNull) {




                    activity.onTextChanged();
                }
                break;
            }
            case 3: {
                // activity
                if (activityJavaLangObjectNull) {




                    activity.onTextChanged();
                }
                break;
            }
            case 5: {
                // activity
                if (activityJavaLangObjectNull) {




                    activity.onTextChanged();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.RegisterActivity activity = mActivity;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.brivira.menpaier.model.RegisterViewModel vm = mVm;



        // Ids 1, 6, 8 and 10 go to the activity and ids 4 and 9 go to the model; each case is a
        // no-op while its target is null.
        switch(callbackId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onBackPressed();
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Reached from btnCode, whose enabled state comes from verifyCodeEnabled, so
                    // clicks arrive here only while that value is true.
                    vm.getCode();
                }
                break;
            }
            case 6: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.showPassword();
                }
                break;
            }
            case 8: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.agreement();
                }
                break;
            }
            case 9: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Reached from btnSubmit, which the binding enables only when submitEnabled
                    // holds true.
                    vm.register();
                }
                break;
            }
            case 10: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int callbackId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.RegisterActivity activity = mActivity;


        // Only callback 7 uses this method, so there is no switch on callbackId. Any change to the
        // agreement checkbox calls the same method as the text fields.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onTextChanged();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.verifyCodeText
        flag 1 (0x2L): vm.verifyCodeEnabled
        flag 2 (0x4L): vm.submitEnabled
        flag 3 (0x8L): vm
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}
