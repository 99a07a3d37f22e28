/*
 * Binds a directory list item to a DirectoryInfo and a DirectoryItemAdapter. It shows the
 * directory name in a text view, shows a checked marker whose visibility follows the info's
 * checked state, and sends clicks on the whole item to the adapter along with the current info.
 * Each setter marks one dirty bit and requests a rebind, and executeBindings takes and clears the
 * bits, then updates the views. No observable fields are watched, so changes inside an info object
 * show only after setInfo is called again or the binding is invalidated.
 */
package obtebex.library.picture.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import obtebex.library.picture.BR;
import obtebex.library.picture.R;
import obtebex.library.picture.generated.callback.OnClickListener;

/**
 * Implements the click-callback listener so the item's OnClickListener can hand clicks back to
 * _internalCallbackOnClick.
 */
public class PictureItemDirectoryBindingImpl extends PictureItemDirectoryBinding implements obtebex.library.picture.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imgv has an id but no bound expression, so it takes slot 3; the tagged root, text and marker
     * views take slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgv, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills a 4-slot array from the view tree, one slot per tagged or listed view.
     */
    public PictureItemDirectoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PictureItemDirectoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, since this binding registers no live data or observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textv.setTag(null);
        this.vChecked.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 1);
        // Schedules the first pass, which attaches the click listener and writes the name and
        // marker.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and the view mask 0x5 includes it, so the next pass
                // both reattaches the listener and reads info again.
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
        if (BR.info == variableId) {
            setInfo((picture.data.DirectoryInfo) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((picture.adapter.DirectoryItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable picture.data.DirectoryInfo Info) {
        // Bit 0x1 is in the 0x5 mask, so a new info rewrites the name and the marker.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable picture.adapter.DirectoryItemAdapter Adapter) {
        // Bit 0x2 is in no mask executeBindings tests, so a new adapter changes no view; it is
        // read from mAdapter only when the item is clicked.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to map, so every field change reports false
        // and starts no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask under the lock, so a setter call during this pass sets fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoGetDirectoryName = null;
        int infoIsCheckedViewVISIBLEViewGONE = 0;
        picture.data.DirectoryInfo info = mInfo;
        picture.adapter.DirectoryItemAdapter adapter = mAdapter;
        boolean infoIsChecked = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // For a null info, the name stays null and the checked state stays false, so the
            // marker is GONE.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (info != null) {
                        // read info.isChecked
                        infoIsChecked = info.isChecked();
                        // read info.getDirectoryName()
                        infoGetDirectoryName = info.getDirectoryName();
                    }
                // Repeats the enclosing check, so it always holds here. It records the branch in
                // the local flag copy: 0x10 for checked and 0x8 otherwise.
                if((dirtyFlags & 0x5L) != 0) {
                    if(infoIsChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read info.isChecked ? View.VISIBLE : View.GONE
                    infoIsCheckedViewVISIBLEViewGONE = ((infoIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Name and marker share mask 0x5, so both are rewritten whenever info changes or a full
        // refresh runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textv, infoGetDirectoryName);
            this.vChecked.setVisibility(infoIsCheckedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // info
        picture.data.DirectoryInfo info = mInfo;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        picture.adapter.DirectoryItemAdapter adapter = mAdapter;



        // adapter != null
        adapterJavaLangObjectNull = (adapter) != (null);
        // A click while the adapter is null is ignored. info is passed as it stands, even if null,
        // and both values were copied to locals so a concurrent setter cannot change them
        // mid-call.
        if (adapterJavaLangObjectNull) {



            adapter.updateDirectoryPath(info);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
        flag 3 (0x8L): info.isChecked ? View.VISIBLE : View.GONE
        flag 4 (0x10L): info.isChecked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
