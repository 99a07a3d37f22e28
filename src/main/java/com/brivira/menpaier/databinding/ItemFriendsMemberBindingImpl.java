/*
 * Fills the friends-member item by writing the name string into textvName; the avatar view is
 * located only so that the parent class can expose it. setName stores the value, sets bit 0x1
 * under the lock, reports the property change and requests a rebind. executeBindings then copies
 * and clears the flags and writes the text when the name bit or the full-refresh bit 0x2 is
 * present.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ItemFriendsMemberBindingImpl extends ItemFriendsMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar has no binding expression, so it is looked up by id and put in slot 2 of the
        // bindings array.
        sViewsWithIds.put(R.id.imgv_avatar, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x2; bit 0x1 marks a
     * changed name.
     */
    private long mDirtyFlags = -1L;

    public ItemFriendsMemberBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: root at 0, name text at 1 and avatar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFriendsMemberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textvName.setTag(null);
        setRootTag(root);
        // The first pass writes mName, which stays null unless it has been set, into textvName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 19 is accepted; any other id returns false and leaves the binding unchanged.
        if (19 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so a concurrent setName cannot
            // be lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;

        // 0x3 combines the name bit and the full-refresh bit; on the first pass dirtyFlags is 0x2,
        // and 0x2 & 0x3 = 0x2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textvName, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }
}
