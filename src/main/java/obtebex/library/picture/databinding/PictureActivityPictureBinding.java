/*
 * Abstract binding for picture_activity_picture that exposes its two FrameLayouts, flPicture and
 * flPreview, as final fields set once in the constructor. Each static inflate or bind method ends
 * in ViewDataBinding.inflateInternal or bind with this layout's id, and the module's
 * DataBinderMapperImpl then checks the root tag and builds PictureActivityPictureBindingImpl. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Base binding for picture_activity_picture: the container of the picture grid fragment and,
 * over it, the container of the preview fragment. It declares no variables.
 */
public abstract class PictureActivityPictureBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observed fields; the Impl
     * passes 0, since it observes nothing.
     */
    protected PictureActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flPicture
        , android.widget.FrameLayout flPreview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPicture = flPicture;
        this.flPreview = flPreview;
    }
    //[Variables]
    @NonNull
    public final android.widget.FrameLayout flPicture;
    @NonNull
    public final android.widget.FrameLayout flPreview;
    //[Setters][Getters]
    //[Method] Inflate
    @NonNull
    public static PictureActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The shorter overloads only add the default component, so every inflation of this layout
        // goes through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PictureActivityPictureBinding>inflateInternal(inflater, R.layout.picture_activity_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PictureActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With root null and attachToRoot false, the inflated root has no parent and no layout
        // params from one.
        return ViewDataBinding.<PictureActivityPictureBinding>inflateInternal(inflater, R.layout.picture_activity_picture, null, false, bindingComponent);
    }
    public static PictureActivityPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PictureActivityPictureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This goes through the module mapper, which throws if the view's tag is not
        // "layout/picture_activity_picture_0" and throws a RuntimeException if the tag is null.
        return (PictureActivityPictureBinding)bind(bindingComponent, view, R.layout.picture_activity_picture);
    }
}
