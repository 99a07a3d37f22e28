/*
 * Binds one row of a house-invitation list: an accept button (btnAdd), a type label, a message
 * label and a clickable row view (mboundView1). Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and
 * rewrites only the views that depend on them. The info and adapter values drive no view. They are
 * read only when a click or long click arrives, and then handed to the adapter. Bit 0x40 means
 * "refresh everything" and is the only bit that attaches the three listeners.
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
import com.brivira.menpaier.adapter.InvitingMyHouseItemAdapter;
import com.brivira.menpaier.data.PreHouse;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.generated.callback.OnLongClickListener;
import com.brivira.menpaier.widget.SubmitButton;

/**
 * Implementing both listener interfaces lets each OnClickListener and OnLongClickListener object
 * call back into this binding with a numeric source id, which the _internalCallback methods branch
 * on.
 */
public class ItemInvitingMyHouseBindingImpl extends ItemInvitingMyHouseBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry no binding expression and are looked up by id into slots 5 to 7 of the
        // bindings array. Slots 0 to 4 hold the views that do have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_tag, 5);
        sViewsWithIds.put(2131231203, 6);
        sViewsWithIds.put(2131231232, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnLongClickListener mCallback13;

    public ItemInvitingMyHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one for each index 0 to 7 that the private
        // constructor casts. Changing the layout's bound views means changing this count and the
        // casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInvitingMyHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SubmitButton) bindings[4]
            , (TextView) bindings[3]
            , (creation.widget.TextView) bindings[6]
            , (creation.widget.TextView) bindings[7]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // Clearing the tags on the bound views leaves each view's tag free for other code once the
        // views are mapped.
        this.btnAdd.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.textvMessage.setTag(null);
        this.textvType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 3);
        // The source ids are fixed per listener: 3 for btnAdd clicks, 1 for row clicks and 2 for
        // row long clicks. _internalCallbackOnClick switches on exactly these values.
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnLongClickListener(this, 2);
        // The listeners must exist before this call, because the full rebind it schedules attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x40 matches every mask tested
                // in executeBindings (0x60, 0x40, 0x42, 0x44 and 0x50).
                mDirtyFlags = 0x40L;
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
        // Variable ids map one-to-one onto the typed setters below. An unknown id returns false,
        // and a value of the wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setInfo((PreHouse) variable);
        }
        else if (8 == variableId) {
            setAddText((String) variable);
        }
        else if (11 == variableId) {
            setMessage((String) variable);
        }
        else if (3 == variableId) {
            setAdapter((InvitingMyHouseItemAdapter) variable);
        }
        else if (10 == variableId) {
            setType((String) variable);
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
    public void setInfo(@Nullable PreHouse Info) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // listeners of the property id, then schedule executeBindings. Bit 0x1 for info matches
        // none of executeBindings' masks, so nothing is redrawn; the new info is only seen by the
        // next click.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAddText(@Nullable String AddText) {
        this.mAddText = AddText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable InvitingMyHouseItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAddEnabled(@Nullable Boolean AddEnabled) {
        this.mAddEnabled = AddEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass is written from the
        // same snapshot.
        PreHouse info = mInfo;
        String addText = mAddText;
        String message = mMessage;
        InvitingMyHouseItemAdapter adapter = mAdapter;
        String type = mType;
        Boolean addEnabled = mAddEnabled;
        boolean addEnabledUnbox = false;

        // safeUnbox turns a null Boolean into false, so leaving addEnabled unset or setting it to
        // null disables btnAdd.
        if ((dirtyFlags & 0x60L) != 0) {
            // read ViewDataBinding.safeUnbox(addEnabled)
            addEnabledUnbox = ViewDataBinding.safeUnbox(addEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnAdd.setEnabled(addEnabledUnbox);
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAdd.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback12);
            this.mboundView1.setOnLongClickListener(mCallback13);
        }
        // For example, setAddText("Join") sets 0x2. Since 0x2 & 0x42 is nonzero, the button text
        // is set; the 0x60 test fails, so the enabled state is left alone.
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.btnAdd, addText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.textvMessage, message);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.textvType, type);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // info
        PreHouse info = mInfo;
        // adapter
        InvitingMyHouseItemAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter.remove(info)
        boolean adapterRemoveInfo = false;



        // The long-click result is whatever adapter.remove(info) returns, and it is false when no
        // adapter is set, so the long click is then reported as not consumed. A null info is
        // passed through unchanged.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {


            adapterRemoveInfo = adapter.remove(info);
        }
        return adapterRemoveInfo;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Case 3 (btnAdd) calls agree and case 1 (the row) calls startInvitingMyHouseInfo, both
        // with the current info. With no adapter, either click does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // info
                PreHouse info = mInfo;
                // adapter
                InvitingMyHouseItemAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.agree(info);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // info
                PreHouse info = mInfo;
                // adapter
                InvitingMyHouseItemAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.startInvitingMyHouseInfo(info);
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
        flag 2 (0x4L): message
        flag 3 (0x8L): adapter
        flag 4 (0x10L): type
        flag 5 (0x20L): addEnabled
        flag 6 (0x40L): null
    flag mapping end*/
}
