/*
 * Implements the team-select item binding. It looks up the layout's views into a five-slot array,
 * passes them to the parent, and keeps a dirty mask that is set by invalidateAll and cleared by
 * executeBindings. Its info and adapter setters store the value without touching the mask or
 * requesting a rebind. executeBindings only reads and clears the mask, so no view content is set
 * from these variables in this class.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ItemTeamSelectBindingImpl extends ItemTeamSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All four child views are matched by id, and only the root at slot 0 is found without
        // one, which is why there are 5 slots.
        sViewsWithIds.put(R.id.imgv_tag, 1);
        sViewsWithIds.put(R.id.imgv_avatar, 2);
        sViewsWithIds.put(R.id.textv_name, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemTeamSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTeamSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is image at slot 2, tag image at slot 1, divider at slot 4, name TextView at
        // slot 3, matching the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (creation.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. hasPendingBindings reports true until the next
                // executeBindings clears it.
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
        // Id 6 routes to setInfo and id 3 routes to setAdapter. Any other id returns false.
        if (6 == variableId) {
            setInfo((com.brivira.menpaier.data.MemberInfo) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.brivira.menpaier.adapter.TeamSelectItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.brivira.menpaier.data.MemberInfo Info) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mInfo = Info;
    }

    @Override
    public void setAdapter(@Nullable com.brivira.menpaier.adapter.TeamSelectItemAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask here is what makes hasPendingBindings return false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
