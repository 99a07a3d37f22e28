/*
 * Abstract binding type for R.layout.activity_forget_password. It exposes the layout's views as
 * public final fields and holds the vm and activity variables for a subclass. Its static inflate
 * and bind factories cast what ViewDataBinding returns. The setters are abstract so the concrete
 * binding can mark its own dirty bits and request a rebind.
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
import android.widget.EditText;
import android.widget.ImageButton;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.ForgetPasswordViewModel;
import com.brivira.menpaier.view.ForgetPasswordActivity;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final SubmitButton btnCode;

    @NonNull
    public final ImageButton btnEyes;

    @NonNull
    public final SubmitButton btnSubmit;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final View lineTitle;

    @Bindable
    protected ForgetPasswordViewModel mVm;

    @Bindable
    protected ForgetPasswordActivity mActivity;

    /**
     * _localFieldCount is the number of observed fields the concrete binding registers. The views
     * arrive already located and cast by the subclass.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SubmitButton btnCode, ImageButton btnEyes,
        SubmitButton btnSubmit, ConstraintLayout clTitleBar,
        ConstraintLayout clTop, EditText etPassword, EditText etPhone, EditText etVerifyCode,
        View lineTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCode = btnCode;
        this.btnEyes = btnEyes;
        this.btnSubmit = btnSubmit;
        this.clTitleBar = clTitleBar;
        this.clTop = clTop;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.lineTitle = lineTitle;
    }

    public abstract void setVm(@Nullable ForgetPasswordViewModel Vm);

    @Nullable
    public ForgetPasswordViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable ForgetPasswordActivity Activity);

    @Nullable
    public ForgetPasswordActivity getActivity() {
        return mActivity;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityForgetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new root view is not attached anywhere.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityForgetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_password, null, false, bindingComponent);
    }
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so the binding created for the view is the one for
        // activity_forget_password, which the cast expects.
        return (ActivityForgetPasswordBinding)bind(bindingComponent, view, R.layout.activity_forget_password);
    }
}
