/*
 * Keeps three LiveData values of the view model in step with the activity_search_all views and
 * routes clicks and text edits to the activity. Setters and LiveData changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the LiveData whose bits are set, and pushes visibility, alpha and enabled state
 * to the views. Listener objects are created once in the constructor and attached on a full pass
 * after invalidateAll. Each listener reports a source id, and the _internalCallback methods switch
 * on that id to call the current activity.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivitySearchAllBindingImpl extends ActivitySearchAllBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener, com.brivira.menpaier.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps the ids of views that carry no binding
     * expressions to slots 13 to 19 of the bindings array, so mapBindings can still place them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 13);
        sViewsWithIds.put(R.id.line_title, 14);
        sViewsWithIds.put(R.id.lin_search, 15);
        sViewsWithIds.put(R.id.lin_house, 16);
        sViewsWithIds.put(R.id.lin_community, 17);
        sViewsWithIds.put(R.id.cl_content, 18);
        sViewsWithIds.put(R.id.lv, 19);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Each mboundView field is cast from the bindings slot with the same number; these views have
     * binding expressions but no public handle in the base class.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    /**
     * Each listener carries the source id given as the second constructor argument, and that id is
     * passed back to _internalCallbackOnClick or _internalCallbackOnTextChanged. The number in the
     * field name differs from the id, so match them by the constructor call.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;

    /**
     * mapBindings fills a 20-slot array: slots 0 to 12 hold views tagged for binding, and slots 13
     * to 19 come from sViewsWithIds.
     */
    public ActivitySearchAllBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySearchAllBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: houseCount, searchEnabled and communityCount,
        // which are ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[14]
            , (com.brivira.menpaier.widget.LoadingView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clearing each bound view's tag removes the marker the layout put there for mapBindings.
        // setRootTag then ties this binding to the root view.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.textvSearch.setTag(null);
        this.vClean.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 is mboundView1, 2 is the etSearch text watcher, 3 is vClean, 4 is
        // textvSearch, 5 is mboundView7, 6 is mboundView10, 7 is mboundView11 and 8 is
        // mboundView12, as attached in executeBindings.
        mCallback140 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        mCallback137 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 2);
        mCallback141 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 6);
        mCallback138 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback142 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 7);
        mCallback139 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback143 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 8);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // executeBindings attaches the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full pass because every mask tested in executeBindings
                // includes it: 0x2f, 0x29, 0x2a, 0x2c and the listener check.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings; it does not run the bindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setActivity, which no section of
            // executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 4 are the ids that setVm and setActivity also pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.SearchAllViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.SearchAllActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.SearchAllViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of all three LiveData masks, so a new view model makes the next pass
            // re-read and re-register houseCount, searchEnabled and communityCount.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.SearchAllActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No section of executeBindings checks bit 0x10. The click handlers read mActivity
            // when they fire, so a new activity needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the
        // base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHouseCount((android.arch.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeVmSearchEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCommunityCount((android.arch.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHouseCount(MutableLiveData<Long> VmHouseCount, int fieldId) {
        // Only fieldId 0 dirties the binding. Bit 0x1 makes the next pass recompute the
        // house-count visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchEnabled(MutableLiveData<Boolean> VmSearchEnabled, int fieldId) {
        // Bit 0x2 makes the next pass recompute textvSearch's alpha and enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommunityCount(MutableLiveData<Long> VmCommunityCount, int fieldId) {
        // Bit 0x4 makes the next pass recompute the community-count visibilities.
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
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.model.SearchAllViewModel vm = mVm;
        com.brivira.menpaier.view.SearchAllActivity activity = mActivity;
        android.arch.lifecycle.MutableLiveData<java.lang.Long> vmHouseCount = null;
        java.lang.Long vmHouseCountGetValue = null;
        long vmHouseCountGetValueLong0 = 0;
        boolean vmHouseCountGetValueLong5 = false;
        boolean vmHouseCountGetValueLong0Long0 = false;
        int vmHouseCountGetValueLong5ViewVISIBLEViewGONE = 0;
        int vmHouseCountGetValueLong0ViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmSearchEnabled = null;
        java.lang.Boolean vmSearchEnabledGetValue = null;
        boolean vmSearchEnabledGetValueBoolean0 = false;
        float vmSearchEnabledViewEnabled10f05f = 0f;
        android.arch.lifecycle.MutableLiveData<java.lang.Long> vmCommunityCount = null;
        java.lang.Long vmCommunityCountGetValue = null;
        long vmCommunityCountGetValueLong0 = 0;
        boolean vmCommunityCountGetValueLong0Long0 = false;
        boolean vmCommunityCountGetValueLong3 = false;
        int vmCommunityCountGetValueLong3ViewVISIBLEViewGONE = 0;
        int vmCommunityCountGetValueLong0ViewVISIBLEViewGONE = 0;

        // 0x2f is the union of the three LiveData masks; the listener block below is tested on its
        // own.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is 0x20 for a full rebind, 0x8 for a new vm and 0x1 for a houseCount change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.houseCount
                        vmHouseCount = vm.getHouseCount();
                    }
                    // This registers even when vmHouseCount is null, which drops the observer on a
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, vmHouseCount);


                    // A null vm, a null LiveData or a null value all leave vmHouseCountGetValue
                    // null, and safeUnbox turns that into 0, so that state shows the ==0 view.
                    if (vmHouseCount != null) {
                        // read vm.houseCount.getValue()
                        vmHouseCountGetValue = vmHouseCount.getValue();
                    }


                    // read androidSafeUnboxVmHouseCountGetValue
                    vmHouseCountGetValueLong0 = android.databinding.ViewDataBinding.safeUnbox(vmHouseCountGetValue);


                // read androidSafeUnboxVmHouseCountGetValue >= 5
                vmHouseCountGetValueLong5 = (vmHouseCountGetValueLong0) >= (5L);
                // read androidSafeUnboxVmHouseCountGetValue == 0
                vmHouseCountGetValueLong0Long0 = (vmHouseCountGetValueLong0) == (0L);
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmHouseCountGetValueLong5) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmHouseCountGetValueLong0Long0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read androidSafeUnboxVmHouseCountGetValue >= 5 ? View.VISIBLE : View.GONE
                vmHouseCountGetValueLong5ViewVISIBLEViewGONE = (vmHouseCountGetValueLong5) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read androidSafeUnboxVmHouseCountGetValue == 0 ? View.VISIBLE : View.GONE
                vmHouseCountGetValueLong0ViewVISIBLEViewGONE = (vmHouseCountGetValueLong0Long0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x2a is 0x20, 0x8, or 0x2 for a searchEnabled change.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (vm != null) {
                        // read vm.searchEnabled
                        vmSearchEnabled = vm.getSearchEnabled();
                    }
                    updateLiveDataRegistration(1, vmSearchEnabled);


                    // A null anywhere along vm.searchEnabled.getValue() unboxes to false, which
                    // gives alpha 0.5 and a disabled textvSearch.
                    if (vmSearchEnabled != null) {
                        // read vm.searchEnabled.getValue()
                        vmSearchEnabledGetValue = vmSearchEnabled.getValue();
                    }


                    // read androidSafeUnboxVmSearchEnabledGetValue
                    vmSearchEnabledGetValueBoolean0 = android.databinding.ViewDataBinding.safeUnbox(vmSearchEnabledGetValue);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmSearchEnabledGetValueBoolean0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read androidSafeUnboxVmSearchEnabledGetValue ? 1.0f : 0.5f
                vmSearchEnabledViewEnabled10f05f = vmSearchEnabledGetValueBoolean0 ? 1.0f : 0.5f;
            }
            // 0x2c is 0x20, 0x8, or 0x4 for a communityCount change. Example: a count of 3 makes
            // >=3 true and ==0 false, so mboundView10 and mboundView9 show and mboundView8 is
            // gone. A count of 2 hides all three.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (vm != null) {
                        // read vm.communityCount
                        vmCommunityCount = vm.getCommunityCount();
                    }
                    // As with houseCount, a null LiveData here drops the earlier observer, and its
                    // value unboxes to 0.
                    updateLiveDataRegistration(2, vmCommunityCount);


                    if (vmCommunityCount != null) {
                        // read vm.communityCount.getValue()
                        vmCommunityCountGetValue = vmCommunityCount.getValue();
                    }


                    // read androidSafeUnboxVmCommunityCountGetValue
                    vmCommunityCountGetValueLong0 = android.databinding.ViewDataBinding.safeUnbox(vmCommunityCountGetValue);


                // read androidSafeUnboxVmCommunityCountGetValue == 0
                vmCommunityCountGetValueLong0Long0 = (vmCommunityCountGetValueLong0) == (0L);
                // read androidSafeUnboxVmCommunityCountGetValue >= 3
                vmCommunityCountGetValueLong3 = (vmCommunityCountGetValueLong0) >= (3L);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmCommunityCountGetValueLong0Long0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmCommunityCountGetValueLong3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read androidSafeUnboxVmCommunityCountGetValue == 0 ? View.VISIBLE : View.GONE
                vmCommunityCountGetValueLong0ViewVISIBLEViewGONE = (vmCommunityCountGetValueLong0Long0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read androidSafeUnboxVmCommunityCountGetValue >= 3 ? View.VISIBLE : View.GONE
                vmCommunityCountGetValueLong3ViewVISIBLEViewGONE = (vmCommunityCountGetValueLong3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full pass; they are fixed objects, so later passes
            // need not touch them. Only the on-text-changed hook of the watcher is set, and the
            // other hooks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback137, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback136);
            this.mboundView10.setOnClickListener(mCallback141);
            this.mboundView11.setOnClickListener(mCallback142);
            this.mboundView12.setOnClickListener(mCallback143);
            this.mboundView7.setOnClickListener(mCallback140);
            this.textvSearch.setOnClickListener(mCallback139);
            this.vClean.setOnClickListener(mCallback138);
        }
        // Each view section uses the same mask as the computation above, so the values it applies
        // were set in this pass and are not the zero defaults.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView10.setVisibility(vmCommunityCountGetValueLong3ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmCommunityCountGetValueLong0ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmCommunityCountGetValueLong3ViewVISIBLEViewGONE);
        }
        // Example: houseCount 0 shows mboundView5 and hides mboundView6 and mboundView7.
        // houseCount 7 hides mboundView5 and shows the other two, and 3 hides all three.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView5.setVisibility(vmHouseCountGetValueLong0ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmHouseCountGetValueLong5ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmHouseCountGetValueLong5ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // setAlpha exists only from API level 11, so older builds get only the enabled state.
            if (getBuildSdkInt() >= 11) {    this.textvSearch.setAlpha(vmSearchEnabledViewEnabled10f05f);
            }
            this.textvSearch.setEnabled(vmSearchEnabledGetValueBoolean0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.SearchAllActivity activity = mActivity;



        // Unlike the other cases, source 1 reads mActivity again. In every case a null activity
        // makes the click do nothing. Sources 5 and 7 both call searchHouse, and 6 and 8 both call
        // searchCommunity.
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
            case 5: {

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.searchHouse();
                }
                break;
            }
            case 6: {

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.searchCommunity();
                }
                break;
            }
            case 3: {

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.clean();
                }
                break;
            }
            case 7: {

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.searchHouse();
                }
                break;
            }
            case 4: {

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.search();
                }
                break;
            }
            case 8: {

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.searchCommunity();
                }
                break;
            }
        }
    }
    /**
     * Only source 2 reaches this method. The changed text and the three positions are ignored, and
     * onTextChanged is called with no arguments, only when an activity is set.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.SearchAllActivity activity = mActivity;


        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onTextChanged();
        }
    }
}
