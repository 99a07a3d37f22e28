/*
 * Abstract binding for the update-phone screen layout. It keeps final references to eleven of that
 * layout's views and two bindable variables, a view model and an activity, which a concrete
 * subclass pushes into the views. The static inflate and bind methods are the entry points: each
 * resolves R.layout.activity_update_phone through ViewDataBinding and returns the concrete binding
 * registered for that layout. Callers set the view model and activity after obtaining the binding,
 * and the getters only return what was last set, or null before that.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.UpdatePhoneViewModel;
import com.brivira.menpaier.view.UpdatePhoneActivity;
import com.brivira.menpaier.widget.SubmitButton;

/**
 * Views are fixed at construction. Only mActivity and mVm change later, and only through the
 * abstract setters, so the subclass can schedule a rebind.
 */
public abstract class ActivityUpdatePhoneBinding extends ViewDataBinding {
    @NonNull
    public final SubmitButton btnCode;
    @NonNull
    public final ImageButton btnEyes;
    @NonNull
    public final TextView btnUpdatePhone;
    @NonNull
    public final TextView btnValidatePassword;
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final ConstraintLayout clUpdatePhone;
    @NonNull
    public final ConstraintLayout clValidatePassword;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final View lineTitle;
    @Bindable
    protected UpdatePhoneActivity mActivity;
    @Bindable
    protected UpdatePhoneViewModel mVm;

    /**
     * Receives views already located in the inflated hierarchy. _localFieldCount tells the base
     * class how many observable slots to track for this layout.
     */
    protected ActivityUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SubmitButton btnCode, ImageButton btnEyes, TextView btnUpdatePhone, TextView btnValidatePassword
        , ConstraintLayout clTitleBar, ConstraintLayout clUpdatePhone, ConstraintLayout clValidatePassword
        , EditText etPassword, EditText etPhone, EditText etVerifyCode, View lineTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCode = btnCode;
        this.btnEyes = btnEyes;
        this.btnUpdatePhone = btnUpdatePhone;
        this.btnValidatePassword = btnValidatePassword;
        this.clTitleBar = clTitleBar;
        this.clUpdatePhone = clUpdatePhone;
        this.clValidatePassword = clValidatePassword;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.lineTitle = lineTitle;
    }

    /**
     * Abstract so the implementation can both store the model and mark its state dirty. getVm
     * below returns the stored field directly.
     */
    public abstract void setVm(@Nullable UpdatePhoneViewModel vm);

    @Nullable
    public UpdatePhoneViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable UpdatePhoneActivity activity);

    @Nullable
    public UpdatePhoneActivity getActivity() {
        return mActivity;
    }

    /**
     * Convenience overload that uses the process-wide default binding component.
     */
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding in one step, attaching the
        // root to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityUpdatePhoneBinding>inflateInternal(inflater, R.layout.activity_update_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached anywhere; the
        // caller must place it.
        return ViewDataBinding.<ActivityUpdatePhoneBinding>inflateInternal(inflater, R.layout.activity_update_phone, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityUpdatePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpdatePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from activity_update_phone, since bind looks up the
        // binding class by that layout id.
        return (ActivityUpdatePhoneBinding)bind(component, view, R.layout.activity_update_phone);
    }
}
