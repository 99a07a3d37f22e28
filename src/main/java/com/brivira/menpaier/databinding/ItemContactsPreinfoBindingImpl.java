/*
 * Binds a pre-info contact row: the PreInfo's phone fills one text view, and a tap on the add
 * button passes the current PreInfo to a ContactsItemAdapter. The name view is found by id, not by
 * binding tag, and this binding writes nothing into it. Setters set a dirty bit and request a
 * rebind; executeBindings takes and clears the bits under the lock and updates only what they
 * select. The constructor ends with invalidateAll, so the first pass sets the phone text and
 * attaches the click listener.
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
 * Serves as its own click target through the listener created with id 1.
 */
public class ItemContactsPreinfoBindingImpl extends ItemContactsPreinfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textv_name is mapped to index 3 by its view id, not by a binding tag, so the constructor
        // never clears a tag on it.
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_name, 3);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ItemContactsPreinfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root LinearLayout, 1 the phone view and 2 the add button, all
        // found by tag, and 3 the name view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContactsPreinfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks (0x5 and 0x4), so it alone rewrites the phone text and
                // attaches the listener; assigning it replaces the all-ones starting value.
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
        // Id 6 expects a PreInfo here, so passing another type under that id fails the cast.
        if (6 == variableId) {
            setInfo((com.brivira.menpaier.data.PreInfo) variable);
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
    public void setInfo(@Nullable com.brivira.menpaier.data.PreInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 passes mask 0x5 and so updates the phone text only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ContactsItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is in no mask; the adapter is read only at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            // Bits raised by a setter during this pass survive for the next one, because the flags
            // are zeroed inside the lock.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // info
        com.brivira.menpaier.data.PreInfo info = mInfo;
        // adapter
        com.brivira.menpaier.adapter.ContactsItemAdapter adapter = mAdapter;
        // info.phone
        java.lang.String infoPhone = null;



        // A null PreInfo leaves infoPhone null, so the phone view is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (info != null) {
                // read info.phone
                infoPhone = info.getPhone();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAdd.setOnClickListener(mCallback135);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, infoPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // info
        com.brivira.menpaier.data.PreInfo info = mInfo;
        // adapter
        com.brivira.menpaier.adapter.ContactsItemAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Reads the current PreInfo and adapter at tap time; with no adapter nothing happens, and
        // a null PreInfo is still passed on.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.click(info);
        }
    }
}
