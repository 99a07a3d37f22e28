/*
 * Binds one house row: the background color goes onto the root layout, and vRoot gets click and
 * long-click listeners that pass the current House to the current adapter. The setters for info,
 * adapter and background each store the value, set their bit (0x1, 0x2, 0x4) under the lock,
 * report the property id and request a rebind; invalidateAll sets 0x8. executeBindings only
 * redraws the background, and it attaches the listeners only on a full refresh. This is enough
 * because the two listener objects created in the constructor read mInfo and mAdapter when an
 * event fires, not when the row is bound.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.HouseItemAdapter;
import com.brivira.menpaier.data.House;

public class ItemHouseBindingImpl extends ItemHouseBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener, com.brivira.menpaier.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The check image, avatars, red text, name and line have no binding expressions and are
        // found by id in slots 2 to 6; the root (slot 0) and vRoot (slot 1) are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgvChecked, 2);
        sViewsWithIds.put(R.id.mav, 3);
        sViewsWithIds.put(R.id.textvRed, 4);
        sViewsWithIds.put(R.id.textvName, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source ids 1 and 2, and both call back into this
     * object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    /**
     * The bits are 0x1 info, 0x2 adapter, 0x4 background and 0x8 full refresh; the field starts
     * with every bit set until invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemHouseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHouseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[3]
            , (creation.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.brivira.menpaier.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Ids 6, 3 and 17 go to info, adapter and background; any other id returns false and is
        // ignored.
        if (6 == variableId) {
            setInfo((com.brivira.menpaier.data.House) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.brivira.menpaier.adapter.HouseItemAdapter) variable);
        }
        else if (17 == variableId) {
            setBackground((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable House Info) {
        // The info bit is never tested in executeBindings; a new House takes effect on the next
        // click or long click, because the callbacks read the field at that time.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable HouseItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable Integer Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen as one locked step, so a setter that runs during the
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.data.House info = mInfo;
        com.brivira.menpaier.adapter.HouseItemAdapter adapter = mAdapter;
        java.lang.Integer background = mBackground;

        // 0xc is the background bit plus full refresh; example: after setBackground(null) the
        // flags are 0x4, 0x4 & 0xc is nonzero, and the null becomes color 0 before it is converted
        // to a drawable.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(background == null ? 0 : background));
        }
        // None of the setters sets 0x8, so the listeners are attached only on a pass that follows
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.vRoot.setOnClickListener(mCallback1);
            this.vRoot.setOnLongClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // info
        com.brivira.menpaier.data.House info = mInfo;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.brivira.menpaier.adapter.HouseItemAdapter adapter = mAdapter;



        // The fields are first copied into locals, so that one event uses one consistent pair;
        // with no adapter the click is dropped, while a null House is still passed on. sourceId is
        // not checked because only one click source exists.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.click(info);
        }
    }
    /**
     * Returns the adapter's longClick result, which tells the view whether the event was consumed;
     * with no adapter it returns false, so the long click counts as unhandled.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // info
        com.brivira.menpaier.data.House info = mInfo;
        // adapter
        com.brivira.menpaier.adapter.HouseItemAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter.longClick(info)
        boolean adapterLongClickInfoBoolean = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapterLongClickInfoBoolean = adapter.longClick(info);
        }
        return adapterLongClickInfoBoolean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so nothing here
        // reacts to field changes.
        return false;
    }
}
