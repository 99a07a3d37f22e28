/*
 * Implements the preset item binding. Name and message each own one dirty bit, each setter raises
 * its bit and requests a rebind, and executeBindings copies each changed string into its TextView.
 * Bit 0x4 stands for a full refresh. invalidateAll sets it from the constructor, so the first pass
 * writes both texts even while they are still null. The mask is read and cleared under the object
 * lock that the setters also hold.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ItemPresetBindingImpl extends ItemPresetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views with no binding expression are matched by id. The root at slot 0
        // and the name and message TextViews at slots 1 and 2 come from binding tags, giving 6
        // slots.
        sViewsWithIds.put(R.id.imgv_type, 3);
        sViewsWithIds.put(R.id.btn_add, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemPresetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPresetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: button slot 4, type image 3, divider 5,
        // message 2, name 1.
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two TextViews that were located through them.
        this.textvMessage.setTag(null);
        this.textvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks 0x6 and 0x5, so it refreshes both texts.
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
        // Ids 19 and 11 match the ids the name and message setters pass to notifyPropertyChanged.
        if (19 == variableId) {
            setName((String) variable);
        }
        else if (11 == variableId) {
            setMessage((String) variable);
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
            // Bit 0x1 is tested only by the name mask 0x5 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Clearing the mask inside the lock means a setter that runs afterwards sets a new bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String message = mMessage;

        // Mask 0x6 combines the message bit 0x2 and the full bit 0x4. After setName alone,
        // dirtyFlags is 0x1: 0x1 & 0x6 == 0 leaves the message alone, while 0x1 & 0x5 != 0
        // rewrites the name.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvMessage, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
