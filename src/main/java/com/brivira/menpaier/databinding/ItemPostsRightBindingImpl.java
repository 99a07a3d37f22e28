/*
 * Implements the posts-right item binding. It fills a nine-slot view array, tracks changed
 * bindable values in a dirty bit mask, and on each rebind pushes the bottom time text and its
 * visibility into the private TextView in slot 1. Setters for bottom time and its show flag store
 * the value, set a bit under the object lock, and request a rebind. executeBindings later copies
 * and clears the mask under the same lock and touches only the views whose bits are set. Info and
 * adapter are stored, but they set no bit and feed no view here.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ItemPostsRightBindingImpl extends ItemPostsRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 through 8 are matched by view id. Slots 0 and 1, the root and the bound
        // TextView, are not listed, so mapBindings fills them from their binding tags.
        sViewsWithIds.put(R.id.cl_root_right, 2);
        sViewsWithIds.put(R.id.imgv_avatar_right, 3);
        sViewsWithIds.put(R.id.textv_content_right, 4);
        sViewsWithIds.put(R.id.textv_audio_right, 5);
        sViewsWithIds.put(R.id.imgv_right, 6);
        sViewsWithIds.put(R.id.imgv_video_right, 7);
        sViewsWithIds.put(R.id.imgv_video_tag_right, 8);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPostsRightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, covering indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPostsRightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // the content TextView is slot 4 but is passed last.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags that were used to locate these two views during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the initial text and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It appears in both masks 0x12 and 0x14, so it
                // refreshes the text and the visibility together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type makes the cast throw ClassCastException.
        if (6 == variableId) {
            setInfo((com.brivira.menpaier.data.Posts) variable);
        }
        else if (14 == variableId) {
            setBottomTimeShow((Boolean) variable);
        }
        else if (13 == variableId) {
            setBottomTime((String) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.brivira.menpaier.adapter.PostsItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.brivira.menpaier.data.Posts Info) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mInfo = Info;
    }

    @Override
    public void setBottomTimeShow(@Nullable Boolean BottomTimeShow) {
        this.mBottomTimeShow = BottomTimeShow;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a rebind running at the same time cannot drop it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners on this binding under the same id that setVariable
        // maps to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setBottomTime(@Nullable String BottomTime) {
        this.mBottomTime = BottomTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.brivira.menpaier.adapter.PostsItemAdapter Adapter) {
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
            // Copy, then clear, under the lock. A setter that runs after this point sets a fresh
            // bit and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean bottomTimeShow = mBottomTimeShow;
        java.lang.String bottomTime = mBottomTime;
        // This keeps its initial 0 only when the visibility branch is skipped, and in that case
        // the value is never applied.
        int bottomTimeShowViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x12L) != 0) {



                // read safeUnbox(bottomTimeShow)
                boolean bottomTimeShow_boolean = false;
                // read bottomTimeShow
                bottomTimeShow_boolean = android.databinding.ViewDataBinding.safeUnbox(bottomTimeShow);
            // Bits 0x40 and 0x20 record which branch of the ternary was taken. Nothing later in
            // this method reads them.
            if((dirtyFlags & 0x12L) != 0) {
                if(bottomTimeShow_boolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(bottomTimeShow) ? View.VISIBLE : View.GONE
                bottomTimeShowViewVISIBLEViewGONE = ((bottomTimeShow_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs when bit 0x4 (setBottomTime) or 0x10 (invalidateAll) is set. After only
            // setBottomTimeShow, dirtyFlags is 0x2, and 0x2 & 0x14 == 0, so the text is not
            // rewritten.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bottomTime);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs under the same 0x12 mask as the branch that computed the visibility value, so
            // that value is always fresh when it is applied.
            this.mboundView1.setVisibility(bottomTimeShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: bottomTimeShow
        0x4L: bottomTime
        0x10L: null
        0x20L / 0x40L: bottomTimeShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
