/*
 * Declares the register screen's view handles and its two bindable variables, a RegisterViewModel
 * and a RegisterActivity, and offers static factories that inflate or bind
 * R.layout.activity_register. A concrete subclass implements setVm and setActivity, which store
 * into mVm and mActivity for the getters here to return. Every view field is final and set once in
 * the constructor, so a binding never switches to different views. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to their deprecated
 * counterparts.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.RegisterViewModel;
import com.brivira.menpaier.view.RegisterActivity;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnCode;

  @NonNull
  public final ImageButton btnEyes;

  @NonNull
  public final SubmitButton btnSubmit;

  @NonNull
  public final CheckBox checkvAgreement;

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

  @NonNull
  public final TextView textvAgreement;

  @NonNull
  public final TextView textvAgreementView;

  @NonNull
  public final TextView textvFinish;

  /**
   * Written by the subclass's setVm, and read by getVm and by the subclass when it binds values
   * and handles clicks.
   */
  @Bindable
  protected RegisterViewModel mVm;

  @Bindable
  protected RegisterActivity mActivity;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The view arguments
   * arrive in this fixed order and must match the subclass's casts.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnCode, ImageButton btnEyes, SubmitButton btnSubmit, CheckBox checkvAgreement,
      ConstraintLayout clTitleBar, ConstraintLayout clTop, EditText etPassword, EditText etPhone,
      EditText etVerifyCode, View lineTitle, TextView textvAgreement, TextView textvAgreementView,
      TextView textvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnEyes = btnEyes;
    this.btnSubmit = btnSubmit;
    this.checkvAgreement = checkvAgreement;
    this.clTitleBar = clTitleBar;
    this.clTop = clTop;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.lineTitle = lineTitle;
    this.textvAgreement = textvAgreement;
    this.textvAgreementView = textvAgreementView;
    this.textvFinish = textvFinish;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable RegisterActivity activity);

  @Nullable
  public RegisterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is given, the inflated layout is added to root; with root
    // null it stands alone.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_register instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
