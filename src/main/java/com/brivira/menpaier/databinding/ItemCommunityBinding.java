/*
 * Base binding for the item_community layout, exposing its count, name and sub-name text views
 * plus two bindable variables, an adapter and a Community. Instances come from the static inflate
 * and bind factories, which route through ViewDataBinding with the item_community layout id. The
 * subclass supplies the views to the protected constructor and implements the setters that fill
 * the protected fields the getters read.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.CommunityItemAdapter;
import com.brivira.menpaier.data.Community;

public abstract class ItemCommunityBinding extends ViewDataBinding {
    @NonNull
    public final TextView textvCount;
    /**
     * Typed as creation.widget.TextView, not the android TextView used for textvCount, so the view
     * at this id must be of that class or the subclass's cast fails.
     */
    @NonNull
    public final creation.widget.TextView textvName;
    @NonNull
    public final creation.widget.TextView textvSubName;

    /**
     * Read by getAdapter; null until the subclass setter runs.
     */
    @Bindable
    protected CommunityItemAdapter mAdapter;
    @Bindable
    protected Community mInfo;

    /**
     * The views are passed in already cast by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ItemCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textvCount, creation.widget.TextView textvName,
        creation.widget.TextView textvSubName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textvCount = textvCount;
        this.textvName = textvName;
        this.textvSubName = textvSubName;
    }

    /**
     * The subclass implementation also raises a dirty bit and notifies observers, so setting
     * through this method keeps listeners informed.
     */
    public abstract void setAdapter(@Nullable CommunityItemAdapter adapter);

    @Nullable
    public CommunityItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setInfo(@Nullable Community info);

    @Nullable
    public Community getInfo() {
        return mInfo;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false the caller must add the
     * returned root to a parent.
     */
    @NonNull
    public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal is given the item_community layout id, so the hierarchy built always
        // matches this class's view fields.
        return (ItemCommunityBinding)ViewDataBinding.<ItemCommunityBinding>inflateInternal(inflater, R.layout.item_community, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent, so the root gets no layout parameters until it is added somewhere.
        return (ItemCommunityBinding)ViewDataBinding.<ItemCommunityBinding>inflateInternal(inflater, R.layout.item_community, null, false, bindingComponent);
    }
    public static ItemCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommunityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view must be the root of an item_community hierarchy, because that layout id
        // is passed to bind.
        return (ItemCommunityBinding)bind(bindingComponent, view, R.layout.item_community);
    }
}
