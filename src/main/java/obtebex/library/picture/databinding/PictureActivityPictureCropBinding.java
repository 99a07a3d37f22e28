/*
 * Declares the crop screen's binding type, which exposes its six views as public fields and holds
 * a PictureCropViewModel and a PictureCropActivity whose setters are left to a subclass. The
 * static inflate and bind factories all resolve to the picture_activity_picture_crop layout, and
 * the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package obtebex.library.picture.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;

import obtebex.library.picture.R;

import picture.model.PictureCropViewModel;
import picture.view.PictureCropActivity;

public abstract class PictureActivityPictureCropBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor from the view found in the layout.
     */
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final CropAreaView cropv;
    @NonNull
    public final GestureImageView imgv;
    @NonNull
    public final TextView textvSubmit;
    @NonNull
    public final TextView textvTitle;
    @NonNull
    public final View vBack;
    @Bindable
    protected PictureCropViewModel mVm;
    @Bindable
    protected PictureCropActivity mActivity;

    /**
     * _localFieldCount is the number of observed field slots the subclass tracks; the crop
     * implementation passes 0.
     */
    protected PictureActivityPictureCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTop
        , CropAreaView cropv
        , GestureImageView imgv
        , TextView textvSubmit
        , TextView textvTitle
        , View vBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.cropv = cropv;
        this.imgv = imgv;
        this.textvSubmit = textvSubmit;
        this.textvTitle = textvTitle;
        this.vBack = vBack;
    }
    /**
     * Abstract, so the subclass decides whether setting the model triggers a rebind.
     */
    public abstract void setVm(@Nullable PictureCropViewModel Vm);
    @Nullable
    public PictureCropViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable PictureCropActivity Activity);
    @Nullable
    public PictureCropActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static PictureActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates picture_activity_picture_crop and returns the binding the library builds for
        // it; the cast holds only if that layout maps to this type.
        return ((PictureActivityPictureCropBinding)ViewDataBinding.<PictureActivityPictureCropBinding>inflateInternal(inflater, R.layout.picture_activity_picture_crop, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static PictureActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and attachToRoot false, so the returned view is not attached to any
        // parent.
        return ((PictureActivityPictureCropBinding)ViewDataBinding.<PictureActivityPictureCropBinding>inflateInternal(inflater, R.layout.picture_activity_picture_crop, null, false, bindingComponent));
    }

    public static PictureActivityPictureCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PictureActivityPictureCropBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds a binding for a view that is already inflated, checked against the crop layout
        // id.
        return (PictureActivityPictureCropBinding)bind(bindingComponent, view, R.layout.picture_activity_picture_crop);
    }
}
