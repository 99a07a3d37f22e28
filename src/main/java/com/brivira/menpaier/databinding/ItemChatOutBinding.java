/*
 * Base binding for the item_chat_out layout. It holds typed references to the layout's eight views
 * and two bindable variables, an adapter and a ChatOut record. Callers get an instance through
 * inflate or bind, which pass the layout id and a binding component to ViewDataBinding. A concrete
 * subclass locates the views, hands them to the protected constructor and implements the two
 * abstract setters. The getters only read the protected fields, so what they return depends on the
 * subclass setter having stored the value.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.ChatOutItemAdapter;
import com.brivira.menpaier.data.ChatOut;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ItemChatOutBinding extends ViewDataBinding {
    @NonNull
    public final SubmitButton btn;
    @NonNull
    public final MultipleAvatarView imgvAvatar;
    @NonNull
    public final LinearLayout llPosts;
    @NonNull
    public final TextView textv0;
    @NonNull
    public final TextView textv1;
    @NonNull
    public final TextView textv2;
    @NonNull
    public final TextView textvRed;
    @NonNull
    public final TextView textvTime;

    /**
     * Backs getAdapter; it stays null until the subclass's setAdapter assigns it.
     */
    @Bindable
    protected ChatOutItemAdapter mAdapter;
    @Bindable
    protected ChatOut mInfo;

    /**
     * Views arrive already located and cast by the subclass; _localFieldCount goes unchanged to
     * ViewDataBinding, and the subclass passes 0, so no observable fields are tracked.
     */
    protected ItemChatOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SubmitButton btn, MultipleAvatarView imgvAvatar, LinearLayout llPosts, TextView textv0,
        TextView textv1, TextView textv2, TextView textvRed, TextView textvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.imgvAvatar = imgvAvatar;
        this.llPosts = llPosts;
        this.textv0 = textv0;
        this.textv1 = textv1;
        this.textv2 = textv2;
        this.textvRed = textvRed;
        this.textvTime = textvTime;
    }

    /**
     * Abstract so the subclass decides whether a new adapter marks the binding dirty and schedules
     * a rebind.
     */
    public abstract void setAdapter(@Nullable ChatOutItemAdapter adapter);

    @Nullable
    public ChatOutItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setInfo(@Nullable ChatOut info);

    @Nullable
    public ChatOut getInfo() {
        return mInfo;
    }

    /**
     * Uses the component currently set on DataBindingUtil; with attachToRoot false, root only
     * supplies layout parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so the returned binding always wraps an item_chat_out
        // hierarchy.
        return (ItemChatOutBinding)ViewDataBinding.<ItemChatOutBinding>inflateInternal(inflater, R.layout.item_chat_out, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemChatOutBinding)ViewDataBinding.<ItemChatOutBinding>inflateInternal(inflater, R.layout.item_chat_out, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an item_chat_out hierarchy, since that layout id is what bind
     * is given.
     */
    public static ItemChatOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatOutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChatOutBinding)bind(bindingComponent, view, R.layout.item_chat_out);
    }
}
