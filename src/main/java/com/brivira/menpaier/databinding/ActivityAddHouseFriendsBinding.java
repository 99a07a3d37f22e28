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

/**
 * Base for R.layout.activity_add_house_friends: a search box and a contacts entry, with a
 * single activity variable.
 */
public abstract class ActivityAddHouseFriendsBinding extends ViewDataBinding {

    protected ActivityAddHouseFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clTitleBar
        , android.widget.TextView textvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.textvSearch = textvSearch;
    }
    //[Variables]
    @Bindable
    protected com.brivira.menpaier.view.AddHouseFriendsActivity mActivity;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.TextView textvSearch;
    //[Setters][Getters]
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.AddHouseFriendsActivity Activity);
    @Nullable
    public com.brivira.menpaier.view.AddHouseFriendsActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static ActivityAddHouseFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddHouseFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddHouseFriendsBinding>inflateInternal(inflater, R.layout.activity_add_house_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddHouseFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddHouseFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddHouseFriendsBinding>inflateInternal(inflater, R.layout.activity_add_house_friends, null, false, bindingComponent);
    }
    public static ActivityAddHouseFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddHouseFriendsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddHouseFriendsBinding)bind(bindingComponent, view, R.layout.activity_add_house_friends);
    }
}
