/*
 * Connects ChatActivity to its chat screen. The constructor resolves the root, the back ImageView
 * and four views found by id, and creates one click callback with source id 1. setActivity stores
 * the activity, marks bit 0x1 and requests a rebind. executeBindings attaches the click listener
 * only when the full-rebind bit 0x2 is set, which happens through invalidateAll. A tap reaches
 * _internalCallbackOnClick, which reads the stored activity at that moment, so replacing the
 * activity never needs the listener to be set again.
 */
package com.brivira.menpaier.databinding;

import com.brivira.menpaier.R;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds ChatActivity to its screen. The back view calls activity.onBackPressed(); the title bar,
 * the title and the two containers are found by id. Dirty bits: 0x1 activity, 0x2 full rebind.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill indexes 2 to 5 of the bindings array; indexes 0 and 1 are the tagged root
        // and back view, so mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.cl_title_bar, 2);
        sViewsWithIds.put(R.id.textv_title, 3);
        sViewsWithIds.put(R.id.fl_chat, 4);
        sViewsWithIds.put(R.id.fl_dialog, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers

    public ActivityChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the only variable is read on click, not observed.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The back view was found by its layout tag; the tag is cleared once the reference is
        // held.
        this.mboundView1.setTag(null);
        // Registers this binding on the root so that looking up the binding from the view returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback7 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x2, so the first pass attaches the click listener to the back view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; a pending 0x1 is not needed, since no
                // write depends on it.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the only variable this layout takes; a value that is not a ChatActivity fails
        // the cast, and any other id returns false.
        if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.ChatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.ChatActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so the rebind requested
            // here writes no view; the new activity takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so change events are always refused.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear happens under the lock so that a bit set by a concurrent
            // setActivity is either in this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.brivira.menpaier.view.ChatActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // With no activity the tap is dropped: a tap before setActivity, or after
        // setActivity(null), does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
