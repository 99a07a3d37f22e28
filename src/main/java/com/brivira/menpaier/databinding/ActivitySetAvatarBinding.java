/*
 * Declares the binding for the avatar-setup screen. It exposes the title bar, name field, image,
 * scroll view and title text of activity_set_avatar, holds a SetAvatarViewModel and a
 * SetAvatarActivity as bindable variables, and offers static inflate and bind factories.
 * Subclasses supply the view references through the constructor and implement the two setters.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.SetAvatarViewModel;
import com.brivira.menpaier.view.SetAvatarActivity;

public abstract class ActivitySetAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textvTitle;

  /**
   * Protected so that subclass setters can write it; getVm returns it as stored, which may be
   * null.
   */
  @Bindable
  protected SetAvatarViewModel mVm;

  @Bindable
  protected SetAvatarActivity mActivity;

  /**
   * The view references arrive already resolved and are kept in final fields, so they cannot be
   * swapped after construction.
   */
  protected ActivitySetAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, EditText etName, ImageView imgv, ScrollView scrollView,
      TextView textvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.etName = etName;
    this.imgv = imgv;
    this.scrollView = scrollView;
    this.textvTitle = textvTitle;
  }

  public abstract void setVm(@Nullable SetAvatarViewModel vm);

  @Nullable
  public SetAvatarViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable SetAvatarActivity activity);

  @Nullable
  public SetAvatarActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument and two-argument forms both end in inflateInternal with the same layout
    // id; the two-argument form always inflates without a parent.
    return ViewDataBinding.<ActivitySetAvatarBinding>inflateInternal(inflater, R.layout.activity_set_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAvatarBinding>inflateInternal(inflater, R.layout.activity_set_avatar, null, false, component);
  }

  public static ActivitySetAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been laid out from activity_set_avatar.
    return (ActivitySetAvatarBinding)bind(component, view, R.layout.activity_set_avatar);
  }
}
