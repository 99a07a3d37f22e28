/*
 * Declares the video screen's binding type, which exposes one PlayerView and no variables. The
 * static inflate and bind overloads all resolve to the picture_activity_picture_video layout, and
 * those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package obtebex.library.picture.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import creation.widget.PlayerView;

import obtebex.library.picture.R;

public abstract class PictureActivityPictureVideoBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view with id playerv.
     */
    @NonNull
    public final PlayerView playerv;

    /**
     * _localFieldCount passes straight to ViewDataBinding; the video implementation passes 0.
     */
    protected PictureActivityPictureVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PlayerView playerv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerv = playerv;
    }

    @NonNull
    public static PictureActivityPictureVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates picture_activity_picture_video; the cast holds only if that layout maps to this
        // binding type.
        return ((PictureActivityPictureVideoBinding)ViewDataBinding.<PictureActivityPictureVideoBinding>inflateInternal(inflater, R.layout.picture_activity_picture_video, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static PictureActivityPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns a view with no parent.
        return ((PictureActivityPictureVideoBinding)ViewDataBinding.<PictureActivityPictureVideoBinding>inflateInternal(inflater, R.layout.picture_activity_picture_video, null, false, bindingComponent));
    }

    public static PictureActivityPictureVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PictureActivityPictureVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, checked against the video layout id.
        return (PictureActivityPictureVideoBinding)bind(bindingComponent, view, R.layout.picture_activity_picture_video);
    }
}
