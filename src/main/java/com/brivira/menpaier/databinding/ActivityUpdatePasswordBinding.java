/*
 * Declares the public view fields and the bindable activity and view-model slots for the
 * update-password layout. Static helpers either inflate activity_update_password or bind an
 * existing view, and return a binding of this type. The two setters are abstract so the subclass
 * can record dirty state, while the getters just return the stored fields.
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
import com.brivira.menpaier.model.UpdatePasswordViewModel;
import com.brivira.menpaier.view.UpdatePasswordActivity;

public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEyes;

  @NonNull
  public final ImageButton btnNewEyes;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final View lineTitle;

  /**
   * The subclass setter stores this value, and getActivity returns whatever was last set, possibly
   * null.
   */
  @Bindable
  protected UpdatePasswordActivity mActivity;

  @Bindable
  protected UpdatePasswordViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed values the subclass tracks. The views
   * arrive in this parameter order from the subclass constructor and are stored once as final
   * fields.
   */
  protected ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEyes, ImageButton btnNewEyes, TextView btnSubmit,
      ConstraintLayout clTitleBar, ConstraintLayout clTop, EditText etNewPassword,
      EditText etPassword, View lineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEyes = btnEyes;
    this.btnNewEyes = btnNewEyes;
    this.btnSubmit = btnSubmit;
    this.clTitleBar = clTitleBar;
    this.clTop = clTop;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.lineTitle = lineTitle;
  }

  public abstract void setActivity(@Nullable UpdatePasswordActivity activity);

  @Nullable
  public UpdatePasswordActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable UpdatePasswordViewModel vm);

  @Nullable
  public UpdatePasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the overload below, which takes the component as a
    // plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to attach the returned
    // root view itself.
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, null, false, component);
  }

  /**
   * Binds an already inflated view as an activity_update_password layout, using the default
   * component.
   */
  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
  }
}
