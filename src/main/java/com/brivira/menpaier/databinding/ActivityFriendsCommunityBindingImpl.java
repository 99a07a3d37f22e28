/*
 * Concrete binding for the friends/community screen: it resolves the inflated views into the
 * parent class's fields, attaches click listeners to the back and search images, and routes those
 * clicks to the bound activity. State is a bit mask of pending work guarded by the object's own
 * lock; invalidateAll and setActivity set bits and request a rebind, and executeBindings takes and
 * clears the mask before applying it. Clicks go through two OnClickListener instances that carry
 * an id, and each calls back into _internalCallbackOnClick with that id, which picks the activity
 * method to call.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

/**
 * Implementing Listener lets the id-tagged click listeners below call back into this object
 * instead of holding their own handler code.
 */
public class ActivityFriendsCommunityBindingImpl extends ActivityFriendsCommunityBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so only the view table below is needed for mapping.
        sIncludes = null;
        // The second value in each entry is the slot in the bindings array where mapBindings puts
        // that view; the private constructor then casts slots 3 to 12 into fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230803, 3);
        sViewsWithIds.put(2131231043, 4);
        sViewsWithIds.put(2131231042, 5);
        sViewsWithIds.put(2131231041, 6);
        sViewsWithIds.put(2131231044, 7);
        sViewsWithIds.put(R.id.line_title, 8);
        sViewsWithIds.put(2131231142, 9);
        sViewsWithIds.put(2131230965, 10);
        sViewsWithIds.put(2131231046, 11);
        sViewsWithIds.put(2131231000, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a changed activity and bit 0x2 a full invalidate; the starting value of -1
     * sets every bit until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public ActivityFriendsCommunityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots (indices 0 to 12), matching the highest index used in the view table
        // and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFriendsCommunityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example slot 1 becomes vBack, slot 2 imgvSearch and slot 3 clTitleBar; a mismatch
        // between slot and type fails here with a cast error.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (com.brivira.menpaier.widget.LoadingView) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.view.View) bindings[7]
            , (creation.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared on the views that got slots from the layout's own markers, so the tag
        // values used during mapping do not stay on the views.
        this.imgvSearch.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBack.setTag(null);
        // Marks the root so that a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback96 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Guarantees a first binding pass runs with bit 0x2 set, which is the only bit that
        // attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; that is harmless
                // because 0x2 already covers all work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setActivity or invalidateAll, counts as pending until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the same id passed to notifyPropertyChanged in setActivity; any other id returns
        // false and leaves the binding unchanged.
        if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.FriendsCommunityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.FriendsCommunityActivity Activity) {
        // Stored before flagging, so a click that arrives afterwards already reaches the new
        // activity even before any rebind runs.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that the activity property (id 4) changed, separate
        // from the view refresh that requestRebind schedules.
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
        // The mask is copied and cleared under the lock so that bits set by another thread during
        // binding survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.view.FriendsCommunityActivity activity = mActivity;

        // Only a full invalidate re-attaches listeners; setActivity sets 0x1 alone and needs no
        // re-attach, because the listeners read mActivity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgvSearch.setOnClickListener(mCallback96);
            this.vBack.setOnClickListener(mCallback95);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean java0 = false;
        // activity
        com.brivira.menpaier.view.FriendsCommunityActivity activity1 = null;
        // activity != null
        boolean java1 = false;
        // activity
        com.brivira.menpaier.view.FriendsCommunityActivity activity2 = null;



        // Id 1 runs the back action and id 2 the search action; with a null activity or any other
        // id the click is ignored.
        switch(sourceId) {
            case 1: {
                // activity
                activity2 = mActivity;
                // activity != null
                java1 = (activity2) != (null);
                if (java1) {
                    activity2.onBackPressed();
                }
                break;
            }
            case 2: {
                // activity
                activity1 = mActivity;
                // activity != null
                java0 = (activity1) != (null);
                if (java0) {
                    activity1.clickSearch();
                }
                break;
            }
        }
    }
}
