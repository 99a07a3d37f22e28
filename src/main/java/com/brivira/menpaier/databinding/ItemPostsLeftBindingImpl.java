/*
 * Binds the left-side post item layout. Only one view, the bottom time label (mboundView1), is
 * driven by expressions: its text comes from bottomTime, and it is shown or hidden by
 * bottomTimeShow. Those two setters set dirty bits and request a rebind. setInfo and setAdapter
 * only store their values, because no expression reads them. executeBindings takes and clears the
 * bits, then updates the label's text, its visibility, or both.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.PostsItemAdapter;
import com.brivira.menpaier.data.Posts;

public class ItemPostsLeftBindingImpl extends ItemPostsLeftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are found by id into slots 2 to 9. Slot 0 is the root and slot
        // 1 the bottom time label.
        sViewsWithIds.put(R.id.cl_root_left, 2);
        sViewsWithIds.put(R.id.imgv_avatar_left, 3);
        sViewsWithIds.put(R.id.imgv_chain, 4);
        sViewsWithIds.put(R.id.textv_content_left, 5);
        sViewsWithIds.put(R.id.textv_audio_left, 6);
        sViewsWithIds.put(R.id.imgv_left, 7);
        sViewsWithIds.put(R.id.imgv_video_left, 8);
        sViewsWithIds.put(R.id.imgv_video_tag_left, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemPostsLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, matching indexes 0 to 9 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPostsLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 7 goes to imgvLeft and slot 6 to textvAudioLeft, so reordering either side breaks
        // the mapping.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x10, which matches both masks in executeBindings
        // (0x12 and 0x14), so the label's text and visibility are both set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // The ids are 6 for info, 14 for bottomTimeShow, 13 for bottomTime and 3 for adapter. Any
        // other id returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setInfo((Posts) variable);
        }
        else if (14 == variableId) {
            setBottomTimeShow((Boolean) variable);
        }
        else if (13 == variableId) {
            setBottomTime((String) variable);
        }
        else if (3 == variableId) {
            setAdapter((PostsItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable Posts Info) {
        // No dirty bit is set and no rebind is requested, because no expression reads info. The
        // value is only stored for getInfo.
        this.mInfo = Info;
    }
    @Override
    public void setBottomTimeShow(@Nullable Boolean BottomTimeShow) {
        this.mBottomTimeShow = BottomTimeShow;
        synchronized(this) {
            // Bit 0x2 selects the visibility branch in executeBindings.
            mDirtyFlags |= 0x2L;
        }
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
    public void setAdapter(@Nullable PostsItemAdapter Adapter) {
        // Like setInfo, this only stores the adapter for getAdapter and causes no redraw.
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
            // Copying and clearing the flags under the lock keeps a bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean bottomTimeShow = mBottomTimeShow;
        String bottomTime = mBottomTime;
        int bottomTimeViewVISIBLEViewGONE = 0;

        // Runs when bottomTimeShow changed (0x2) or on a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // read ViewDataBinding.safeUnbox(bottomTimeShow)
                boolean bottomTimeShowJavaLangBooleanFalseBooleanUnbox = ViewDataBinding.safeUnbox(bottomTimeShow);
            if((dirtyFlags & 0x12L) != 0) {
                if(bottomTimeShowJavaLangBooleanFalseBooleanUnbox) {
                        // Records which branch of the visibility expression was taken, in the
                        // local copy of the flags only.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read ViewDataBinding.safeUnbox(bottomTimeShow) ? View.VISIBLE : View.GONE
                bottomTimeViewVISIBLEViewGONE = (bottomTimeShowJavaLangBooleanFalseBooleanUnbox) ? (View.VISIBLE) : (View.GONE);
        }
        // For example, setBottomTime sets 0x4, so 0x4 & 0x14 is nonzero and the text is rewritten.
        // The 0x12 test fails, so visibility keeps its last value.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, bottomTime);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The visibility computed above is applied only under the same 0x12 condition, so a
            // text-only change never resets it to the default 0.
            this.mboundView1.setVisibility(bottomTimeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): bottomTimeShow
        flag 2 (0x4L): bottomTime
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(bottomTimeShow) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewDataBinding.safeUnbox(bottomTimeShow) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
