/*
 * Binds one contact row: a contact's initial key, name and phone go into three text views, a
 * caller-supplied string labels the add button, and a tap on that button hands the current contact
 * to the adapter. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The adapter is read only when the button is tapped, so changing it
 * refreshes no view. The constructor runs invalidateAll last, so the first pass fills every view
 * and attaches the click listener.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.adapter.ContactsItemAdapter;
import com.brivira.menpaier.generated.callback.OnClickListener;

/**
 * Serves as its own click target: the OnClickListener built with id 1 sends taps on btnAdd back
 * into _internalCallbackOnClick.
 */
public class ItemContactsBindingImpl extends ItemContactsBinding implements OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback11;

    public ItemContactsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the layout by their binding tags, since there are
        // no included layouts and no id-mapped views. The private constructor casts index 0 as the
        // root LinearLayout, 2 as the name view and 4 as the add button, leaving 1 and 3 for the
        // key and phone views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContactsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once its view is mapped, so the binding's markers do not stay on the
        // live views; setRootTag then ties this binding to the root view.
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
        mCallback11 = new OnClickListener(this, 1);
        // Must come after every view field is assigned, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0x9, 0x8 and 0xa), so this one
                // bit forces a full refresh. Assigning it, rather than OR-ing it in, replaces the
                // all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter raised since the last pass, means the views lag
            // behind the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6, 8 and 3 match the ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setInfo((creation.utils.Contacts) variable);
        }
        else if (8 == variableId) {
            setAddText((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.brivira.menpaier.adapter.ContactsItemAdapter) variable);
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
            // Bit 0x1 is tested through mask 0x9, so a new contact refreshes only the key, name
            // and phone views.
            mDirtyFlags |= 0x1L;
        }
        // This tells observers of the binding about the change; requestRebind only schedules
        // executeBindings and does not run it here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAddText(@Nullable String AddText) {
        this.mAddText = AddText;
        synchronized(this) {
            // Bit 0x2 falls under mask 0xa, which rewrites only the button label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ContactsItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings, so the new adapter takes effect at the
            // next tap without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter that runs while the
            // views update sets a fresh bit and gets a later pass of its own.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        com.brivira.menpaier.adapter.ContactsItemAdapter adapter = mAdapter;
        // info
        creation.utils.Contacts info = mInfo;
        // info.phone
        java.lang.String infoPhone = null;
        // info.name
        java.lang.String infoName = null;
        // visibility of the initial key
        int buttonVisibility = 0;
        // addText
        java.lang.String addText = mAddText;
        // info.initialKey.length()
        int infoInitialKeyLength = 0;
        // info.initialKey.length() == 0
        boolean infoInitialKeyLengthEq0 = false;
        // info.initialKey
        java.lang.String infoInitialKey = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null contact, key, name and phone stay null, so their views are cleared.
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


            // Example: initial key "A" gives length 1, so the view is VISIBLE; a null or empty key
            // gives length 0, so the key view is GONE rather than shown blank.
            infoInitialKeyLengthEq0 = (infoInitialKeyLength) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(infoInitialKeyLengthEq0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            buttonVisibility = ((infoInitialKeyLengthEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAdd.setOnClickListener(mCallback11);
        }
        // Mask 0xa covers the label bit 0x2 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.btnAdd, addText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, infoInitialKey);
            // The visibility is set right after the text so both come from the same contact.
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
        com.brivira.menpaier.adapter.ContactsItemAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Contact and adapter are read at tap time, so the latest values set are used. Without an
        // adapter the tap does nothing; a null contact is still passed on.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.click(info);
        }
    }
}
