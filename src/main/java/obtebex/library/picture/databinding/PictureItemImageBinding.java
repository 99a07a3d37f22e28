/*
 * Declares the binding for an image grid item. It holds four views fixed at construction: a check
 * box, an image, a duration text and a shadow view. It also has three bindable variables, an
 * adapter, an image info and a duration string, whose setters a subclass supplies. Static
 * factories either inflate the item layout or bind a view already inflated from it, using the
 * default binding component unless one is passed.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import obtebex.library.picture.R;

import picture.adapter.ImageItemAdapter;
import picture.data.ImageInfo;

public abstract class PictureItemImageBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkv;
    @NonNull
    public final ImageView imgv;
    @NonNull
    public final TextView textvDuration;
    @NonNull
    public final View vShadow;

    @Bindable
    protected ImageItemAdapter mAdapter;
    @Bindable
    protected ImageInfo mInfo;
    /**
     * The duration is kept as a ready-made string, separate from the image info, so its setter can
     * update the duration text on its own.
     */
    @Bindable
    protected String mDuration;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the four views
     * arrive already resolved from the layout.
     */
    protected PictureItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkv
        , ImageView imgv
        , TextView textvDuration
        , View vShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkv = checkv;
        this.imgv = imgv;
        this.textvDuration = textvDuration;
        this.vShadow = vShadow;
    }
    /**
     * Each setter is abstract so the subclass can mark its dirty bit and request a rebind, while
     * each getter just returns the last value set.
     */
    public abstract void setAdapter(@Nullable ImageItemAdapter Adapter);
    @Nullable
    public ImageItemAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setInfo(@Nullable ImageInfo Info);
    @Nullable
    public ImageInfo getInfo() {
        return mInfo;
    }
    public abstract void setDuration(@Nullable String Duration);
    @Nullable
    public String getDuration() {
        return mDuration;
    }
    @NonNull
    public static PictureItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the item layout; with attachToRoot true the new view is added to root.
        return (PictureItemImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.picture_item_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PictureItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied to the item's root view.
        return (PictureItemImageBinding)ViewDataBinding.<PictureItemImageBinding>inflateInternal(inflater, R.layout.picture_item_image, null, false, bindingComponent);
    }
    public static PictureItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PictureItemImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view that was already inflated from this item layout.
        return (PictureItemImageBinding)bind(bindingComponent, view, R.layout.picture_item_image);
    }
}
