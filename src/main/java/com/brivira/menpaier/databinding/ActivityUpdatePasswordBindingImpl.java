/*
 * Binds the update-password screen to an UpdatePasswordViewModel and an UpdatePasswordActivity.
 * Only the view model's submitEnabled LiveData is observed, through local slot 0. Its changes, a
 * new view model, a new activity and a full invalidation each set a bit in mDirtyFlags and request
 * a rebind. executeBindings copies and clears those bits, wires the click and text listeners only
 * on full invalidation, and sets btnSubmit's enabled state when submitEnabled or the view model
 * changes. Six source-numbered callback wrappers send events to the activity or view model, read
 * at event time.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener, com.brivira.menpaier.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 7 to 9, after the seven tagged views in slots 0 to 6, which is why
        // mapBindings is asked for 10 entries.
        sViewsWithIds.put(R.id.cl_title_bar, 7);
        sViewsWithIds.put(R.id.line_title, 8);
        sViewsWithIds.put(R.id.cl_top, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView1 is an ImageView with no public field; its click calls activity.onBackPressed.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback109;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityUpdatePasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with slot 0 holding vm.submitEnabled.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.btnEyes.setTag(null);
        this.btnNewEyes.setTag(null);
        this.btnSubmit.setTag(null);
        this.etNewPassword.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback111 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 5);
        mCallback112 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 6);
        mCallback110 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback108 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback109 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 3);
        // Sets the full-invalidation bit so the first pass wires every listener and reads
        // submitEnabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because both masks tested in executeBindings, 0x8 and
                // 0xb, contain it.
                mDirtyFlags = 0x8L;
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
        // 5: vm, 4: activity
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.UpdatePasswordViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.UpdatePasswordActivity) variable);
        }
        else {
            // Other ids return false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.UpdatePasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read submitEnabled from the new view model and move
            // the slot-0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.UpdatePasswordActivity Activity) {
        // The callbacks read mActivity when an event fires, so a replaced activity receives later
        // clicks and edits without any view update.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.submitEnabled. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSubmitEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubmitEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmSubmitEnabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 submitEnabled changed, 0x2 vm set, 0x4 activity set, 0x8 full invalidation; mask
     * 0xb covers 0x1, 0x2 and 0x8. For example, setting only the activity gives 0x4. That matches
     * neither 0xb nor 0x8, so the pass changes no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change during this pass leaves its bits for
        // the following rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Boolean> vmSubmitEnabled = null;
        com.brivira.menpaier.model.UpdatePasswordViewModel vm = mVm;
        boolean vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe = false;

        if ((dirtyFlags & 0xbL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {
                        // read vm.submitEnabled
                        vmSubmitEnabled = (vm != null) ? vm.getSubmitEnabled() : null;
                        // Re-registering slot 0 follows the current view model's submitEnabled, or
                        // stops observing when vm or its LiveData is null.
                        updateLiveDataRegistration(0, vmSubmitEnabled);


                        // read vm.submitEnabled.getValue()
                        vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe = ViewDataBinding.safeUnbox((vmSubmitEnabled != null) ? vmSubmitEnabled.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on full invalidation, because the callback objects are
            // final and are set once in the constructor.
            this.btnEyes.setOnClickListener(mCallback110);
            this.btnNewEyes.setOnClickListener(mCallback112);
            this.btnSubmit.setOnClickListener(mCallback108);
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback111, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback109, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // safeUnbox has turned a null LiveData or a null value into false, so btnSubmit stays
            // disabled until true is posted.
            this.btnSubmit.setEnabled(vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // vm
        com.brivira.menpaier.model.UpdatePasswordViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.UpdatePasswordActivity activity = mActivity;



        // Sources 1, 4 and 6 call activity.onBackPressed, showPassword and showNewPassword; source
        // 2 calls vm.update. Each field is read again at event time, and the event is dropped
        // while it is null.
        switch(sourceId) {
            case 2: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.update();
                }
                break;
            }
            case 4: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showPassword();
                }
                break;
            }
            case 6: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showNewPassword();
                }
                break;
            }
            case 1: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.UpdatePasswordActivity activity = mActivity;



        // Both password fields, sources 3 and 5, call the same activity.onTextChanged without
        // passing the text or the positions. Nothing happens while the activity is null.
        switch(sourceId) {
            case 3: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onTextChanged();
                }
                break;
            }
            case 5: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onTextChanged();
                }
                break;
            }
        }
    }
}
