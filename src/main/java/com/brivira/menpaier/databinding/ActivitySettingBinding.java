/*
 * Holds typed references to the settings layout's title bar, a divider view, five RelativeLayout
 * rows and five TextViews, along with the bindable view model and activity. It also offers static
 * factories that inflate or attach that layout. A concrete subclass supplies the views through the
 * constructor and implements the two setters. The getters return the stored values, which are null
 * until set. Factories without a component argument delegate to the deprecated overloads, passing
 * the default component.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.SettingViewModel;
import com.brivira.menpaier.view.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it never changes for the
   * life of the binding.
   */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout rlUpdatePassword;

  @NonNull
  public final RelativeLayout rlUpdatePhone;

  @NonNull
  public final TextView textvCleanCache;

  @NonNull
  public final TextView textvLogout;

  @NonNull
  public final TextView textvUpdate;

  @NonNull
  public final TextView textvUpdatePassword;

  @NonNull
  public final TextView textvUpdatePhone;

  /**
   * Null until a subclass's setVm stores a value; getVm returns it as is.
   */
  @Bindable
  protected SettingViewModel mVm;

  @Bindable
  protected SettingActivity mActivity;

  /**
   * Views are matched by parameter position. A subclass passing them in a different order would
   * swap fields of the same type without any error, since all twelve are stored unchecked.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, View lineTitle, RelativeLayout rlCleanCache,
      RelativeLayout rlLogout, RelativeLayout rlUpdate, RelativeLayout rlUpdatePassword,
      RelativeLayout rlUpdatePhone, TextView textvCleanCache, TextView textvLogout,
      TextView textvUpdate, TextView textvUpdatePassword, TextView textvUpdatePhone) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observed fields the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.lineTitle = lineTitle;
    this.rlCleanCache = rlCleanCache;
    this.rlLogout = rlLogout;
    this.rlUpdate = rlUpdate;
    this.rlUpdatePassword = rlUpdatePassword;
    this.rlUpdatePhone = rlUpdatePhone;
    this.textvCleanCache = textvCleanCache;
    this.textvLogout = textvLogout;
    this.textvUpdate = textvUpdate;
    this.textvUpdatePassword = textvUpdatePassword;
    this.textvUpdatePhone = textvUpdatePhone;
  }

  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable SettingActivity activity);

  @Nullable
  public SettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and no parent layout params are applied.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes that view came from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
