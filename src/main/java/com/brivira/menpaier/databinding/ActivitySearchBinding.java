/*
 * Declares typed handles for the views of the activity_search layout and holds the variables its
 * binding expressions read, a SearchViewModel and a SearchActivity, on top of ViewDataBinding.
 * Instances come from the static inflate methods, which inflate R.layout.activity_search, or from
 * bind on a view already inflated from that layout. A subclass supplies setVm and setActivity. The
 * public fields give direct access to views with ids, including the list rv.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.SearchViewModel;
import com.brivira.menpaier.view.SearchActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textvSearch;

  @NonNull
  public final View vClean;

  /**
   * Null until setVm is called, and getVm returns it unchanged, so readers must handle null.
   */
  @Bindable
  protected SearchViewModel mVm;

  /**
   * Null until setActivity is called, and getActivity returns whatever was last set.
   */
  @Bindable
  protected SearchActivity mActivity;

  /**
   * _localFieldCount is the number of observable values a subclass watches. The views arrive
   * already found in the inflated hierarchy and are stored as given.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, EditText etSearch, View lineTitle, LoadingView lv,
      RecyclerView rv, TextView textvSearch, View vClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.etSearch = etSearch;
    this.lineTitle = lineTitle;
    this.lv = lv;
    this.rv = rv;
    this.textvSearch = textvSearch;
    this.vClean = vClean;
  }

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  @Nullable
  public SearchActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable SearchViewModel vm);

  public abstract void setActivity(@Nullable SearchActivity activity);

  /**
   * Uses the default binding component. root supplies layout parameters and, when attachToRoot is
   * true, becomes the parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Returns a binding for a view already inflated from activity_search instead of inflating a new
   * one.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
