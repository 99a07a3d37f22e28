/*
 * Abstract binding for picture_activity_picture_camera. It holds eleven views with ids as final
 * fields and two bindable variables, vm and activity. The generated subclass implements the
 * setters, while the getters here read mVm and mActivity. Every inflate or bind entry point passes
 * R.layout.picture_activity_picture_camera, and the module mapper builds
 * PictureActivityPictureCameraBindingImpl only after the root tag equals
 * "layout/picture_activity_picture_camera_0". The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package obtebex.library.picture.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import obtebex.library.picture.R;

/**
 * Base binding for picture_activity_picture_camera: the camera preview, the shutter and the
 * yes/no buttons shown after a capture.
 */
public abstract class PictureActivityPictureCameraBinding extends ViewDataBinding {

    /**
     * The views arrive in the alphabetical order of their field names. Several arguments share a
     * type (three ImageViews and four Views), so a caller that swaps two of them still compiles
     * but assigns the wrong views.
     */
    protected PictureActivityPictureCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clMain
        , android.support.constraint.ConstraintLayout clRoot
        , creation.widget.CameraView cv
        , android.widget.ImageView imgv
        , android.widget.ImageView imgvNo
        , android.widget.ImageView imgvYes
        , android.widget.RelativeLayout rlVideo
        , android.view.View vMain0
        , android.view.View vMain1
        , android.view.View vMain2
        , android.view.View vSwitchCamera
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.clRoot = clRoot;
        this.cv = cv;
        this.imgv = imgv;
        this.imgvNo = imgvNo;
        this.imgvYes = imgvYes;
        this.rlVideo = rlVideo;
        this.vMain0 = vMain0;
        this.vMain1 = vMain1;
        this.vMain2 = vMain2;
        this.vSwitchCamera = vSwitchCamera;
    }
    //[Variables]
    @Bindable
    protected picture.model.PictureCameraViewModel mVm;
    /**
     * This field is read by getActivity and stays null until a setter writes it.
     */
    @Bindable
    protected picture.view.PictureCameraActivity mActivity;
    @NonNull
    public final android.support.constraint.ConstraintLayout clMain;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRoot;
    @NonNull
    public final creation.widget.CameraView cv;
    @NonNull
    public final android.widget.ImageView imgv;
    @NonNull
    public final android.widget.ImageView imgvNo;
    @NonNull
    public final android.widget.ImageView imgvYes;
    @NonNull
    public final android.widget.RelativeLayout rlVideo;
    @NonNull
    public final android.view.View vMain0;
    @NonNull
    public final android.view.View vMain1;
    @NonNull
    public final android.view.View vMain2;
    @NonNull
    public final android.view.View vSwitchCamera;
    //[Setters][Getters]
    public abstract void setVm(@Nullable picture.model.PictureCameraViewModel Vm);
    /**
     * Nullable, because nothing has to be set before the layout is bound.
     */
    @Nullable
    public picture.model.PictureCameraViewModel getVm() {
        return mVm;
    }
    /**
     * Declared abstract, so each subclass decides how storing the activity affects its pending
     * bindings.
     */
    public abstract void setActivity(@Nullable picture.view.PictureCameraActivity Activity);
    @Nullable
    public picture.view.PictureCameraActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static PictureActivityPictureCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the root is added to root, and the binding is still returned.
        return ViewDataBinding.<PictureActivityPictureCameraBinding>inflateInternal(inflater, R.layout.picture_activity_picture_camera, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PictureActivityPictureCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component and delegates to the detached form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent; the caller places binding.getRoot() itself.
        return ViewDataBinding.<PictureActivityPictureCameraBinding>inflateInternal(inflater, R.layout.picture_activity_picture_camera, null, false, bindingComponent);
    }
    public static PictureActivityPictureCameraBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PictureActivityPictureCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Fails in the mapper when the view's tag is missing or is not this layout's "_0" tag; the
        // cast then only narrows the result.
        return (PictureActivityPictureCameraBinding)bind(bindingComponent, view, R.layout.picture_activity_picture_camera);
    }
}
