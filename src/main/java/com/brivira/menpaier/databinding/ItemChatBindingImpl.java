/*
 * Implements the item_chat binding as a holder of views only: the constructor fills the five view
 * fields from a six-slot lookup, and nothing in this class writes data to them. setInfo and
 * setAdapter just store the references, without raising a dirty bit or requesting a rebind.
 * executeBindings only clears the flags. The one pending rebind comes from the constructor's
 * invalidateAll.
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
import android.widget.TextView;

import com.brivira.menpaier.adapter.ChatItemAdapter;
import com.brivira.menpaier.data.Chat;

import obtebex.library.ffmpeg.R;

public class ItemChatBindingImpl extends ItemChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child view here is found by id, in slots 1 to 5. Only the root at slot 0 comes
        // from a tag, which is why it alone has its tag cleared.
        sViewsWithIds.put(R.id.imgv_avatar, 1);
        sViewsWithIds.put(R.id.textv_red, 2);
        sViewsWithIds.put(R.id.textv_0, 3);
        sViewsWithIds.put(R.id.textv_1, 4);
        sViewsWithIds.put(R.id.textv_time, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // dirty flag bits: 0x4 rebind all; info and adapter are not observed
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ItemChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor's parameters: 1 is imgvAvatar, 3
        // and 4 are textv0 and textv1, 2 is textvRed and 5 is textvTime.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After the constructor, 0x4 is the only bit this class sets, so
                // hasPendingBindings turns false once executeBindings has run.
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
        // 6: info, 3: adapter
        if (6 == variableId) {
            setInfo((Chat) variable);
        }
        else if (3 == variableId) {
            setAdapter((ChatItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable Chat Info) {
        // Stores the value without notifyPropertyChanged or requestRebind, so observers of this
        // binding get no signal and no view changes.
        this.mInfo = Info;
    }
    @Override
    public void setAdapter(@Nullable ChatItemAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole effect of a rebind here; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
