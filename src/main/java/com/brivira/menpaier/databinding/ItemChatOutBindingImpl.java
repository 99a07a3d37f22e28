/*
 * Concrete binding for the chat-out item. It collects the inflated views into an array, passes
 * them to the base constructor by index, and tracks pending work in a dirty-flag word guarded by
 * this object's lock. setInfo and setAdapter only store their values, and executeBindings takes
 * and clears the flags without writing to any view.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import obtebex.library.ffmpeg.R;

public class ItemChatOutBindingImpl extends ItemChatOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // Each entry ties a view id to its slot in the array that mapBindings fills; slot 0 is
        // left for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230921, 1);
        sViewsWithIds.put(2131231220, 2);
        sViewsWithIds.put(2131230987, 3);
        sViewsWithIds.put(2131231149, 4);
        sViewsWithIds.put(2131231150, 5);
        sViewsWithIds.put(2131231151, 6);
        sViewsWithIds.put(2131230759, 7);
        sViewsWithIds.put(R.id.textv_time, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemChatOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at index 0 plus the eight mapped views at indices 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with sViewsWithIds; for example the view put at slot 7 becomes btn
        // and the one at slot 2 becomes textvRed.
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[7]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding as the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer's all-ones value has run, and invalidateAll replaces
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass; assigning rather than OR-ing drops any other pending
                // bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 selects info and 3 selects adapter; a non-null object of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setInfo((com.brivira.menpaier.data.ChatOut) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.brivira.menpaier.adapter.ChatOutItemAdapter) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.brivira.menpaier.data.ChatOut Info) {
        // Only stores the value: no flag is raised and no rebind is requested.
        this.mInfo = Info;
    }
    @Override
    public void setAdapter(@Nullable com.brivira.menpaier.adapter.ChatOutItemAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered in the constructor there is nothing to match, so the
        // result is false for every call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a flag raised while the pass runs is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
