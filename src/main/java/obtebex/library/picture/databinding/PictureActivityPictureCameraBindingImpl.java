/*
 * Connects the camera screen's views to a PictureCameraViewModel and a PictureCameraActivity. The
 * constructor pulls the views out of the inflated tree, builds three click callbacks and marks the
 * whole binding dirty. The variable setters and the four LiveData change hooks set bits in
 * mDirtyFlags and ask for a rebind. Later, executeBindings takes a copy of those bits and clears
 * them, re-reads only the LiveData whose bits are set, and applies visibility and click listeners
 * to the views. A click comes back through _internalCallbackOnClick with a source id, which
 * selects the view model or activity method to call; mDirtyFlags is read and written under
 * synchronized(this) after construction.
 */
package obtebex.library.picture.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import creation.widget.CameraView;

import obtebex.library.picture.BR;
import obtebex.library.picture.R;
import obtebex.library.picture.generated.callback.OnClickListener;

import picture.model.PictureCameraViewModel;
import picture.view.PictureCameraActivity;

/**
 * Implements OnClickListener.Listener so that one callback method can serve every clickable view,
 * told apart by the source id each listener was built with.
 */
public class PictureActivityPictureCameraBindingImpl extends PictureActivityPictureCameraBinding implements OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to array slots 8 to 11, after the
        // slots 0 to 7 used by the views that do have them; the slot numbers must match the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 8);
        sViewsWithIds.put(R.id.cv, 9);
        sViewsWithIds.put(R.id.cl_main, 10);
        sViewsWithIds.put(R.id.v_main_1, 11);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Each callback wraps this binding with a source id: 1 (mCallback7) goes to vSwitchCamera, 2
     * (mCallback8) to imgvNo and 3 (mCallback9) to imgvYes.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * mapBindings walks root and fills a 12-slot array, which the private constructor then casts
     * into the typed view fields.
     */
    public PictureActivityPictureCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PictureActivityPictureCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed field slots, matching the LiveData ids 0 to 3 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (CameraView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (View) bindings[4]
            , (View) bindings[11]
            , (View) bindings[5]
            , (View) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no binding
        // tags once they are mapped.
        this.imgv.setTag(null);
        this.imgvNo.setTag(null);
        this.imgvYes.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlVideo.setTag(null);
        this.vMain0.setTag(null);
        this.vMain2.setTag(null);
        this.vSwitchCamera.setTag(null);
        // Ties the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because 0x40 appears in every mask
                // executeBindings tests (0x5f, 0x51, 0x52, 0x54, 0x58 and 0x40). A full
                // invalidation therefore re-reads all four LiveData and re-attaches all three
                // listeners.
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

    /**
     * Returns false for a variable id this layout does not declare; a value of the wrong type for
     * vm or activity throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PictureCameraViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((PictureCameraActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PictureCameraViewModel Vm) {
        // The field is written before the flag, so the rebind it triggers reads the new model. Bit
        // 0x10 is in all four LiveData masks (for example 0x51 = 0x40|0x10|0x1), so a new vm
        // re-reads every LiveData but does not re-attach listeners.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable PictureCameraActivity Activity) {
        // Bit 0x20 is in none of the masks executeBindings tests (0x5f leaves it clear), so a new
        // activity changes no view; click case 1 reads mActivity at click time instead.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 showVideo, 1
        // showSwitchCamera, 2 showYesOrNo, 3 showImage); returning true asks for a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowVideo((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowSwitchCamera((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowYesOrNo((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmShowImage((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowVideo(MutableLiveData<Boolean> VmShowVideo, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and that bit makes the next
        // executeBindings re-read showVideo and update only rlVideo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSwitchCamera(MutableLiveData<Boolean> VmShowSwitchCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowYesOrNo(MutableLiveData<Boolean> VmShowYesOrNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowImage(MutableLiveData<Boolean> VmShowImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when vm or its LiveData is null, because safeUnbox
        // turns null into false. For example, a null vm leaves imgvNo and imgvYes GONE and vMain0
        // and vMain2 VISIBLE.
        boolean vmShowVideo = false;
        boolean vmShowYesOrNo = false;
        int vmShowSwitchCameraViewVISIBLEViewGONE = 0;
        int vmShowYesOrNoViewVISIBLEViewGONE = 0;
        int vmShowImageViewVISIBLEViewGONE = 0;
        boolean vmShowImage = false;
        int vmShowYesOrNoViewGONEViewVISIBLE = 0;
        int vmShowVideoViewGONEViewVISIBLE = 0;
        boolean vmShowSwitchCamera = false;
        PictureCameraViewModel vm = mVm;
        PictureCameraActivity activity = mActivity;

        // 0x5f covers bits 0x1 to 0x10 plus 0x40, so a pass triggered only by setActivity (0x20)
        // skips every LiveData read.
        if ((dirtyFlags & 0x5fL) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {
                        // read vm.showVideo
                        MutableLiveData<Boolean> vmShowVideoLiveData = vm != null? vm.getShowVideo(): null;
                        // Ties observer slot 0 to the current model's LiveData, so its later
                        // changes arrive as onFieldChange(0, ...).
                        updateLiveDataRegistration(0, vmShowVideoLiveData);
                        vmShowVideo = ViewDataBinding.safeUnbox(vmShowVideoLiveData != null? vmShowVideoLiveData.getValue(): null);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmShowVideo) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // vm.showVideo ? View.VISIBLE : View.GONE
                        vmShowVideoViewGONEViewVISIBLE = ((vmShowVideo) ? (View.VISIBLE) : (View.GONE));
                }

                if ((dirtyFlags & 0x52L) != 0) {
                        // read vm.showSwitchCamera
                        MutableLiveData<Boolean> vmShowSwitchCameraLiveData = vm != null? vm.getShowSwitchCamera(): null;
                        updateLiveDataRegistration(1, vmShowSwitchCameraLiveData);
                        vmShowSwitchCamera = ViewDataBinding.safeUnbox(vmShowSwitchCameraLiveData != null? vmShowSwitchCameraLiveData.getValue(): null);
                    if((dirtyFlags & 0x52L) != 0) {
                        if(vmShowSwitchCamera) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // vm.showSwitchCamera ? View.VISIBLE : View.GONE
                        vmShowSwitchCameraViewVISIBLEViewGONE = ((vmShowSwitchCamera) ? (View.VISIBLE) : (View.GONE));
                }

                // showYesOrNo drives two opposite visibilities: true shows imgvNo and imgvYes and
                // hides vMain0 and vMain2, while false does the reverse.
                if ((dirtyFlags & 0x54L) != 0) {
                        // read vm.showYesOrNo
                        MutableLiveData<Boolean> vmShowYesOrNoLiveData = vm != null? vm.getShowYesOrNo(): null;
                        updateLiveDataRegistration(2, vmShowYesOrNoLiveData);
                        vmShowYesOrNo = ViewDataBinding.safeUnbox(vmShowYesOrNoLiveData != null? vmShowYesOrNoLiveData.getValue(): null);
                    if((dirtyFlags & 0x54L) != 0) {
                        if(vmShowYesOrNo) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // vm.showYesOrNo ? View.VISIBLE : View.GONE
                        vmShowYesOrNoViewVISIBLEViewGONE = ((vmShowYesOrNo) ? (View.VISIBLE) : (View.GONE));
                    // vm.showYesOrNo ? View.GONE : View.VISIBLE
                    vmShowYesOrNoViewGONEViewVISIBLE = ((vmShowYesOrNo) ? (View.GONE) : (View.VISIBLE));
                }

                if ((dirtyFlags & 0x58L) != 0) {
                        // read vm.showImage
                        MutableLiveData<Boolean> vmShowImageLiveData = vm != null? vm.getShowImage(): null;
                        updateLiveDataRegistration(3, vmShowImageLiveData);
                        vmShowImage = ViewDataBinding.safeUnbox(vmShowImageLiveData != null? vmShowImageLiveData.getValue(): null);
                    if((dirtyFlags & 0x58L) != 0) {
                        if(vmShowImage) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // vm.showImage ? View.VISIBLE : View.GONE
                        vmShowImageViewVISIBLEViewGONE = ((vmShowImage) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Each view update uses the same mask as its read, so a view is touched only when its
        // value was just computed. If only 0x1 is set, imgv is left alone rather than given the
        // unread default 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x58L) != 0) {
            this.imgv.setVisibility(vmShowImageViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation (construction or invalidateAll),
        // because the callbacks never change and read mVm and mActivity when a click happens.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imgvNo.setOnClickListener(mCallback8);
            this.imgvYes.setOnClickListener(mCallback9);
            this.vSwitchCamera.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.imgvNo.setVisibility(vmShowYesOrNoViewVISIBLEViewGONE);
            this.imgvYes.setVisibility(vmShowYesOrNoViewVISIBLEViewGONE);
            this.vMain0.setVisibility(vmShowYesOrNoViewGONEViewVISIBLE);
            this.vMain2.setVisibility(vmShowYesOrNoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.rlVideo.setVisibility(vmShowVideoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.vSwitchCamera.setVisibility(vmShowSwitchCameraViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; with no model or
        // activity set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PictureCameraViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.no();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PictureCameraViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.yes();
                }
                break;
            }
            // Unlike the yes and no buttons, the switch-camera view calls the activity, not the
            // view model.
            case 1: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                PictureCameraActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.switchCamera();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showVideo
        flag 1 (0x2L): vm.showSwitchCamera
        flag 2 (0x4L): vm.showYesOrNo
        flag 3 (0x8L): vm.showImage
        flag 4 (0x10L): vm
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
}
