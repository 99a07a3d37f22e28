/*
 * Base type for the login screen binding. It holds the seven views the layout exposes by id, along
 * with the bindable view model and activity, and leaves setVm and setActivity to the subclass that
 * does the binding. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_login, and the overloads that take no component fill in DataBindingUtil's
 * default one.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.LoginViewModel;
import com.brivira.menpaier.view.LoginActivity;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnEyes;

    @NonNull
    public final SubmitButton btnLogin;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imgvBackground;

    @NonNull
    public final TextView textvForget;

    @NonNull
    public final TextView textvRegister;

    /**
     * getVm returns this field; the subclass setter assigns it and also marks the binding dirty so
     * that views refresh.
     */
    @Bindable
    protected LoginViewModel mVm;

    /**
     * The subclass's click and text callbacks read this field when an event fires, not when the
     * binding is made.
     */
    @Bindable
    protected LoginActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the view arguments are stored unchanged and are declared non-null.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnEyes, SubmitButton btnLogin, EditText etPassword, EditText etPhone,
            ImageView imgvBackground, TextView textvForget, TextView textvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEyes = btnEyes;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.imgvBackground = imgvBackground;
        this.textvForget = textvForget;
        this.textvRegister = textvRegister;
    }

    public abstract void setVm(@Nullable LoginViewModel Vm);

    @Nullable
    public LoginViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable LoginActivity activity);

    @Nullable
    public LoginActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards to the four-argument overload, which still does the inflation even though
        // it is deprecated for callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so null and false are passed: the view is not attached and gets
        // no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view is expected to be the root of
        // activity_login.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
