/*
 * Declares the five views and two bindable variables of the item_chat layout, plus static inflate
 * and bind entry points that build a binding for R.layout.item_chat. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms. Those
 * forms do the work through ViewDataBinding.inflateInternal or the base bind. The getters return
 * whatever the concrete setters last stored.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.ChatItemAdapter;
import com.brivira.menpaier.data.Chat;

public abstract class ItemChatBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imgvAvatar;
    @NonNull
    public final TextView textv0;
    @NonNull
    public final TextView textv1;
    @NonNull
    public final TextView textvRed;
    @NonNull
    public final TextView textvTime;
    // variables
    @Bindable
    protected ChatItemAdapter mAdapter;
    @Bindable
    protected Chat mInfo;

    /**
     * Stores the passed views unchanged; the concrete class supplies them in this parameter order
     * from its lookup array.
     */
    protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgvAvatar
        , TextView textv0
        , TextView textv1
        , TextView textvRed
        , TextView textvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgvAvatar = imgvAvatar;
        this.textv0 = textv0;
        this.textv1 = textv1;
        this.textvRed = textvRed;
        this.textvTime = textvTime;
    }
    //getters and abstract setters
    public abstract void setAdapter(@Nullable ChatItemAdapter Adapter);
    @Nullable
    public ChatItemAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * setInfo and setAdapter are abstract, so the concrete class decides whether a change
     * schedules a rebind.
     */
    public abstract void setInfo(@Nullable Chat Info);
    @Nullable
    public Chat getInfo() {
        return mInfo;
    }
    // static binding methods
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object  bindingComponent) {
        // A null parent with attachToParent false returns a root that is not attached to any
        // parent.
        return (ItemChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat, null, false, bindingComponent);
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object  bindingComponent) {
        return (ItemChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat, parent, attachToParent, bindingComponent);
    }
    public static ItemChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for an existing view tree by the layout id R.layout.item_chat and
        // casts the result to this type.
        return (ItemChatBinding)bind(bindingComponent, view, R.layout.item_chat);
    }
}
