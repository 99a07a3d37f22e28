/*
 * Binds the city-community map screen's layout to a CityCommunityViewModel and a
 * CityCommunityMapActivity. Setters and LiveData observers only record bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits and pushes only the
 * affected values into views. Two LiveData<String> counts from the view model are observed as
 * local fields 0 and 1 and written as text into two count TextViews. Two clickable views pass
 * numbered callbacks into _internalCallbackOnClick, which calls into whatever activity is set at
 * click time.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.model.CityCommunityViewModel;
import com.brivira.menpaier.view.CityCommunityMapActivity;
import com.brivira.menpaier.widget.SubmitButton;

import creation.widget.RecyclerView;

public class ActivityCityCommunityMapBindingImpl extends ActivityCityCommunityMapBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slots 0 to 4 are not listed
        // here because those views are found by their binding tags instead, and every slot must
        // stay below the array size 22 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230803, 5);
        sViewsWithIds.put(2131231239, 6);
        sViewsWithIds.put(R.id.line_title, 7);
        sViewsWithIds.put(R.id.ll_search, 8);
        sViewsWithIds.put(2131230847, 9);
        sViewsWithIds.put(2131230769, 10);
        sViewsWithIds.put(2131231002, 11);
        sViewsWithIds.put(2131230892, 12);
        sViewsWithIds.put(2131231045, 13);
        sViewsWithIds.put(2131230812, 14);
        sViewsWithIds.put(R.id.textv_tag_room, 15);
        sViewsWithIds.put(2131231225, 16);
        sViewsWithIds.put(R.id.textv_tag_city, 17);
        sViewsWithIds.put(2131231168, 18);
        sViewsWithIds.put(R.id.textv_tag_community, 19);
        sViewsWithIds.put(2131231172, 20);
        sViewsWithIds.put(2131230767, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback158;
    @Nullable
    private final View.OnClickListener mCallback157;

    public ActivityCityCommunityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-slot array, one entry per view index 0 to 21, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCityCommunityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the roomCount and communityCount LiveData,
        // matching the ids 0 and 1 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (SubmitButton) bindings[21]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (EditText) bindings[9]
            , (FrameLayout) bindings[12]
            , (View) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextureMapView) bindings[11]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textvCityCount.setTag(null);
        this.textvCommunityCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new OnClickListener(this, 2);
        mCallback157 = new OnClickListener(this, 1);
        // Makes the first executeBindings pass attach the click listeners and read both counts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but it is part of both masks 0x15 and 0x16 in
                // executeBindings, so one invalidate refreshes every binding.
                mDirtyFlags = 0x10L;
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
        // Any id other than 5 or 4 returns false, telling the caller the variable does not belong
        // to this layout.
        if (5 == variableId) {
            setVm((CityCommunityViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((CityCommunityMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CityCommunityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks 0x15 and 0x16, so a new view model causes both LiveData
            // counts to be re-fetched and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable CityCommunityMapActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch of executeBindings tests 0x8. The activity is read only when a click
            // arrives, so this bit only marks the binding as pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the room count, 1
        // for the community count. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRoomCount((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmCommunityCount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRoomCount(MutableLiveData<String> VmRoomCount, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value itself changed. Any other id is ignored and
            // returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCommunityCount(MutableLiveData<String> VmCommunityCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxVmRoomCount = null;
        MutableLiveData<String> VmCommunityCount = null;
        CityCommunityMapActivity activity = mActivity;
        MutableLiveData<String> VmRoomCount = null;
        String androidxDatabindingViewDataBindingSafeUnboxVmCommunityCount = null;
        CityCommunityViewModel Vm = mVm;

        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback157);
            this.mboundView2.setOnClickListener(mCallback158);
        }
        // Example: if only the room count LiveData fires, dirtyFlags is 0x1. That matches 0x15 but
        // not 0x16, so only the room count is re-read and only its TextView is updated.
        if ((dirtyFlags & 0x15L) != 0) {

            if (Vm != null) {
                // read Vm.getRoomCount()
                VmRoomCount = Vm.getRoomCount();
            }
            // Called even when Vm or its LiveData is null, so that a null argument drops the
            // observer on any earlier LiveData and a replaced view model stops marking this
            // binding dirty.
            updateLiveDataRegistration(0, VmRoomCount);

            // A null LiveData or a null value leaves the text null for the setText below.
            if (VmRoomCount != null) {
                // read Vm.getRoomCount().getValue()
                androidxDatabindingViewDataBindingSafeUnboxVmRoomCount = VmRoomCount.getValue();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (Vm != null) {
                    // read Vm.getCommunityCount()
                    VmCommunityCount = Vm.getCommunityCount();
                }
                updateLiveDataRegistration(1, VmCommunityCount);

                if (VmCommunityCount != null) {
                    // read Vm.getCommunityCount().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmCommunityCount = VmCommunityCount.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The same masks guard reading and writing, so a text view is only set in a pass that
            // has just read its value.
            TextViewBindingAdapter.setText(this.textvCityCount, androidxDatabindingViewDataBindingSafeUnboxVmCommunityCount);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.textvCommunityCount, androidxDatabindingViewDataBindingSafeUnboxVmRoomCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CityCommunityMapActivity activity = mActivity;
        // The activity is copied to a local once, so a concurrent setActivity cannot swap it
        // between the null check and the call.
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set, a click on either view does nothing.
        if (activityJavaLangObjectNull) {

            switch(sourceId) {
                // Source id 2 comes from the text view at slot 2 and calls custom(); source id 1
                // comes from the image at slot 1 and goes back.
                case 2: {
                    activity.custom();
                    break;
                }
                case 1: {
                    activity.onBackPressed();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.roomCount
        flag 1 (0x2L): Vm.communityCount
        flag 2 (0x4L): Vm
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
