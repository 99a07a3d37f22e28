/*
 * Binds one row of the inviting list: a contact's initial key, name and phone fill three text
 * views, and a tap on the add button passes the current contact to an
 * InvitingCommunityItemAdapter. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and rewrites only the affected views.
 * The adapter is not shown in any view and is read only when the button is tapped. The constructor
 * ends with invalidateAll so the first pass fills every view and attaches the listener.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.adapter.InvitingCommunityItemAdapter;
import com.brivira.menpaier.generated.callback.OnClickListener;

/**
 * Serves as its own click target: the listener created with id 1 sends button taps to
 * _internalCallbackOnClick.
 */
public class ItemContactsInvitingBindingImpl extends ItemContactsInvitingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ItemContactsInvitingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected by binding tag. Index 0 is the root LinearLayout, 2 is the name
        // view and 4 is the add button; 1 and 3 are the key and phone views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContactsInvitingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once each view is mapped, and setRootTag attaches this binding to the
        // root.
        this.btnAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 1);
        // Runs last, because the rebind it requests reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks executeBindings tests (0x5 and 0x4), so it alone
                // refreshes everything. Assigning it drops the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left by any setter since the last pass counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6 and 3 match the ids the setters notify with; any other id returns false without
        // changing anything.
        boolean variableSet = true;
        if (6 == variableId) {
            setInfo((creation.utils.Contacts) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.brivira.menpaier.adapter.InvitingCommunityItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable creation.utils.Contacts Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 reaches the views through mask 0x5, refreshing the key, name and phone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable InvitingCommunityItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is in no mask, so a new adapter updates no view and is picked up at the next
            // tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes are never
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags while still holding the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // info
        creation.utils.Contacts info = mInfo;
        // adapter
        com.brivira.menpaier.adapter.InvitingCommunityItemAdapter adapter = mAdapter;
        // info.phone
        java.lang.String infoPhone = null;
        // info.name
        java.lang.String infoName = null;
        // visibility of the initial key
        int buttonVisibility = 0;
        // info.initialKey.length()
        int infoInitialKeyLength = 0;
        // info.initialKey.length() == 0
        boolean infoInitialKeyLengthEq0 = false;
        // info.initialKey
        java.lang.String infoInitialKey = null;



        if ((dirtyFlags & 0x5L) != 0) {
            // A null contact leaves all three strings null, which clears their views.
            if (info != null) {
                // read info.initialKey
                infoInitialKey = info.getInitialKey();
                // read info.name
                infoName = info.getName();
                // read info.phone
                infoPhone = info.getPhone();
            }
            if (infoInitialKey != null) {
                // read info.initialKey.length()
                infoInitialKeyLength = infoInitialKey.length();
            }


            // Example: key "K" has length 1, so the key view is VISIBLE; a null key or "" has
            // length 0, so it is GONE.
            infoInitialKeyLengthEq0 = (infoInitialKeyLength) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(infoInitialKeyLengthEq0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            buttonVisibility = ((infoInitialKeyLengthEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAdd.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, infoInitialKey);
            // Visibility follows the text so both reflect the same contact.
            this.mboundView1.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, infoPhone);
            TextViewBindingAdapter.setText(this.textvName, infoName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // info
        creation.utils.Contacts info = mInfo;
        // adapter
        com.brivira.menpaier.adapter.InvitingCommunityItemAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Both fields are read at tap time; without an adapter the tap is dropped, and a null
        // contact is passed through unchanged.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.click(info);
        }
    }
}
