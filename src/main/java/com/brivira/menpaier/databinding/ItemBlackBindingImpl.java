/*
 * Implements the item_black row binding. It fills the view fields from a five-slot lookup, shows
 * the name and sub-name text, and hooks the remove button to the adapter. Each setter stores its
 * value, raises one dirty bit and requests a rebind. executeBindings then updates only the text
 * views whose bits are set and attaches the click listener on a full rebind. The remove click
 * reads the current adapter and info when it fires.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.BlackItemAdapter;
import com.brivira.menpaier.data.Black;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

public class ItemBlackBindingImpl extends ItemBlackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only mav is found by id, at slot 4. Slots 0 to 3 (root, name, sub-name, remove button)
        // are the tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.mav, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mRemoveClickListener;
    // dirty flag bits: 0x1 info, 0x2 adapter, 0x4 subName, 0x8 name, 0x10 rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ItemBlackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBlackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor order (btnRemove, mav, textvName,
        // textvSubName), so slots 3, 4, 1 and 2 land in those fields.
        super(bindingComponent, root, 0
            , (SubmitButton) bindings[3]
            , (MultipleAvatarView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.btnRemove.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textvName.setTag(null);
        this.textvSubName.setTag(null);
        setRootTag(root);
        // listeners
        mRemoveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which executeBindings treats as covering
                // the listener and both text views.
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
        // 6: info, 3: adapter, 18: subName, 19: name
        if (6 == variableId) {
            setInfo((Black) variable);
        }
        else if (3 == variableId) {
            setAdapter((BlackItemAdapter) variable);
        }
        else if (18 == variableId) {
            setSubName((SpannableString) variable);
        }
        else if (19 == variableId) {
            setName((SpannableString) variable);
        }
        else {
            // Unknown ids return false and change nothing; a known id given a value of the wrong
            // type throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable Black Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new info updates no view; it is read
            // only when the remove button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BlackItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSubName(@Nullable SpannableString SubName) {
        this.mSubName = SubName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable SpannableString Name) {
        this.mName = Name;
        synchronized(this) {
            // 0x8 is the bit executeBindings checks before setting textvName.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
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
            // Snapshot and clear under the lock so a setter called during binding keeps its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Black info = mInfo;
        BlackItemAdapter adapter = mAdapter;
        SpannableString subName = mSubName;
        SpannableString name = mName;

        if ((dirtyFlags & 0x10L) != 0) {
            this.btnRemove.setOnClickListener(mRemoveClickListener);
        }
        // 0x18 means name (0x8) or rebind-all (0x10). Example: after setName alone the flags are
        // 0x8. Then 0x8 & 0x18 is nonzero, so the name is set; 0x8 & 0x14 is 0, so the sub-name is
        // left alone; and 0x8 & 0x10 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textvName, name);
        }
        // 0x14 means sub-name (0x4) or rebind-all (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textvSubName, subName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Black info = mInfo;
        BlackItemAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;

        // With no adapter the click does nothing. With an adapter, remove receives the current
        // info, which is null if setInfo was never called.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            adapter.remove(info);
        }
    }
}
