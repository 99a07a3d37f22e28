/*
 * Declares the typed view fields and the two bindable variables for the friend-remark layout, plus
 * static factories that inflate or attach that layout. Subclasses implement setVm and setActivity.
 * The getters return whatever was last stored, which is null until set. Each factory without a
 * component argument delegates to its deprecated twin, passing the default component.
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

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.SetFriendsRemarkViewModel;
import com.brivira.menpaier.view.SetFriendsRemarkActivity;

public abstract class ActivitySetFriendsRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etRemark;

  /**
   * Written only by a subclass's setVm; getVm hands it back unchanged.
   */
  @Bindable
  protected SetFriendsRemarkViewModel mVm;

  @Bindable
  protected SetFriendsRemarkActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. It goes straight to
   * ViewDataBinding.
   */
  protected ActivitySetFriendsRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, EditText etRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.etRemark = etRemark;
  }

  public abstract void setVm(@Nullable SetFriendsRemarkViewModel vm);

  @Nullable
  public SetFriendsRemarkViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable SetFriendsRemarkActivity activity);

  @Nullable
  public SetFriendsRemarkActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySetFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySetFriendsRemarkBinding>inflateInternal(inflater, R.layout.activity_set_friends_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and no parent layout params are applied.
    return ViewDataBinding.<ActivitySetFriendsRemarkBinding>inflateInternal(inflater, R.layout.activity_set_friends_remark, null, false, component);
  }

  public static ActivitySetFriendsRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetFriendsRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes that view came from
    // activity_set_friends_remark.
    return (ActivitySetFriendsRemarkBinding)bind(component, view, R.layout.activity_set_friends_remark);
  }
}
