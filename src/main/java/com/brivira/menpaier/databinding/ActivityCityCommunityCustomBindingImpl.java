/*
 * Binds a city and community picking screen's views to a CityCommunityViewModel and a
 * CityCommunityCustomActivity. Setting either variable, or a change in one of four observed
 * LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views they cover. The two EditTexts and two clickable
 * views send events through callback objects tagged with source ids 1 to 4, which land in the
 * _internalCallback methods and are forwarded to the activity when one is set. Listeners are
 * attached only on the full-invalidate bit, which the constructor sets.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.generated.callback.OnTextChanged;
import com.brivira.menpaier.model.CityCommunityViewModel;
import com.brivira.menpaier.view.CityCommunityCustomActivity;

import creation.widget.RecyclerView;

public class ActivityCityCommunityCustomBindingImpl extends ActivityCityCommunityCustomBinding implements OnTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array filled by mapBindings; slots 8 to 16 are
        // views reached only by id, while slots 0 to 7 are the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230803, 8);
        sViewsWithIds.put(2131231239, 9);
        sViewsWithIds.put(R.id.line_title, 10);
        sViewsWithIds.put(R.id.cl_page_1, 11);
        sViewsWithIds.put(R.id.rl_city, 12);
        sViewsWithIds.put(2131231168, 13);
        sViewsWithIds.put(R.id.rl_community, 14);
        sViewsWithIds.put(2131231172, 15);
        sViewsWithIds.put(R.id.textv_recommend_tag, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback25;
    /**
     * Dirty bits: 0x1 roomCount, 0x2 recommendShow, 0x4 nextEnabled, 0x8 communityCount, 0x10 vm,
     * 0x20 activity, 0x40 full invalidate; starting at all ones keeps hasPendingBindings true
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityCityCommunityCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0 through 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback26;
    @Nullable
    private final View.OnClickListener mCallback24;

    private ActivityCityCommunityCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed LiveData slots, matching the localFieldId cases handled
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[8]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (View) bindings[10]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[14]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );
        this.etCity.setTag(null);
        this.etCommunity.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlRecommend.setTag(null);
        this.textvCommunityCount.setTag(null);
        this.textvRoomCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnTextChanged(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback26 = new OnTextChanged(this, 4);
        mCallback24 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 is included in every mask tested in
            // executeBindings and so already forces every branch to run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 = vm, 4 = activity
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.CityCommunityViewModel) variable);
        } else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.CityCommunityCustomActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.CityCommunityViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.CityCommunityCustomActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // 0x20 lies outside the 0x5f mask, so setting only the activity updates no view; the
            // callbacks read mActivity when an event fires instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration; each handler below
        // marks its own dirty bit only for fieldId 0, and other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmRoomCount((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeVmRecommendShow((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeVmNextEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeVmCommunityCount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmRoomCount(MutableLiveData<String> VmRoomCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmRecommendShow(MutableLiveData<Boolean> VmRecommendShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmNextEnabled(MutableLiveData<Boolean> VmNextEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmCommunityCount(MutableLiveData<String> VmCommunityCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRecommendShowViewVISIBLEVmRecommendShowViewGONE = 0;
        com.brivira.menpaier.model.CityCommunityViewModel vm = mVm;
        java.lang.String vmRoomCountGetValue = null;
        java.lang.Boolean vmRecommendShowGetValue = null;
        MutableLiveData<java.lang.Boolean> vmNextEnabled = null;
        boolean vmRecommendShowGetValue_1 = false;
        MutableLiveData<java.lang.String> vmRoomCount = null;
        MutableLiveData<java.lang.Boolean> vmRecommendShow = null;
        boolean vmNextEnabledGetValue = false;
        java.lang.String vmCommunityCountGetValue_1 = null;
        MutableLiveData<java.lang.String> vmCommunityCount = null;


        // 0x5f covers every bit except the activity bit, so any view-related change reads from the
        // view model here.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means roomCount changed, vm was replaced, or all was invalidated; the same
            // pattern applies to 0x52, 0x54 and 0x58 below.
            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.roomCount
                    vmRoomCount = vm.getRoomCount();
                }
                // Points observation slot 0 at the current roomCount LiveData, which is null when
                // vm is null, so a replaced view model's LiveData is the one watched.
                updateLiveDataRegistration(0, vmRoomCount);


                if (vmRoomCount != null) {
                    // read vm.roomCount.getValue()
                    vmRoomCountGetValue = vmRoomCount.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.recommendShow
                    vmRecommendShow = vm.getRecommendShow();
                }
                updateLiveDataRegistration(1, vmRecommendShow);


                if (vmRecommendShow != null) {
                    // read vm.recommendShow.getValue()
                    vmRecommendShowGetValue = vmRecommendShow.getValue();
                }


                // read safeUnbox(vm.recommendShow.getValue())
                vmRecommendShowGetValue_1 = ViewDataBinding.safeUnbox(vmRecommendShowGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmRecommendShowGetValue_1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(vm.recommendShow.getValue()) ? VISIBLE : GONE
                vmRecommendShowViewVISIBLEVmRecommendShowViewGONE = ((vmRecommendShowGetValue_1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.nextEnabled
                    vmNextEnabled = vm.getNextEnabled();
                }
                updateLiveDataRegistration(2, vmNextEnabled);


                // read safeUnbox(vm.nextEnabled.getValue())
                vmNextEnabledGetValue = ViewDataBinding.safeUnbox(vmNextEnabled != null ? vmNextEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.communityCount
                    vmCommunityCount = vm.getCommunityCount();
                }
                // Slot 3 is the one onFieldChange routes to onChangeVmCommunityCount, which sets
                // bit 0x8.
                updateLiveDataRegistration(3, vmCommunityCount);


                if (vmCommunityCount != null) {
                    // read vm.communityCount.getValue()
                    vmCommunityCountGetValue_1 = vmCommunityCount.getValue();
                }
            }
        }

        // Listeners are attached only on a full invalidate, so setVm or a LiveData change never
        // re-attaches them.
        if ((0x40L & dirtyFlags) != 0) {

            // Only the on-text-changed hook is supplied; the before, after and inverse hooks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.etCity, (TextViewBindingAdapter.BeforeTextChanged) null, this.mCallback25, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.etCommunity, (TextViewBindingAdapter.BeforeTextChanged) null, this.mCallback26, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener) null);
            this.mboundView1.setOnClickListener(mCallback23);
            this.mboundView2.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The next view's enabled state follows vm.nextEnabled, with a missing value read as
            // false.
            this.mboundView2.setEnabled(vmNextEnabledGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.rlRecommend.setVisibility(vmRecommendShowViewVISIBLEVmRecommendShowViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.textvCommunityCount, vmCommunityCountGetValue_1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null room count string is passed straight to setText when vm or its value is
            // missing.
            TextViewBindingAdapter.setText(this.textvRoomCount, vmRoomCountGetValue);
        }
    }


    /**
     * Text changes from either EditText (ids 3 and 4) call the same activity.onTextChanged(); with
     * no activity set, the change is ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // activity
        com.brivira.menpaier.view.CityCommunityCustomActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.onTextChanged();
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.onTextChanged();
                }
                break;
            }
        }
    }

    /**
     * Id 1, the image view, calls activity.onBackPressed() and id 2, the next view, calls
     * activity.next(); both do nothing while mActivity is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        com.brivira.menpaier.view.CityCommunityCustomActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {




                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {




                    activity.next();
                }
                break;
            }
        }
    }
}
