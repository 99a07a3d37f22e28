/*
 * Declares the binding for a directory list item: three view fields fixed at construction, and two
 * bindable variables, an adapter and a directory info, whose setters a subclass must supply.
 * Static factories either inflate the item layout or bind a view already inflated from it, and
 * each uses DataBindingUtil's default binding component unless one is passed.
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
import android.widget.ImageView;
import android.widget.TextView;

import obtebex.library.picture.R;

import picture.adapter.DirectoryItemAdapter;
import picture.data.DirectoryInfo;

public abstract class PictureItemDirectoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgv;
    @NonNull
    public final TextView textv;
    @NonNull
    public final View vChecked;

    @Bindable
    protected DirectoryItemAdapter mAdapter;
    @Bindable
    protected DirectoryInfo mInfo;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the views arrive
     * already resolved from the layout.
     */
    protected PictureItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgv
        , TextView textv
        , View vChecked
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgv = imgv;
        this.textv = textv;
        this.vChecked = vChecked;
    }
    /**
     * The setter is abstract so the subclass can mark its dirty bit and request a rebind, while
     * the getter just returns the last value set.
     */
    public abstract void setAdapter(@Nullable DirectoryItemAdapter Adapter);
    @Nullable
    public DirectoryItemAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setInfo(@Nullable DirectoryInfo Info);
    @Nullable
    public DirectoryInfo getInfo() {
        return mInfo;
    }
    @NonNull
    public static PictureItemDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureItemDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the item layout; with attachToRoot true the new view is added to root.
        return (PictureItemDirectoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.picture_item_directory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PictureItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureItemDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied to the item's root view.
        return (PictureItemDirectoryBinding)ViewDataBinding.<PictureItemDirectoryBinding>inflateInternal(inflater, R.layout.picture_item_directory, null, false, bindingComponent);
    }
    public static PictureItemDirectoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PictureItemDirectoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view that was already inflated from this item layout.
        return (PictureItemDirectoryBinding)bind(bindingComponent, view, R.layout.picture_item_directory);
    }
}
