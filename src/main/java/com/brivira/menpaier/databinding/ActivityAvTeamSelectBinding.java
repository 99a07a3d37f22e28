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

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.AVTeamSelectViewModel;
import com.brivira.menpaier.view.AVTeamSelectActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

/**
 * Typed access to the views with ids in activity_av_team_select. rv is
 * creation.widget.RecyclerView, not the support RecyclerView.
 */
public abstract class ActivityAvTeamSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected AVTeamSelectViewModel mVm;

  @Bindable
  protected AVTeamSelectActivity mActivity;

  /**
   * Parameter order must match the subclass call, which passes slots 3, 5 and 4 in that order.
   */
  protected ActivityAvTeamSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleBar, LoadingView lv, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.lv = lv;
    this.rv = rv;
  }

  public abstract void setVm(@Nullable AVTeamSelectViewModel vm);

  /**
   * Stays null until setVm is called.
   */
  @Nullable
  public AVTeamSelectViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable AVTeamSelectActivity activity);

  @Nullable
  public AVTeamSelectActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAvTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component as an Object. The non-deprecated ones pass
   * the default component instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAvTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAvTeamSelectBinding>inflateInternal(inflater, R.layout.activity_av_team_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAvTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAvTeamSelectBinding>inflateInternal(inflater, R.layout.activity_av_team_select, null, false, component);
  }

  /**
   * The view must come from activity_av_team_select, since that layout id is passed on.
   */
  public static ActivityAvTeamSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAvTeamSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAvTeamSelectBinding)bind(component, view, R.layout.activity_av_team_select);
  }
}
