/*
 * Implements the house-search row. addEnabled and addText drive the add button's enabled state and
 * label. Two click listeners, created once in the constructor, route taps on the add button and on
 * the view in slot 1 back through _internalCallbackOnClick to the adapter. Setters store a value,
 * mark its dirty bit and request a rebind, and executeBindings reads and clears the bits under the
 * lock and touches only views whose masks match. info and adapter set bits but drive no view here;
 * they are read when a click arrives, so a click sees their latest values.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.HouseSearchItemAdapter;
import com.brivira.menpaier.data.SearchHouse;

import creation.widget.TextView;

public class ItemHouseSearchBindingImpl extends ItemHouseSearchBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 5 are found by id, and slots 0 to 2 come from binding tags in the layout.
        sViewsWithIds.put(R.id.mav, 3);
        sViewsWithIds.put(R.id.textv_name, 4);
        sViewsWithIds.put(R.id.v_chain, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ItemHouseSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHouseSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[2]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[3]
            , (TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mDirtyFlags = -1;
        this.btnAdd.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        // Sets only 0x10, which every mask in executeBindings includes, so the first pass sets the
        // enabled state, the click listeners and the text.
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
        boolean variableSet = true;
        if (6 == variableId) {
            setInfo((SearchHouse) variable);
        }
        else if (8 == variableId) {
            setAddText((String) variable);
        }
        else if (3 == variableId) {
            setAdapter((HouseSearchItemAdapter) variable);
        }
        else if (12 == variableId) {
            setAddEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable SearchHouse info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAddText(@Nullable String addText) {
        this.mAddText = addText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable HouseSearchItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAddEnabled(@Nullable Boolean addEnabled) {
        this.mAddEnabled = addEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.data.SearchHouse info = mInfo;
        java.lang.String addText = mAddText;
        com.brivira.menpaier.adapter.HouseSearchItemAdapter adapter = mAdapter;
        java.lang.Boolean addEnabled = mAddEnabled;
        boolean viewDataBindingSafeUnboxAddEnabled = false;
        // Mask 0x18 matches addEnabled (0x8) or full refresh (0x10). safeUnbox turns a null
        // Boolean into false, so a null addEnabled disables the button.
        if ((dirtyFlags & 0x18L) != 0) {
            // read addEnabled
            viewDataBindingSafeUnboxAddEnabled = ViewDataBinding.safeUnbox(addEnabled);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.btnAdd.setEnabled(viewDataBindingSafeUnboxAddEnabled);
        }
        // Listeners are attached only on full refresh because they never change after
        // construction. Setting the adapter later needs no reattach, since the callback reads
        // mAdapter at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnAdd.setOnClickListener(mCallback46);
            this.mboundView1.setOnClickListener(mCallback45);
        }
        // Mask 0x12 matches addText (0x2) or full refresh (0x10). For example, after setAddText
        // alone the flags are 0x2, so only this branch runs and the enabled state and listeners
        // stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {
            // read addText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnAdd, addText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.brivira.menpaier.adapter.HouseSearchItemAdapter adapter = mAdapter;
        // info
        com.brivira.menpaier.data.SearchHouse info = mInfo;



        // Source id 1 is the listener on mboundView1 and id 2 the one on btnAdd, as wired in
        // executeBindings. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                // With no adapter set, the tap is ignored. info is not checked and may be passed
                // as null.
                if (adapterJavaLangObjectNull) {



                    // The same info value goes to either adapter method, and no dirty bit is
                    // touched, so a click by itself causes no rebind.
                    adapter.startFriendsHouse(info);
                }
                break;
            }
            case 2: {
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {



                    adapter.add(info);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): addText
        flag 2 (0x4L): adapter
        flag 3 (0x8L): addEnabled
        flag 4 (0x10L): null
    flag mapping end*/
}
