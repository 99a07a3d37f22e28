/*
 * Binds one image-grid item's views to an ImageInfo, a duration string and an ImageItemAdapter.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. The adapter's
 * view-model MaxSize LiveData is observed in slot 0, so its changes reach onFieldChange and set
 * bit 0x1. Checkbox clicks travel through the OnClickListener callback into
 * _internalCallbackOnClick, which passes the view and the current info to the adapter.
 */
package obtebex.library.picture.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import obtebex.library.picture.BR;
import obtebex.library.picture.R;
import obtebex.library.picture.generated.callback.OnClickListener;

import picture.adapter.ImageItemAdapter;
import picture.data.ImageInfo;
import picture.model.PictureViewModel;

public class PictureItemImageBindingImpl extends PictureItemImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // imgv has no bound expression and is registered only by id, which places it at index 4 of
        // the array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgv, 4);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x10. The
     * bits are 0x1 for the MaxSize value, 0x2 for info, 0x4 for duration, 0x8 for adapter and 0x10
     * for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public PictureItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root at 0, the duration text at 1, the shadow view at 2, the checkbox at
        // 3 and the image at 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PictureItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only the MaxSize LiveData uses it, as slot 0.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.checkv.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textvDuration.setTag(null);
        this.vShadow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x19,
            // 0x12, 0x10, 0x14), so all views are refreshed and the click listener is attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        if (BR.info == variableId) {
            setInfo((ImageInfo) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ImageItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable ImageInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Only the info bit is set, so the next pass refreshes the checked state and shadow
            // alpha but leaves the visibility and duration text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ImageItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19, so the view model and its MaxSize LiveData are read
            // again and the observer moves to the new LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterVmMaxSize((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterVmMaxSize(MutableLiveData<Integer> AdapterVmMaxSize, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true asks the base class to
        // rebind, and executeBindings then sees bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewAlpha = 0f;
        boolean infoIsChecked = false;
        int viewVisibility = 0;
        int adapterVmSize = 0;
        ImageItemAdapter adapter = mAdapter;
        boolean adapterVmSizeCompare0 = false;
        PictureViewModel vm = null;
        MutableLiveData<Integer> adapterVmMaxSize = null;
        ImageInfo info = mInfo;
        java.lang.String duration = mDuration;

        if ((dirtyFlags & 0x19L) != 0) {


            if (adapter != null) {
                // read adapter.vm
                vm = adapter.getVm();
            }


            if (vm != null) {
                // read adapter.vm.MaxSize
                adapterVmMaxSize = vm.getMaxSize();
            }
            // Runs even when adapterVmMaxSize is null, which drops the observer on the previous
            // LiveData, for example after the adapter is set to null.
            updateLiveDataRegistration(0, adapterVmMaxSize);


            // safeUnbox turns a null value into 0, so an unset MaxSize leaves the checkbox
            // visible.
            if (adapterVmMaxSize != null) {
                // read adapter.vm.MaxSize.getValue()
                adapterVmSize = ViewDataBinding.safeUnbox(adapterVmMaxSize.getValue());
            }


            // read adapter.vm.MaxSize.getValue() == 1
            adapterVmSizeCompare0 = (adapterVmSize) == (1);
            if((dirtyFlags & 0x19L) != 0) {
                if(adapterVmSizeCompare0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: MaxSize 1 gives 8 (View.GONE) and hides the checkbox; MaxSize 0 or 9 keeps
            // 0 (View.VISIBLE).
            if(adapterVmSizeCompare0) {
                    viewVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {



            int value = 0;
            // A null info reads as unchecked, giving a cleared checkbox and a shadow alpha of 0; a
            // checked info gives alpha 0.4.
            if (info != null) {
                // read info.checked
                value = info.isChecked() ? 1 : 0;
            }
            // read info.checked ? true : false /*isChecked*/
            infoIsChecked = (value) != (0);
            // read info.checked ? 0.4f : 0.0f /*isChecked*/
            viewAlpha = ((infoIsChecked) ? ((float)0.4) : ((float)0));
            if((dirtyFlags & 0x12L) != 0) {
                if(infoIsChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkv, infoIsChecked);
            // View.setAlpha exists only from API level 11, so on older builds the shadow keeps its
            // layout alpha.
            if(getBuildSdkInt() >= 11) {
                this.vShadow.setAlpha(viewAlpha);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind, because mCallback is final and never changes.
            this.checkv.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.checkv.setVisibility(viewVisibility);
        }
        // Runs on bit 0x4 or on a full rebind; a null duration is passed to the text adapter
        // unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.textvDuration, duration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // info
        ImageInfo info = mInfo;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        ImageItemAdapter adapter = mAdapter;



        // A click before any adapter is set is ignored. Otherwise the adapter receives the clicked
        // checkbox and the info bound at click time, which may be null.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {


            // callback
            adapter.checked(callbackArg_0, info);
        }
    }
}
