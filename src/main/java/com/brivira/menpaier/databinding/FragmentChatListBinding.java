/*
 * Declares the binding type for the fragment_chat_list layout. It holds final references to six of
 * the layout's views, along with the bindable fragment and view-model variables. Static factories
 * either inflate the layout or bind an existing view, and each returns the concrete binding built
 * for that layout. Subclasses must supply setFragment and setVm; the getters here only return
 * whatever those setters last stored.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.ChatListViewModel;
import com.brivira.menpaier.view.ChatListFragment;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.MultipleAvatarView;

import creation.widget.RecyclerView;

/**
 * Subclasses supply the view references in constructor order, and the two abstract setters decide
 * how a new variable triggers rebinding.
 */
public abstract class FragmentChatListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final ImageView imgvAvatar;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final MultipleAvatarView mav;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textvName;
    @Bindable
    protected ChatListFragment mFragment;
    @Bindable
    protected ChatListViewModel mVm;

    /**
     * Stores each view handed in by the subclass. _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar
        , ImageView imgvAvatar
        , LoadingView lv
        , MultipleAvatarView mav
        , RecyclerView rv
        , TextView textvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.imgvAvatar = imgvAvatar;
        this.lv = lv;
        this.mav = mav;
        this.rv = rv;
        this.textvName = textvName;
    }
    public abstract void setFragment(@Nullable ChatListFragment Fragment);
    @Nullable
    public ChatListFragment getFragment() {
        return mFragment;
    }
    public abstract void setVm(@Nullable ChatListViewModel Vm);
    @Nullable
    public ChatListViewModel getVm() {
        return mVm;
    }
    /**
     * Uses the default component from DataBindingUtil and forwards to the four-argument overload.
     * With attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
    }
    /**
     * Binds a view that was already inflated from fragment_chat_list. The cast expects the binding
     * created for that layout.
     */
    public static FragmentChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
    }
}
