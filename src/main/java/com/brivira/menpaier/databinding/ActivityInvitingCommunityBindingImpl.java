/*
 * Connects the community-invite layout to an InvitingCommunityViewModel and an
 * InvitingCommunityActivity. Three LiveData<Boolean> flags on the model drive the visibility of
 * the list, index, error and empty-search views, while a click and search-text edits are forwarded
 * to the activity. Setting vm or activity raises a dirty bit and schedules a rebind, and a
 * LiveData change reaches onFieldChange, which raises that flag's bit. executeBindings clears the
 * bits under the lock, re-reads and re-registers only the LiveData whose flag or vm bit is set,
 * and updates only the views whose inputs changed. Listeners are attached only on the
 * full-invalidate bit.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityInvitingCommunityBindingImpl extends ActivityInvitingCommunityBinding implements com.brivira.menpaier.generated.callback.OnTextChanged.Listener, com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 are views referenced only by id; slots 0 to 6 are tagged views whose tags
        // are cleared in the constructor.
        sViewsWithIds.put(2131230803, 7);
        sViewsWithIds.put(R.id.line_title, 8);
        sViewsWithIds.put(R.id.frame_search, 9);
        sViewsWithIds.put(R.id.textv_hint, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slot 1, whose click is forwarded to the activity's jump method.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Attached to etSearch as its on-text-changed hook only.
     */
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback35;

    public ActivityInvitingCommunityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers slot indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityInvitingCommunityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields: the three LiveData flags, registered at indices
        // 0, 1 and 2 in executeBindings and dispatched by those indices in onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (creation.widget.IndexView) bindings[6]
            , (android.view.View) bindings[8]
            , (creation.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.etSearch.setTag(null);
        this.indexView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rv.setTag(null);
        this.textvContactsError.setTag(null);
        this.textvSearchNull.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 2);
        mCallback34 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.InvitingCommunityViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.InvitingCommunityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of masks 0x29, 0x2a and 0x2c, so a new model makes the next pass re-read all
     * three flags and move the observers onto its LiveData.
     */
    public void setVm(@Nullable com.brivira.menpaier.model.InvitingCommunityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in no mask in executeBindings, so no view is updated; the callbacks pick up
     * the new activity when they next fire.
     */
    public void setActivity(@Nullable com.brivira.menpaier.view.InvitingCommunityActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadContactsSuccess((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSearchNull((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLoadContactsError((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; returning true makes the base class schedule a
     * rebind that sees bit 0x1.
     */
    private boolean onChangeVmLoadContactsSuccess(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadContactsSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the search-empty flag, raising bit 0x2.
     */
    private boolean onChangeVmSearchNull(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmSearchNull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the contacts-error flag, raising bit 0x4.
     */
    private boolean onChangeVmLoadContactsError(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadContactsError, int fieldId) {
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
        boolean vmLoadContactsSuccessGetValue = false;
        int vmLoadContactsSuccessViewVISIBLEViewGONE = 0;
        boolean vmLoadContactsErrorGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadContactsError = null;
        int vmLoadContactsErrorViewVISIBLEViewGONE = 0;
        boolean vmSearchNullGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmSearchNull = null;
        com.brivira.menpaier.view.InvitingCommunityActivity activity = mActivity;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadContactsSuccess = null;
        int vmSearchNullViewVISIBLEViewGONE = 0;
        com.brivira.menpaier.model.InvitingCommunityViewModel vm = mVm;

        // 0x2f combines bits 0, 1, 2, 3 and 5: any flag change, a new vm, or a full invalidation.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is the success flag, vm, and full-invalidate bits; for example, if only
            // searchNull changed the bits are 0x2, 0x2 & 0x29 is 0, and the success flag and its
            // views are skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.loadContactsSuccess
                        vmLoadContactsSuccess = vm.getLoadContactsSuccess();
                    }
                    // Moves the observer onto the current LiveData, or drops it when vm is null,
                    // so later changes reach onFieldChange with index 0.
                    updateLiveDataRegistration(0, vmLoadContactsSuccess);


                    // read vm.loadContactsSuccess.getValue()
                    vmLoadContactsSuccessGetValue = android.databinding.ViewDataBinding.safeUnbox(vmLoadContactsSuccess != null ? vmLoadContactsSuccess.getValue() : null);
                    if((dirtyFlags & 0x29L) != 0) {
                        if(vmLoadContactsSuccessGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                // read vm.loadContactsSuccess.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                vmLoadContactsSuccessViewVISIBLEViewGONE = ((vmLoadContactsSuccessGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2a is the searchNull flag, vm, and full-invalidate bits.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.searchNull
                        vmSearchNull = vm.getSearchNull();
                    }
                    // Index 1 ties this LiveData to onChangeVmSearchNull.
                    updateLiveDataRegistration(1, vmSearchNull);


                    // read vm.searchNull.getValue()
                    vmSearchNullGetValue = android.databinding.ViewDataBinding.safeUnbox(vmSearchNull != null ? vmSearchNull.getValue() : null);
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(vmSearchNullGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                // read vm.searchNull.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                vmSearchNullViewVISIBLEViewGONE = ((vmSearchNullGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c is the loadContactsError flag, vm, and full-invalidate bits.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loadContactsError
                        vmLoadContactsError = vm.getLoadContactsError();
                    }
                    // Index 2 ties this LiveData to onChangeVmLoadContactsError.
                    updateLiveDataRegistration(2, vmLoadContactsError);


                    // read vm.loadContactsError.getValue()
                    vmLoadContactsErrorGetValue = android.databinding.ViewDataBinding.safeUnbox(vmLoadContactsError != null ? vmLoadContactsError.getValue() : null);
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(vmLoadContactsErrorGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                // read vm.loadContactsError.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                vmLoadContactsErrorViewVISIBLEViewGONE = ((vmLoadContactsErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners do not depend on data, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the on-text-changed hook is installed; the before, after and inverse-binding
            // slots are left null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback35, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback34);
        }
        // Uses the same mask as the computation above, so the local holds the freshly computed
        // value and never its default of 0, which is VISIBLE.
        if ((dirtyFlags & 0x29L) != 0) {
            this.indexView.setVisibility(vmLoadContactsSuccessViewVISIBLEViewGONE);
            this.rv.setVisibility(vmLoadContactsSuccessViewVISIBLEViewGONE);
        }
        // The error text is shown only when the error flag reads true.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.textvContactsError.setVisibility(vmLoadContactsErrorViewVISIBLEViewGONE);
        }
        // The empty-search text is shown only when searchNull reads true.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.textvSearchNull.setVisibility(vmSearchNullViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivira.menpaier.view.InvitingCommunityActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // A click with no activity set is dropped.
        activityJavaLangObjectNull = (activity != null);
        if (activityJavaLangObjectNull) {
            activity.jump();
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        com.brivira.menpaier.view.InvitingCommunityActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // The changed text and its three int arguments are not passed on; only the notification
        // reaches the activity, and only when one is set.
        activityJavaLangObjectNull = (activity != null);
        if (activityJavaLangObjectNull) {
            activity.onTextChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loadContactsSuccess
        flag 1 (0x2L): vm.searchNull
        flag 2 (0x4L): vm.loadContactsError
        flag 3 (0x8L): vm
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.searchNull.getValue() is false
        flag 7 (0x80L): vm.searchNull.getValue() is true
        flag 8 (0x100L): vm.loadContactsError.getValue() is false
        flag 9 (0x200L): vm.loadContactsError.getValue() is true
        flag 10 (0x400L): vm.loadContactsSuccess.getValue() is false
        flag 11 (0x800L): vm.loadContactsSuccess.getValue() is true
    flag mapping end*/
}
