/*
 * Concrete binding for the community search item that forwards a click on an unnamed inner view to
 * the adapter. Construction maps the views into an array, creates one click callback with source
 * id 1 and requests a first pass through invalidateAll; executeBindings then attaches the callback
 * when bit 0x4 is pending. The two setters raise their own bits, notify observers and request a
 * rebind, and the click handler reads the current adapter and info at the moment of the click.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.R;

public class ItemCommunitySearchBindingImpl extends ItemCommunitySearchBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the unnamed clickable view, so the named views take slots
        // 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textv_name, 2);
        sViewsWithIds.put(R.id.line, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @Nullable
    private final View.OnClickListener mCallback;

    public ItemCommunitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, clickable view, name text and line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommunitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes line and slot 2 becomes textvName, matching the map above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (creation.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The clickable view has no id entry, so it is reachable only through this field.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 marks the listener-installing pass and clears pending info and
                // adapter bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 selects info and 3 selects adapter; these match the ids the setters notify with.
        if (6 == variableId) {
            setInfo((com.brivira.menpaier.data.Community) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.brivira.menpaier.adapter.CommunitySearchItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.brivira.menpaier.data.Community Info) {
        // Stored before the flag and notification so observers reading getInfo see the new value.
        this.mInfo = Info;
        synchronized(this) {
            // 0x1 is the info bit in the flag mapping at the end of the class.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.brivira.menpaier.adapter.CommunitySearchItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 is the adapter bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock so a bit raised mid-pass survives until the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.data.Community info = mInfo;
        com.brivira.menpaier.adapter.CommunitySearchItemAdapter adapter = mAdapter;
        // Only invalidateAll sets 0x4, so info or adapter changes alone do not re-attach the
        // listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter
        com.brivira.menpaier.adapter.CommunitySearchItemAdapter adapter = mAdapter;
        // info
        com.brivira.menpaier.data.Community info = mInfo;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // sourceId is not consulted; with a single callback of id 1 every click takes this path.
        adapterJavaLangObjectNull = (adapter) != (null);
        // A null adapter drops the click; info is passed unchecked and may be null.
        if (adapterJavaLangObjectNull) {

            // For example, with adapter a and info c set, a click calls a.startOtherCommunity(c).
            adapter.startOtherCommunity(info);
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
