/*
 * Implements the call-screen binding. The constructor locates the root ConstraintLayout and the
 * content container once, and the binding then stores the vm and activity values it is handed. Its
 * dirty-flag word only records that a pass is owed: invalidateAll sets bit 0x1, executeBindings
 * clears it, and hasPendingBindings reports whether any bit is still set. No field is observed, so
 * onFieldChange never asks for a rebind.
 */
package com.brivira.menpaier.databinding;

import com.brivira.menpaier.R;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the call screen. The layout has no binding expressions: the vm and activity variables are
 * only stored, and the call fragments are put into content by AVChatActivity.
 */
public class ActivityAvChatBindingImpl extends ActivityAvChatBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is nothing to map for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 of the bindings array receives the view with id R.id.content; index 0 is the
        // tagged root, so mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.content, 1);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAvChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAvChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is registered by this binding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // mapBindings found the root through its layout tag; once the reference is held, the tag
        // is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // object instead of building another.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The field starts with every bit set, and the
                // constructor's call narrows it to 0x1 so that one pass is still owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; after executeBindings clears the word, this
            // returns false until something sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setVm and id 4 to setActivity. A value of the wrong class fails the cast
        // with ClassCastException, and any other id returns false so the caller knows the variable
        // was not taken.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.AVChatViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.AVChatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.AVChatViewModel Vm) {
        // Only stores the value: no dirty bit is set and no rebind is requested, as no view in
        // this layout reads it.
        this.mVm = Vm;
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.AVChatActivity Activity) {
        // Same as setVm: the activity is kept for getActivity and nothing is redrawn.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so every change event returns false and never leads to a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a bit set from another thread from being
            // lost between the two steps; a bit set after the swap waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
