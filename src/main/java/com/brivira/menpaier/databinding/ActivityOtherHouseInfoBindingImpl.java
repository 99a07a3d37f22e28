/*
 * Keeps the other-house info views in step with an OtherHouseInfoViewModel and routes four clicks
 * to OtherHouseInfoActivity. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the LiveData whose masks match, re-registers them as observers, and writes text and
 * visibility to the views. Bits 0x1 to 0x800 track the twelve LiveData slots, 0x1000 the vm,
 * 0x2000 the activity and 0x4000 a full rebind. Clicks from four listener objects funnel into one
 * dispatcher keyed by source id.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.BR;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.model.OtherHouseInfoViewModel;
import com.brivira.menpaier.view.OtherHouseInfoActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

/**
 * Implements OnClickListener.Listener so each listener object can call _internalCallbackOnClick
 * with its own source id (1 to 4).
 */
public class ActivityOtherHouseInfoBindingImpl extends ActivityOtherHouseInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets nothing to expand.
        sIncludes = null;
        // Fills binding slots 14 to 17, which the private constructor casts and hands to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230803, 14);
        sViewsWithIds.put(2131230979, 15);
        sViewsWithIds.put(2131230999, 16);
        sViewsWithIds.put(2131230794, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback164;
    /**
     * Listener objects are built once in the constructor and attached only on a full rebind (bit
     * 0x4000).
     */
    @Nullable
    private final View.OnClickListener mCallback161;
    @Nullable
    private final View.OnClickListener mCallback162;
    @Nullable
    private final View.OnClickListener mCallback163;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into an 18-slot array. Slot 12 is the RecyclerView, and slots 14
     * to 17 come from sViewsWithIds.
     */
    public ActivityOtherHouseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOtherHouseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, one per LiveData slot handled in
        // onFieldChange.
        super(bindingComponent, root, 12
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LoadingView) bindings[16]
            , (RecyclerView) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been pulled from the array.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // rv is inherited from the superclass, so only its tag is cleared here.
        this.rv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new OnClickListener(this, 4);
        mCallback161 = new OnClickListener(this, 1);
        mCallback162 = new OnClickListener(this, 2);
        mCallback163 = new OnClickListener(this, 3);
        // Runs last, after the listeners exist, so the first executeBindings can attach them and
        // read every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4000 sits in every read mask, for example 0x5001 &
                // 0x4000 != 0, so a full pass re-reads everything anyway.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings; it does not run it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are the same ones setVm and setActivity pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (5 == variableId) {
            setVm((OtherHouseInfoViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((OtherHouseInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OtherHouseInfoViewModel Vm) {
        // The field is stored before the bit so the next pass reads the new vm. 0x1000 is in every
        // LiveData mask, so all of the new vm's LiveData are re-read and re-registered, with
        // inviting only when memberShow is true.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable OtherHouseInfoActivity Activity) {
        // Bit 0x2000 is in no mask in executeBindings, so a new activity changes no view; click
        // handlers read mActivity at click time.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRemarkShow((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRoom((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmMemberShow((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMemberTag((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmSourceShow((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmLoadSuccess((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmRemark((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeVmCommunity((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeVmInviting((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeVmDistrict((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeVmCreated((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeVmSource((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the whole-value change a LiveData reports. Each helper sets bit 1 <<
     * slot, so slot 0 sets 0x1 and slot 11 (source) sets 0x800.
     */
    private boolean onChangeVmRemarkShow(MutableLiveData<Boolean> VmRemarkShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRoom(MutableLiveData<String> VmRoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberShow(MutableLiveData<Boolean> VmMemberShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberTag(MutableLiveData<String> VmMemberTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSourceShow(MutableLiveData<Boolean> VmSourceShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadSuccess(MutableLiveData<Boolean> VmLoadSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemark(MutableLiveData<String> VmRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommunity(MutableLiveData<String> VmCommunity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInviting(MutableLiveData<Boolean> VmInviting, int fieldId) {
        // Slot 8 sets 0x100. That bit sits inside mask 0x5104, so a change in inviting recomputes
        // mboundView2's combined visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistrict(MutableLiveData<String> VmDistrict, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreated(MutableLiveData<String> VmCreated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSource(MutableLiveData<String> VmSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-pass sets a fresh bit for
        // another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single snapshot of mVm keeps every read in this pass on the same view model, even if
        // setVm runs meanwhile.
        OtherHouseInfoViewModel vm = mVm;
        // These defaults are never written to views unmatched: each write block below uses the
        // same mask as the block that fills its value.
        int vmRemarkShowViewVISIBLEViewGONE = 0;
        String vmRoomValue = null;
        boolean vmMemberShowValue = false;
        int vmMemberShowViewVISIBLEViewGONE = 0;
        String vmMemberTagValue = null;
        int vmSourceShowViewVISIBLEViewGONE = 0;
        int vmLoadSuccessViewVISIBLEViewGONE = 0;
        String vmRemarkValue = null;
        String vmCommunityValue = null;
        String vmDistrictValue = null;
        String vmCreatedValue = null;
        String vmSourceValue = null;
        boolean vmInvitingNot = false;
        int vmMemberShowNotInvitingViewVISIBLEViewGONE = 0;

        // 0x5fff covers bits 0x1 to 0x800 plus 0x1000 and 0x4000 but not 0x2000, so a change of
        // activity alone skips every read.
        if ((dirtyFlags & 0x5fffL) != 0) {

            if ((dirtyFlags & 0x5001L) != 0) {
                MutableLiveData<Boolean> vmRemarkShow = null;
                if (vm != null) {
                    // read vm.remarkShow
                    vmRemarkShow = vm.getRemarkShow();
                }
                // Observes this LiveData under slot 0 so its changes reach onFieldChange case 0. A
                // null vm passes null here.
                updateLiveDataRegistration(0, vmRemarkShow);

                // safeUnbox turns null into false, so a missing vm, LiveData or value hides the
                // remark row (GONE).
                boolean vmRemarkShowValue = ViewDataBinding.safeUnbox(vmRemarkShow != null ? vmRemarkShow.getValue() : null);

                if(vmRemarkShowValue) {
                        // These branch bits go only into the local copy; they are never written
                        // back to mDirtyFlags.
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                vmRemarkShowViewVISIBLEViewGONE = ((vmRemarkShowValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                MutableLiveData<String> vmRoom = null;
                if (vm != null) {
                    // read vm.room
                    vmRoom = vm.getRoom();
                }
                updateLiveDataRegistration(1, vmRoom);

                if (vmRoom != null) {
                    vmRoomValue = vmRoom.getValue();
                }
            }
            // Mask 0x5104 adds inviting's 0x100 to memberShow's 0x4, so memberShow is re-read
            // whenever either changes; the combined visibility needs both values.
            if ((dirtyFlags & 0x5104L) != 0) {
                MutableLiveData<Boolean> vmMemberShow = null;
                if (vm != null) {
                    // read vm.memberShow
                    vmMemberShow = vm.getMemberShow();
                }
                updateLiveDataRegistration(2, vmMemberShow);

                vmMemberShowValue = ViewDataBinding.safeUnbox(vmMemberShow != null ? vmMemberShow.getValue() : null);

                // Only a memberShow, vm or full-rebind change (0x5004) updates the views driven by
                // memberShow alone.
                if ((dirtyFlags & 0x5004L) != 0) {
                    if(vmMemberShowValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // the inviting state is only read while members are shown
                if((dirtyFlags & 0x5104L) != 0) {
                    if(vmMemberShowValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x5004L) != 0) {
                    vmMemberShowViewVISIBLEViewGONE = ((vmMemberShowValue) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                MutableLiveData<String> vmMemberTag = null;
                if (vm != null) {
                    // read vm.memberTag
                    vmMemberTag = vm.getMemberTag();
                }
                updateLiveDataRegistration(3, vmMemberTag);

                if (vmMemberTag != null) {
                    vmMemberTagValue = vmMemberTag.getValue();
                }
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                MutableLiveData<Boolean> vmSourceShow = null;
                if (vm != null) {
                    // read vm.sourceShow
                    vmSourceShow = vm.getSourceShow();
                }
                updateLiveDataRegistration(4, vmSourceShow);

                boolean vmSourceShowValue = ViewDataBinding.safeUnbox(vmSourceShow != null ? vmSourceShow.getValue() : null);

                if(vmSourceShowValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                vmSourceShowViewVISIBLEViewGONE = ((vmSourceShowValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                MutableLiveData<Boolean> vmLoadSuccess = null;
                if (vm != null) {
                    // read vm.loadSuccess
                    vmLoadSuccess = vm.getLoadSuccess();
                }
                updateLiveDataRegistration(5, vmLoadSuccess);

                boolean vmLoadSuccessValue = ViewDataBinding.safeUnbox(vmLoadSuccess != null ? vmLoadSuccess.getValue() : null);

                if(vmLoadSuccessValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                vmLoadSuccessViewVISIBLEViewGONE = ((vmLoadSuccessValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                MutableLiveData<String> vmRemark = null;
                if (vm != null) {
                    // read vm.remark
                    vmRemark = vm.getRemark();
                }
                updateLiveDataRegistration(6, vmRemark);

                if (vmRemark != null) {
                    vmRemarkValue = vmRemark.getValue();
                }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                MutableLiveData<String> vmCommunity = null;
                if (vm != null) {
                    // read vm.community
                    vmCommunity = vm.getCommunity();
                }
                updateLiveDataRegistration(7, vmCommunity);

                if (vmCommunity != null) {
                    vmCommunityValue = vmCommunity.getValue();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                MutableLiveData<String> vmDistrict = null;
                if (vm != null) {
                    // read vm.district
                    vmDistrict = vm.getDistrict();
                }
                updateLiveDataRegistration(9, vmDistrict);

                if (vmDistrict != null) {
                    vmDistrictValue = vmDistrict.getValue();
                }
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                MutableLiveData<String> vmCreated = null;
                if (vm != null) {
                    // read vm.created
                    vmCreated = vm.getCreated();
                }
                updateLiveDataRegistration(10, vmCreated);

                if (vmCreated != null) {
                    vmCreatedValue = vmCreated.getValue();
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                MutableLiveData<String> vmSource = null;
                if (vm != null) {
                    // read vm.source
                    vmSource = vm.getSource();
                }
                updateLiveDataRegistration(11, vmSource);

                if (vmSource != null) {
                    vmSourceValue = vmSource.getValue();
                }
            }
        }
        // Sits outside the 0x5fff block because its trigger is the 0x400000 bit set above. When
        // memberShow is false, inviting is not read and vmInvitingNot stays false.
        if ((dirtyFlags & 0x400000L) != 0) {
            MutableLiveData<Boolean> vmInviting = null;
            if (vm != null) {
                // read vm.inviting
                vmInviting = vm.getInviting();
            }
            updateLiveDataRegistration(8, vmInviting);

            // A null inviting value unboxes to false, so vmInvitingNot becomes true.
            vmInvitingNot = !ViewDataBinding.safeUnbox(vmInviting != null ? vmInviting.getValue() : null);
        }
        if ((dirtyFlags & 0x5104L) != 0) {
            // Example: memberShow true and inviting false gives VISIBLE; memberShow true and
            // inviting true gives GONE; memberShow false gives GONE whatever inviting holds.
            boolean vmMemberShowNotInviting = vmMemberShowValue ? vmInvitingNot : false;

            if(vmMemberShowNotInviting) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            vmMemberShowNotInvitingViewVISIBLEViewGONE = ((vmMemberShowNotInviting) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are bound only on a full rebind. Later passes leave them in place, since they
        // never change.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback161);
            this.mboundView13.setOnClickListener(mCallback164);
            this.mboundView2.setOnClickListener(mCallback162);
            this.mboundView6.setOnClickListener(mCallback163);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            // mboundView10 takes its text from memberTag but its visibility from memberShow, so
            // the two update on different bits.
            TextViewBindingAdapter.setText(this.mboundView10, vmMemberTagValue);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            // mboundView10, mboundView11 and mboundView13 share one memberShow-driven visibility
            // value.
            this.mboundView10.setVisibility(vmMemberShowViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(vmMemberShowViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(vmMemberShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5104L) != 0) {
            // mboundView2, which triggers showMore, shows only while members are shown and
            // inviting is false.
            this.mboundView2.setVisibility(vmMemberShowNotInvitingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmDistrictValue);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmCommunityValue);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vmRoomValue);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // mboundView6, which triggers setRemark, follows remarkShow, while its sibling
            // mboundView7 carries the remark text.
            this.mboundView6.setVisibility(vmRemarkShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmRemarkValue);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmCreatedValue);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // mboundView9's text comes from source and its visibility from sourceShow, each on its
            // own bit.
            TextViewBindingAdapter.setText(this.mboundView9, vmSourceValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            this.mboundView9.setVisibility(vmSourceShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // The list stays GONE until loadSuccess holds true; null or false hides it.
            this.rv.setVisibility(vmLoadSuccessViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                OtherHouseInfoActivity activity = mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                OtherHouseInfoActivity activity = mActivity;
                if (activity != null) {
                    activity.showMore();
                }
                break;
            }
            case 3: {
                OtherHouseInfoActivity activity = mActivity;
                if (activity != null) {
                    activity.setRemark();
                }
                break;
            }
            case 4: {
                OtherHouseInfoActivity activity = mActivity;
                if (activity != null) {
                    activity.removeFriends();
                }
                break;
            }
        }
    }
}
