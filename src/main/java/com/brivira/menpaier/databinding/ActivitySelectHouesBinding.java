/*
 * Declares the public face of the house-selection screen's binding: the views it exposes, its two
 * bindable variables, and static factories that inflate or bind the activity_select_houes layout.
 * Subclasses fill the view fields through the constructor and implement the setters that store the
 * variables.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.SelectHouseViewModel;
import com.brivira.menpaier.view.SelectHouesActivity;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.SubmitButton;

import creation.widget.RecyclerView;

/**
 * Callers get instances only through inflate or bind, all of which are keyed on
 * R.layout.activity_select_houes.
 */
public abstract class ActivitySelectHouesBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnCreated;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textvTag;

  @Bindable
  protected SelectHouseViewModel mVm;

  @Bindable
  protected SelectHouesActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are assigned once into final fields.
   */
  protected ActivitySelectHouesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnCreated, ConstraintLayout clTitleBar, View lineTitle, LoadingView lv,
      RecyclerView rv, TextView textvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreated = btnCreated;
    this.clTitleBar = clTitleBar;
    this.lineTitle = lineTitle;
    this.lv = lv;
    this.rv = rv;
    this.textvTag = textvTag;
  }

  public abstract void setVm(@Nullable SelectHouseViewModel vm);

  @Nullable
  public SelectHouseViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable SelectHouesActivity activity);

  @Nullable
  public SelectHouesActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySelectHouesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default DataBindingComponent from DataBindingUtil is
    // used; the deprecated overload takes the component directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectHouesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectHouesBinding>inflateInternal(inflater, R.layout.activity_select_houes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectHouesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectHouesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the root unattached, so no parent's layout parameters
    // apply to it.
    return ViewDataBinding.<ActivitySelectHouesBinding>inflateInternal(inflater, R.layout.activity_select_houes, null, false, component);
  }

  public static ActivitySelectHouesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectHouesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_select_houes layout.
    return (ActivitySelectHouesBinding)bind(component, view, R.layout.activity_select_houes);
  }
}
