/*
 * Binds the community info screen to a view model and an activity: three LiveData values of the
 * view model fill two text views and show or hide a scroll view, while three click listeners pass
 * taps on to the activity. Setters and LiveData observers only mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Bits 0x1, 0x2 and 0x4 track district, load state and
 * community, 0x8 a new view model, 0x10 a new activity and 0x20 a full refresh.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;
import com.brivira.menpaier.widget.LoadingView;

/**
 * Implements the generated listener interface so that clicks on the three OnClickListener fields
 * come back to _internalCallbackOnClick with their source id.
 */
public class ActivityCommunityInfoBindingImpl extends ActivityCommunityInfoBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // the title bar goes to 7 and the loading view to 8. sIncludes is null because the layout
        // includes no other layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 7);
        sViewsWithIds.put(R.id.lv, 8);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Every
     * access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public ActivityCommunityInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 9 views of the inflated tree into an array indexed by slot,
        // using sViewsWithIds for slots 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots and matches the cases of onFieldChange. Slots
        // 7 and 8 and the text views in slots 5 and 6 go to the parent constructor.
        super(bindingComponent, root, 3
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (LoadingView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textvHouseList.setTag(null);
        this.textvPostsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        // Each listener's id is the sourceId that _internalCallbackOnClick switches on: 1 for the
        // view in slot 1, 2 for textvHouseList and 3 for textvPostsList.
        mCallback113 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback114 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding. Without it, the click listeners and the initial texts
        // would not be set until some variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. This is harmless because 0x20 is part of every mask in
                // executeBindings, so the work of any bits it overwrites still runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 present before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are the variable ids for vm and activity. Any other id returns false so the
        // caller knows the variable was not applied here.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.CommunityInfoViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.CommunityInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.CommunityInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in the mask of all three view-model sections. The next executeBindings
            // therefore re-reads each LiveData from the new model and re-registers its observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.CommunityInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is in none of executeBindings' masks, so a new activity redraws nothing. The
            // click handlers read mActivity at the moment of the tap instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for district, 1 for
        // loadSuccess and 2 for community. Returning true reports that the change needs a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDistrict((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLoadSuccess((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCommunity((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDistrict(android.arch.lifecycle.MutableLiveData<java.lang.String> VmDistrict, int fieldId) {
        // Only fieldId 0 is treated as a change. Any other fieldId leaves the bits untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadSuccess(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommunity(android.arch.lifecycle.MutableLiveData<java.lang.String> VmCommunity, int fieldId) {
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
        // Copies and clears the bits in one locked step. A change that arrives while binding runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCommunityGetValue = null;
        com.brivira.menpaier.model.CommunityInfoViewModel vm = mVm;
        int vmLoadSuccessViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmDistrict = null;
        java.lang.String vmDistrictGetValue = null;
        com.brivira.menpaier.view.CommunityInfoActivity activity = mActivity;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadSuccess = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmCommunity = null;
        boolean vmLoadSuccessViewVISIBLEViewGONEVmLoadSuccessGetValue = false;
        java.lang.Boolean vmLoadSuccessGetValue = null;

        // 0x2f covers the three LiveData bits plus the new-vm and full-refresh bits, so a lone
        // activity change (0x10) skips every read. For example, after setVm alone dirtyFlags is
        // 0x8 and all three sections run. A district update alone (0x1) runs only the 0x29
        // section.
        if ((dirtyFlags & 0x2fL) != 0) {



            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.district
                        vmDistrict = vm.getDistrict();
                    }
                    // Points slot 0 at the current model's district LiveData, so its later changes
                    // reach onFieldChange case 0.
                    updateLiveDataRegistration(0, vmDistrict);


                    if (vmDistrict != null) {
                        // read vm.district.getValue()
                        vmDistrictGetValue = vmDistrict.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.loadSuccess
                        vmLoadSuccess = vm.getLoadSuccess();
                    }
                    updateLiveDataRegistration(1, vmLoadSuccess);


                    // A null LiveData leaves vmLoadSuccessGetValue null, which safeUnbox turns
                    // into false. The scroll view stays GONE until loadSuccess holds true, which
                    // gives VISIBLE.
                    if (vmLoadSuccess != null) {
                        // read vm.loadSuccess.getValue()
                        vmLoadSuccessGetValue = vmLoadSuccess.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.loadSuccess.getValue())
                    vmLoadSuccessViewVISIBLEViewGONEVmLoadSuccessGetValue = android.databinding.ViewDataBinding.safeUnbox(vmLoadSuccessGetValue);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmLoadSuccessViewVISIBLEViewGONEVmLoadSuccessGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.loadSuccess.getValue()) ? View.VISIBLE : View.GONE
                    vmLoadSuccessViewVISIBLEViewGONE = ((vmLoadSuccessViewVISIBLEViewGONEVmLoadSuccessGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.community
                        vmCommunity = vm.getCommunity();
                    }
                    updateLiveDataRegistration(2, vmCommunity);


                    if (vmCommunity != null) {
                        // read vm.community.getValue()
                        vmCommunityGetValue = vmCommunity.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh (0x20), which the constructor's
            // invalidateAll triggers first. They stay in place across later partial rebinds.
            this.mboundView1.setOnClickListener(mCallback113);
            this.textvHouseList.setOnClickListener(mCallback114);
            this.textvPostsList.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(vmLoadSuccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDistrictGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmCommunityGetValue);
        }
    }
    /**
     * Each branch reads mActivity once into a local and does nothing when it is null, so a tap
     * before setActivity is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.CommunityInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Tapping textvPostsList (source id 3) opens the posts list through the
                    // activity.
                    activity.startCommunitySendPostsList();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.CommunityInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Tapping the view in slot 1 (source id 1) runs the activity's back handling.
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.CommunityInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Tapping textvHouseList (source id 2) opens the house list through the
                    // activity.
                    activity.startCommunityHouseList();
                }
                break;
            }
        }
    }
}
