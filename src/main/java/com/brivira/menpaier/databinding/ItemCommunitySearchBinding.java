/*
 * Base binding for the item_community_search layout, exposing a divider-style view named line, a
 * name text view, and two bindable variables, an adapter and a Community. The static inflate and
 * bind factories pass the item_community_search layout id to ViewDataBinding. A concrete subclass
 * locates the views for the protected constructor and implements the setters that fill the
 * protected fields read by the getters.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.CommunitySearchItemAdapter;
import com.brivira.menpaier.data.Community;

import creation.widget.TextView;

public abstract class ItemCommunitySearchBinding extends ViewDataBinding {
    /**
     * Held as a plain View, so any view class in the layout at this id satisfies the cast.
     */
    @NonNull
    public final View line;
    /**
     * TextView here is the imported creation.widget.TextView, not the android class.
     */
    @NonNull
    public final TextView textvName;

    /**
     * Read by getAdapter; null until the subclass setter assigns it.
     */
    @Bindable
    protected CommunitySearchItemAdapter mAdapter;
    @Bindable
    protected Community mInfo;

    /**
     * The subclass passes its located views here and 0 for _localFieldCount.
     */
    protected ItemCommunitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View line, TextView textvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.textvName = textvName;
    }

    /**
     * The subclass implementation raises a dirty bit and notifies observers of the change.
     */
    public abstract void setAdapter(@Nullable CommunitySearchItemAdapter adapter);

    @Nullable
    public CommunitySearchItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setInfo(@Nullable Community info);

    @Nullable
    public Community getInfo() {
        return mInfo;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false the caller adds the
     * returned root to a parent.
     */
    @NonNull
    public static ItemCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, so the built hierarchy always matches the line and textvName
        // fields.
        return (ItemCommunitySearchBinding)ViewDataBinding.<ItemCommunitySearchBinding>inflateInternal(inflater, R.layout.item_community_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the root gets no layout parameters from a container.
        return (ItemCommunitySearchBinding)ViewDataBinding.<ItemCommunitySearchBinding>inflateInternal(inflater, R.layout.item_community_search, null, false, bindingComponent);
    }
    public static ItemCommunitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommunitySearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_community_search hierarchy, since that layout id is
        // passed to bind.
        return (ItemCommunitySearchBinding)bind(bindingComponent, view, R.layout.item_community_search);
    }
}
