/*
 * Declares the binding type for the fragment_chat_out_list layout. It keeps final references to
 * six of the layout's views, along with the bindable fragment and view-model variables. Static
 * inflate and bind methods return the concrete binding for that layout. How setting a variable
 * leads to a rebind is left to subclasses through the abstract setFragment and setVm, while the
 * getters simply return the stored values.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.ChatOutListViewModel;
import com.brivira.menpaier.view.ChatOutListFragment;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.MultipleAvatarView;

import creation.widget.RecyclerView;

/**
 * Subclasses pass the views in the constructor's parameter order and implement the two abstract
 * setters.
 */
public abstract class FragmentChatOutListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final MultipleAvatarView mav;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textvName;
    @NonNull
    public final View vFriend;
    @Bindable
    protected ChatOutListFragment mFragment;
    @Bindable
    protected ChatOutListViewModel mVm;

    /**
     * Forwards _localFieldCount to ViewDataBinding and keeps each view reference for direct access
     * by callers.
     */
    protected FragmentChatOutListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar
        , LoadingView lv
        , MultipleAvatarView mav
        , RecyclerView rv
        , TextView textvName
        , View vFriend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.lv = lv;
        this.mav = mav;
        this.rv = rv;
        this.textvName = textvName;
        this.vFriend = vFriend;
    }
    public abstract void setFragment(@Nullable ChatOutListFragment Fragment);
    @Nullable
    public ChatOutListFragment getFragment() {
        return mFragment;
    }
    public abstract void setVm(@Nullable ChatOutListViewModel Vm);
    @Nullable
    public ChatOutListViewModel getVm() {
        return mVm;
    }
    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component. With
     * attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentChatOutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatOutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatOutListBinding>inflateInternal(inflater, R.layout.fragment_chat_out_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChatOutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatOutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatOutListBinding>inflateInternal(inflater, R.layout.fragment_chat_out_list, null, false, component);
    }
    /**
     * Binds a view inflated from fragment_chat_out_list. The cast expects the binding built for
     * that layout.
     */
    public static FragmentChatOutListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatOutListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatOutListBinding)bind(component, view, R.layout.fragment_chat_out_list);
    }
}
