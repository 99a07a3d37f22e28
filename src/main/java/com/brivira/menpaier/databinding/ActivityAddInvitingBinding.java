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
 * Base for R.layout.activity_add_inviting: the note typed before a friend request or an
 * invitation is sent.
 */
public abstract class ActivityAddInvitingBinding extends ViewDataBinding {

    protected ActivityAddInvitingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clTitleBar
        , android.widget.EditText etText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.etText = etText;
    }
    //[Variables]
    @Bindable
    protected com.brivira.menpaier.model.AddInvitingViewModel mVm;
    @Bindable
    protected com.brivira.menpaier.view.AddInvitingActivity mActivity;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.EditText etText;
    //[Setters][Getters]
    public abstract void setVm(@Nullable com.brivira.menpaier.model.AddInvitingViewModel Vm);
    @Nullable
    public com.brivira.menpaier.model.AddInvitingViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.AddInvitingActivity Activity);
    @Nullable
    public com.brivira.menpaier.view.AddInvitingActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static ActivityAddInvitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddInvitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddInvitingBinding>inflateInternal(inflater, R.layout.activity_add_inviting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddInvitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddInvitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddInvitingBinding>inflateInternal(inflater, R.layout.activity_add_inviting, null, false, bindingComponent);
    }
    public static ActivityAddInvitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddInvitingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddInvitingBinding)bind(bindingComponent, view, R.layout.activity_add_inviting);
    }
}
