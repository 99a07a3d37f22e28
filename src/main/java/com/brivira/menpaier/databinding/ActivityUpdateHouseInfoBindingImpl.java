/*
 * Binds the update-house-info screen's views to an UpdateHouseInfoViewModel and an
 * UpdateHouseInfoActivity, both held by the base binding class. Setters and LiveData change
 * notifications OR bits into mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits, then refreshes only the views whose inputs changed. The view model's title
 * and submitEnabled LiveData are observed through local field slots 0 and 1. Its type is read only
 * when the view model itself is set or everything is invalidated. Clicks and text edits return
 * through source-numbered callback wrappers, which look up the activity or view model when the
 * event fires.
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

/**
 * Implementing both listener interfaces lets each callback wrapper hand its event back to this
 * instance, tagged with the source id the wrapper was built with.
 */
public class ActivityUpdateHouseInfoBindingImpl extends ActivityUpdateHouseInfoBinding implements com.brivira.menpaier.generated.callback.OnTextChanged.Listener, com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the views found by these ids after the ten tagged views, in slots 10 to
        // 14, so the array it builds needs 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 10);
        sViewsWithIds.put(2131231185, 11);
        sViewsWithIds.put(2131231172, 12);
        sViewsWithIds.put(R.id.v_page_0_background, 13);
        sViewsWithIds.put(R.id.ll_room, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These hold layout views that have no public field, named by their binding slot. A click on
     * mboundView1 triggers back navigation and a click on mboundView3 calls vm.update, as wired in
     * executeBindings.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ScrollView mboundView4;
    @NonNull
    private final ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;
    // callbacks
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback66;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityUpdateHouseInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 has to cover the highest slot index, 14, which holds the ll_room view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateHouseInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields. It matches slots 0 and 1, which
        // updateLiveDataRegistration and onFieldChange use for vm.title and vm.submitEnabled.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Each view's tag is cleared once mapBindings has collected the view, and setRootTag lets
        // the root view be mapped back to this binding.
        this.etRemark.setTag(null);
        this.etRoom.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlRemark.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 4);
        // Source ids: 1 is the mboundView1 click, 2 the mboundView3 click, 3 a text change in
        // etRoom and 4 a text change in etRemark. The two callback methods switch on these
        // numbers.
        mCallback65 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 3);
        // This makes the first executeBindings pass run every block, including the listener wiring
        // guarded by bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only bit 0x10. That is enough because every
                // mask tested in executeBindings (0x10, 0x14, 0x15, 0x16, 0x17) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false, so a caller setting variables generically
        // can tell the value was not taken.
        boolean variableSet = true;
        // 5: vm, 4: activity
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.UpdateHouseInfoViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.UpdateHouseInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.UpdateHouseInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. The next pass then re-reads title,
            // submitEnabled and type, and moves both LiveData registrations to the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.UpdateHouseInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The callbacks read mActivity when an event fires, so a replaced activity receives
            // later clicks and edits without any view refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for vm.title and 1 for
        // vm.submitEnabled. Any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSubmitEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits in mDirtyFlags: 0x1 title changed, 0x2 submitEnabled changed, 0x4 vm set, 0x8 activity
     * set, 0x10 full invalidation. So 0x15 means title, vm or all; 0x16 means submitEnabled, vm or
     * all; 0x14 means vm or all. For example, a title change alone gives 0x1. That passes 0x17 and
     * 0x15 but not 0x16 or 0x14, so only mboundView2's text is set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> vmTitle = null;
        int vmType = 0;
        boolean vmTypeIsHouseType2 = false;
        MutableLiveData<java.lang.Boolean> vmSubmitEnabled = null;
        com.brivira.menpaier.model.UpdateHouseInfoViewModel vm = mVm;
        boolean vmTypeIsHouseType1 = false;
        boolean vmTypeIsNotZero = false;
        int vmTypeNotZeroVISIBLEVmTypeNotZeroGONE = 0;
        int vmTypeHouseType1VISIBLEVmTypeHouseType1GONE = 0;
        int vmTypeHouseType2VISIBLEVmTypeHouseType2GONE = 0;
        float vmSubmitEnabledGetValueUnboxJavaLangBooleanSafeFloat10F05F = 0;
        java.lang.String vmTitleGetValue = null;
        int vmTypeHouseType0VISIBLEVmTypeHouseType0GONE = 0;
        boolean vmTypeIsHouseType0 = false;
        boolean vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe = false;

        // Values are computed only when a relevant bit is set. Otherwise the locals keep their
        // defaults, and the same masks below skip the view updates.
        if ((dirtyFlags & 0x17L) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {
                        // read vm.title
                        vmTitle = (vm != null) ? vm.getTitle() : null;
                        // Re-registering slot 0 moves observation to the current view model's
                        // title LiveData, or drops it when vm or its title is null.
                        updateLiveDataRegistration(0, vmTitle);


                        if (vmTitle != null) {
                            // read vm.title.getValue()
                            vmTitleGetValue = vmTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        // read vm.submitEnabled
                        vmSubmitEnabled = (vm != null) ? vm.getSubmitEnabled() : null;
                        updateLiveDataRegistration(1, vmSubmitEnabled);


                        // read vm.submitEnabled.getValue()
                        vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe = ViewDataBinding.safeUnbox((vmSubmitEnabled != null) ? vmSubmitEnabled.getValue() : null);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read vm.submitEnabled.getValue() ? 1.0f : 0.5f
                        vmSubmitEnabledGetValueUnboxJavaLangBooleanSafeFloat10F05F = (vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe) ? (1.0f) : (0.5f);
                }
                if ((dirtyFlags & 0x14L) != 0) {

                        // read vm.type
                        vmType = (vm != null) ? vm.getType() : 0;

                        // read vm.type == 1
                        vmTypeIsHouseType1 = (vmType) == (1);
                        // read vm.type == 2
                        vmTypeIsHouseType2 = (vmType) == (2);
                        // read vm.type == 0
                        vmTypeIsHouseType0 = (vmType) == (0);
                        // read vm.type != 0
                        vmTypeIsNotZero = (vmType) != (0);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(vmTypeIsNotZero) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x14L) != 0) {
                        if(vmTypeIsHouseType1) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x14L) != 0) {
                        if(vmTypeIsHouseType2) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x14L) != 0) {
                        if(vmTypeIsHouseType0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read vm.type != 0 ? View.VISIBLE : View.GONE
                        vmTypeNotZeroVISIBLEVmTypeNotZeroGONE = (vmTypeIsNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read vm.type == 1 ? View.VISIBLE : View.GONE
                        vmTypeHouseType1VISIBLEVmTypeHouseType1GONE = ((vmTypeIsHouseType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.type == 2 ? View.VISIBLE : View.GONE
                        vmTypeHouseType2VISIBLEVmTypeHouseType2GONE = ((vmTypeIsHouseType2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.type == 0 ? View.VISIBLE : View.GONE
                        vmTypeHouseType0VISIBLEVmTypeHouseType0GONE = ((vmTypeIsHouseType0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on full invalidation, since the callback objects are
            // final and are set once in the constructor.
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback67, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etRoom, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback66, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback64);
            this.mboundView3.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Alpha is applied only when getBuildSdkInt reports 11 or higher. The enabled state is
            // applied on every version; enabled gives alpha 1.0 and disabled gives 0.5.
            if (getBuildSdkInt() >= 11) { this.mboundView3.setAlpha(vmSubmitEnabledGetValueUnboxJavaLangBooleanSafeFloat10F05F);
            }
            this.mboundView3.setEnabled(vmSubmitEnabledGetValueUnboxJavaLangBooleanSafe);
        }
        // Example by type. Type 0 shows mboundView4 and hides mboundView3, mboundView5,
        // mboundView9 and rlRemark. Type 1 shows mboundView3 and mboundView5. Type 2 shows
        // mboundView3, mboundView9 and rlRemark. Any other value, such as 3, shows only
        // mboundView3 of these.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView3.setVisibility(vmTypeNotZeroVISIBLEVmTypeNotZeroGONE);
            this.mboundView4.setVisibility(vmTypeHouseType0VISIBLEVmTypeHouseType0GONE);
            this.mboundView5.setVisibility(vmTypeHouseType1VISIBLEVmTypeHouseType1GONE);
            this.mboundView9.setVisibility(vmTypeHouseType2VISIBLEVmTypeHouseType2GONE);
            this.rlRemark.setVisibility(vmTypeHouseType2VISIBLEVmTypeHouseType2GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity
        com.brivira.menpaier.view.UpdateHouseInfoActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Source 3 (etRoom) and source 4 (etRemark) both call activity.onTextChanged, without
        // passing on the text or the positions. mActivity is read at event time, and the event is
        // dropped while it is null.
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
            case 4: {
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
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.brivira.menpaier.view.UpdateHouseInfoActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.brivira.menpaier.model.UpdateHouseInfoViewModel vm = mVm;



        // Source 1 calls activity.onBackPressed and source 2 calls vm.update. Each reads its field
        // again here and ignores the event while that field is null.
        switch(sourceId) {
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
        }
    }

}
