/*
 * Gives typed access to the home screen layout's seven views: a root ConstraintLayout, two
 * FrameLayouts, a TabLayout, two plain Views and a ViewPager. It declares no bindable variables,
 * so callers only inflate or bind it and then use the fields directly. The fields are final and
 * set once by a concrete subclass's constructor.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivira.menpaier.R;

import creation.widget.ViewPager;

/**
 * Abstract so a concrete subclass does the view mapping; it adds no state beyond the view fields.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vLockTab;

  @NonNull
  public final View vTabLine;

  @NonNull
  public final ViewPager vpHome;

  /**
   * Arguments are assigned in the same order as the fields; the subclass supplies each one from
   * its bindings array.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHome, FrameLayout flDialog, FrameLayout flTab, TabLayout tabLayout,
      View vLockTab, View vTabLine, ViewPager vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHome = clHome;
    this.flDialog = flDialog;
    this.flTab = flTab;
    this.tabLayout = tabLayout;
    this.vLockTab = vLockTab;
    this.vTabLine = vTabLine;
    this.vpHome = vpHome;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds while the home layout resolves to a subclass of this binding.
    return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree detached, with no parent and no parent layout parameters.
    return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from the home layout instead of inflating a new one.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution is keyed on the layout resource id, so a view from another layout will not yield
    // this binding.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
