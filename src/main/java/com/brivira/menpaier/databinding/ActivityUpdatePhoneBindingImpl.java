/*
 * Keeps the update-phone screen in step with an UpdatePhoneViewModel and routes its clicks and
 * text edits back to the view model or the activity. Setters and LiveData change notices set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Each LiveData property occupies one of six observer
 * slots, 0 to 5, and onFieldChange and the updateLiveDataRegistration calls share those slot ids.
 * Listener objects carry a numeric source id and call back into the two _internalCallback methods,
 * which dispatch on that id.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.BR;
import com.brivira.menpaier.R;

/**
 * Implements both callback Listener interfaces so that this one instance can be the target of
 * every click and text-change listener it creates.
 */
public class ActivityUpdatePhoneBindingImpl extends ActivityUpdatePhoneBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener, com.brivira.menpaier.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id: cl_title_bar lands in slot 12 and
        // line_title in slot 13 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 12);
        sViewsWithIds.put(R.id.line_title, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback8;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit map: 0x1 verifyCodeText, 0x2 validatePasswordEnabled, 0x4 validatePasswordSuccess, 0x8
     * updatePhoneEnabled, 0x10 verifyCodeEnabled, 0x20 phoneStr, 0x40 vm, 0x80 activity, 0x100
     * full rebind. It starts at -1, with every bit set, until the constructor's invalidateAll
     * replaces it with 0x100. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityUpdatePhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 14-element array: slots 0 to 11 come from the views
        // tagged for binding, and slots 12 and 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots used by onFieldChange. The indices cast here
        // must match the slots mapBindings filled; for example, bindings[11] is the SubmitButton
        // btnCode.
        super(bindingComponent, root, 6
            , (com.brivira.menpaier.widget.SubmitButton) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[13]
            );
        // The layout tags served only to locate views in mapBindings, so they are cleared before
        // setRootTag marks the root with this binding.
        this.btnCode.setTag(null);
        this.btnEyes.setTag(null);
        this.btnUpdatePhone.setTag(null);
        this.btnValidatePassword.setTag(null);
        this.clUpdatePhone.setTag(null);
        this.clValidatePassword.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 6);
        mCallback6 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 4);
        mCallback4 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 7);
        mCallback7 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind, so the listeners and all view state are applied before the
        // binding is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is in every mask in executeBindings, so this bit
                // alone re-reads all vm values and re-attaches the listeners, which makes any
                // earlier bits redundant.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including after setActivity, even though that bit
            // drives no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brivira.menpaier.model.UpdatePhoneViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.brivira.menpaier.view.UpdatePhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.UpdatePhoneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every vm-derived mask. A new model therefore re-reads all six
            // LiveData properties and re-points each observer slot at the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.UpdatePhoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x80 lies outside every mask in executeBindings, so no view changes. The new
            // activity is picked up only when a click or text callback runs.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 verifyCodeText, 1
        // validatePasswordEnabled, 2 validatePasswordSuccess, 3 updatePhoneEnabled, 4
        // verifyCodeEnabled, 5 phoneStr. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerifyCodeText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmValidatePasswordEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmValidatePasswordSuccess((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmUpdatePhoneEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmVerifyCodeEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPhoneStr((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeText(android.arch.lifecycle.MutableLiveData<java.lang.String> VmVerifyCodeText, int fieldId) {
        // Only a notice carrying BR._all marks the bit (here 0x1). Returning true tells the base
        // class a rebind is needed; any other field id is ignored. The five handlers below follow
        // the same pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmValidatePasswordEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmValidatePasswordEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmValidatePasswordSuccess(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmValidatePasswordSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdatePhoneEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmUpdatePhoneEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmVerifyCodeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneStr(android.arch.lifecycle.MutableLiveData<java.lang.String> VmPhoneStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // rest of this method sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.brivira.menpaier.model.UpdatePhoneViewModel vm = mVm;
        com.brivira.menpaier.view.UpdatePhoneActivity activity = mActivity;
        int vmUpdatePhoneVisibility = 0;
        int vmValidatePasswordVisibility = 0;
        java.lang.String vmVerifyCodeTextJavaLangObjectNull = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmVerifyCodeText = null;
        java.lang.String vmPhoneStr = null;
        java.lang.Boolean vmUpdatePhoneEnabledJavaLangObjectNull = null;
        boolean vmVerifyCodeEnabledGet = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmValidatePasswordEnabled = null;
        boolean vmValidatePasswordEnabledSafeUnboxVmValidatePasswordEnabledJavaLangObjectNull = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmValidatePasswordSuccess = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmUpdatePhoneEnabled = null;
        java.lang.Boolean vmValidatePasswordSuccessJavaLangObjectNull = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmVerifyCodeEnabled = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmPhoneStr1 = null;
        java.lang.Boolean vmVerifyCodeEnabledSafeUnboxVmVerifyCodeEnabledJavaLangObjectNull = null;
        java.lang.Boolean vmValidatePasswordEnabledJavaLangObjectNull = null;
        boolean vmUpdatePhoneEnabledGet = false;

        // 0x17f is the union of bits 0x1 to 0x40 plus 0x100. A change limited to 0x80, the
        // activity, skips every read.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Example: a verifyCodeText change gives dirtyFlags 0x1, and 0x1 & 0x141 is nonzero.
            // Only this block and the btnCode text update below run.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.verifyCodeText
                        vmVerifyCodeText = vm.getVerifyCodeText();
                    }
                    // Slot 0 is re-registered on every pass through this block, so the observer
                    // follows whichever LiveData the current vm returns. With a null vm the slot
                    // is given null.
                    updateLiveDataRegistration(0, vmVerifyCodeText);


                    if (vmVerifyCodeText != null) {
                        // read vm.verifyCodeText.getValue()
                        vmVerifyCodeTextJavaLangObjectNull = vmVerifyCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    if (vm != null) {
                        // read vm.validatePasswordEnabled
                        vmValidatePasswordEnabled = vm.getValidatePasswordEnabled();
                    }
                    updateLiveDataRegistration(1, vmValidatePasswordEnabled);


                    if (vmValidatePasswordEnabled != null) {
                        // read vm.validatePasswordEnabled.getValue()
                        vmValidatePasswordEnabledJavaLangObjectNull = vmValidatePasswordEnabled.getValue();
                    }


                    // read safeUnbox(vm.validatePasswordEnabled.getValue())
                    vmValidatePasswordEnabledSafeUnboxVmValidatePasswordEnabledJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(vmValidatePasswordEnabledJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    if (vm != null) {
                        // read vm.validatePasswordSuccess
                        vmValidatePasswordSuccess = vm.getValidatePasswordSuccess();
                    }
                    updateLiveDataRegistration(2, vmValidatePasswordSuccess);


                    if (vmValidatePasswordSuccess != null) {
                        // read vm.validatePasswordSuccess.getValue()
                        vmValidatePasswordSuccessJavaLangObjectNull = vmValidatePasswordSuccess.getValue();
                    }


                    // read safeUnbox(vm.validatePasswordSuccess.getValue())
                    boolean vmValidatePasswordSuccessJavaLangObjectNullSafeUnboxVmValidatePasswordSuccessJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(vmValidatePasswordSuccessJavaLangObjectNull);

                if((dirtyFlags & 0x144L) != 0) {
                    if(vmValidatePasswordSuccessJavaLangObjectNullSafeUnboxVmValidatePasswordSuccessJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: a success value of true gives GONE here and VISIBLE for the
                // update-phone views. false or null reverses this, so exactly one of the two
                // sections shows.
                vmValidatePasswordVisibility = ((vmValidatePasswordSuccessJavaLangObjectNullSafeUnboxVmValidatePasswordSuccessJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                vmUpdatePhoneVisibility = ((vmValidatePasswordSuccessJavaLangObjectNullSafeUnboxVmValidatePasswordSuccessJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        // read vm.updatePhoneEnabled
                        vmUpdatePhoneEnabled = vm.getUpdatePhoneEnabled();
                    }
                    updateLiveDataRegistration(3, vmUpdatePhoneEnabled);


                    if (vmUpdatePhoneEnabled != null) {
                        // read vm.updatePhoneEnabled.getValue()
                        vmUpdatePhoneEnabledJavaLangObjectNull = vmUpdatePhoneEnabled.getValue();
                    }


                    // read safeUnbox(vm.updatePhoneEnabled.getValue())
                    vmUpdatePhoneEnabledGet = android.databinding.ViewDataBinding.safeUnbox(vmUpdatePhoneEnabledJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    if (vm != null) {
                        // read vm.verifyCodeEnabled
                        vmVerifyCodeEnabled = vm.getVerifyCodeEnabled();
                    }
                    updateLiveDataRegistration(4, vmVerifyCodeEnabled);


                    if (vmVerifyCodeEnabled != null) {
                        // read vm.verifyCodeEnabled.getValue()
                        vmVerifyCodeEnabledSafeUnboxVmVerifyCodeEnabledJavaLangObjectNull = vmVerifyCodeEnabled.getValue();
                    }


                    // read safeUnbox(vm.verifyCodeEnabled.getValue())
                    vmVerifyCodeEnabledGet = android.databinding.ViewDataBinding.safeUnbox(vmVerifyCodeEnabledSafeUnboxVmVerifyCodeEnabledJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    if (vm != null) {
                        // read vm.phoneStr
                        vmPhoneStr1 = vm.getPhoneStr();
                    }
                    updateLiveDataRegistration(5, vmPhoneStr1);


                    if (vmPhoneStr1 != null) {
                        // read vm.phoneStr.getValue()
                        vmPhoneStr = vmPhoneStr1.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads, so each view is touched only when one of
        // its inputs changed or a full rebind is pending.
        if ((dirtyFlags & 0x150L) != 0) {

            this.btnCode.setEnabled(vmVerifyCodeEnabledGet);
        }
        // Listeners and text watchers are attached only on a full rebind (0x100). The callbacks
        // read mVm and mActivity when an event fires, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnCode.setOnClickListener(mCallback10);
            this.btnEyes.setOnClickListener(mCallback7);
            this.btnUpdatePhone.setOnClickListener(mCallback5);
            this.btnValidatePassword.setOnClickListener(mCallback4);
            // Only the on-text-changed hook is set; the before, after and inverse-binding hooks
            // are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback6, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback8, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback9, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // setText receives null when vm or its LiveData value is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnCode, vmVerifyCodeTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.btnUpdatePhone.setEnabled(vmUpdatePhoneEnabledGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.btnUpdatePhone.setVisibility(vmUpdatePhoneVisibility);
            this.btnValidatePassword.setVisibility(vmValidatePasswordVisibility);
            this.clUpdatePhone.setVisibility(vmUpdatePhoneVisibility);
            this.clValidatePassword.setVisibility(vmValidatePasswordVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.btnValidatePassword.setEnabled(vmValidatePasswordEnabledSafeUnboxVmValidatePasswordEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // mboundView5 displays vm.phoneStr, or null when vm or the value is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPhoneStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.brivira.menpaier.view.UpdatePhoneActivity activity = mActivity;
        // vm
        com.brivira.menpaier.model.UpdatePhoneViewModel vm = mVm;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Dispatches by the source id given in the constructor. Each branch checks its target for
        // null when the click arrives, so a click before setVm or setActivity, or after they are
        // cleared, does nothing. Ids 4, 6 and 7 belong to text listeners and never reach this
        // switch.
        switch(sourceId) {
            case 5: {
                // activity.showPassword()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.showPassword();
                }
                break;
            }
            case 3: {
                // vm.updatePhone()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.updatePhone();
                }
                break;
            }
            case 1: {
                // activity.onBackPressed()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onBackPressed();
                }
                break;
            }
            case 8: {
                // vm.getCode()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.getCode();
                }
                break;
            }
            case 2: {
                // vm.validatePassword()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.validatePassword();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.UpdatePhoneActivity activity = mActivity;



        // All three text fields (id 6 etPhone, 4 etPassword, 7 etVerifyCode) call the same
        // activity.onTextChanged(). The changed text and positions passed in are not forwarded,
        // and nothing happens while activity is null.
        switch(sourceId) {
            case 6: {
                // activity.onTextChanged()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onTextChanged();
                }
                break;
            }
            case 4: {
                // activity.onTextChanged()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onTextChanged();
                }
                break;
            }
            case 7: {
                // activity.onTextChanged()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onTextChanged();
                }
                break;
            }
        }
    }
}
