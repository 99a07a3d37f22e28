/*
 * Concrete binding for the community house list layout whose only work is wiring two image views
 * as click targets for the activity. It has no observable fields and executeBindings reads no
 * view-model values, so the dirty flags track only the listener setup (bit 0x4) and an activity
 * change (bit 0x2). Clicks pass through callbacks with source ids 1 and 2 into
 * _internalCallbackOnClick. That method reads the current activity at click time and calls
 * onBackPressed or startSearch.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.model.CommunityHouseListViewModel;
import com.brivira.menpaier.view.CommunityHouseListActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

public class ActivityCommunityHouseListBindingImpl extends ActivityCommunityHouseListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 hold views found by id; slots 0 to 2 are the tagged root and two images.
        // All of them fit the size 9 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230803, 3);
        sViewsWithIds.put(2131231239, 4);
        sViewsWithIds.put(R.id.rl_count, 5);
        sViewsWithIds.put(R.id.textv_list_count, 6);
        sViewsWithIds.put(2131231076, 7);
        sViewsWithIds.put(2131230999, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback125;
    @Nullable
    private final View.OnClickListener mCallback124;

    public ActivityCommunityHouseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityHouseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (LoadingView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (creation.widget.TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback125 = new OnClickListener(this, 2);
        mCallback124 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so invalidating is what attaches the
                // listeners.
                mDirtyFlags = 0x4L;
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
            setVm((CommunityHouseListViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((CommunityHouseListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CommunityHouseListViewModel Vm) {
        // Only stored, with no dirty bit, change notification or rebind, because nothing in
        // executeBindings reads the view model.
        this.mVm = Vm;
    }
    @Override
    public void setActivity(@Nullable CommunityHouseListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings does not test 0x2. Clicks look up mActivity when they happen, so a
            // new activity is used on the next click even before a rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change made mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityHouseListActivity activity = mActivity;
        // Once the first pass clears the flags, a later pass triggered only by 0x2 leaves the
        // listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback124);
            this.mboundView2.setOnClickListener(mCallback125);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CommunityHouseListActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set, a click on either image does nothing.
        if (activityJavaLangObjectNull) {

            switch(sourceId) {
                case 2: {
                    activity.startSearch();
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
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
