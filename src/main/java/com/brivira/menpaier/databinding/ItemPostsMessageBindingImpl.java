/*
 * Binds the post message item layout. Only the bottom time label (mboundView1) is driven by
 * expressions: its text comes from bottomTime, and it is shown or hidden by bottomTimeShow. Those
 * two setters set dirty bits and request a rebind, while setAdapter only stores its value.
 * executeBindings takes and clears the bits and rewrites the label's text, its visibility, or
 * both.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.PostsItemAdapter;

public class ItemPostsMessageBindingImpl extends ItemPostsMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The message view has no expression and is looked up by id into slot 2. Slot 0 is the
        // root and slot 1 the bottom time label.
        sViewsWithIds.put(R.id.textv_posts_message, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemPostsMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots, matching indexes 0 to 2 used in the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostsMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches both masks in executeBindings (0xc and 0x9), so the first pass
                // sets both the label's text and its visibility.
                mDirtyFlags = 0x8L;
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
        // The ids are 13 for bottomTime, 3 for adapter and 14 for bottomTimeShow. An unknown id
        // returns false, and a value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setBottomTime((String) variable);
        }
        else if (3 == variableId) {
            setAdapter((PostsItemAdapter) variable);
        }
        else if (14 == variableId) {
            setBottomTimeShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomTime(@Nullable String BottomTime) {
        this.mBottomTime = BottomTime;
        synchronized(this) {
            // Bit 0x1 selects the text branch in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable PostsItemAdapter Adapter) {
        // The adapter is only stored for getAdapter. No dirty bit is set and no rebind is
        // requested.
        this.mAdapter = Adapter;
    }
    @Override
    public void setBottomTimeShow(@Nullable Boolean BottomTimeShow) {
        this.mBottomTimeShow = BottomTimeShow;
        synchronized(this) {
            // Bit 0x4 selects the visibility branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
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
            // Copying and zeroing the flags under the lock keeps a bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bottomTime = mBottomTime;
        Boolean bottomTimeShow = mBottomTimeShow;
        int bottomTimeViewVISIBLEViewGONE = 0;

        // Runs when bottomTimeShow changed (0x4) or on a full rebind (0x8). safeUnbox maps null to
        // false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read ViewDataBinding.safeUnbox(bottomTimeShow)
                boolean bottomTimeShowJavaLangBooleanFalseBooleanUnbox = ViewDataBinding.safeUnbox(bottomTimeShow);
            if((dirtyFlags & 0xcL) != 0) {
                if(bottomTimeShowJavaLangBooleanFalseBooleanUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewDataBinding.safeUnbox(bottomTimeShow) ? View.VISIBLE : View.GONE
                bottomTimeViewVISIBLEViewGONE = (bottomTimeShowJavaLangBooleanFalseBooleanUnbox) ? (View.VISIBLE) : (View.GONE);
        }
        // For example, setBottomTime sets 0x1, so 0x1 & 0x9 is nonzero and the text is rewritten.
        // The 0xc test fails, so visibility is left unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, bottomTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Visibility is applied only under the same 0xc condition, so the default value 0 is
            // never written on a text-only pass.
            this.mboundView1.setVisibility(bottomTimeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomTime
        flag 1 (0x2L): adapter
        flag 2 (0x4L): bottomTimeShow
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(bottomTimeShow) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(bottomTimeShow) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
