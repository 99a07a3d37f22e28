/*
 * Declares typed handles for the views of the activity_search_all layout and holds the two
 * variables its binding expressions read, a SearchAllViewModel and a SearchAllActivity, on top of
 * the Android data binding ViewDataBinding. Callers get an instance from one of the static inflate
 * methods, which inflate R.layout.activity_search_all, or from bind, which works on a view already
 * inflated from that layout. A subclass supplies setVm and setActivity. The public fields give
 * direct access to views that have ids, and mVm and mActivity are what the layout's expressions
 * and click handlers read.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.SearchAllViewModel;
import com.brivira.menpaier.view.SearchAllActivity;
import com.brivira.menpaier.widget.LoadingView;

/**
 * Abstract because setVm and setActivity must also mark bindings dirty and schedule a rebind, and
 * that work lives in the implementing subclass.
 */
public abstract class ActivitySearchAllBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout linCommunity;

  @NonNull
  public final LinearLayout linHouse;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final TextView textvSearch;

  @NonNull
  public final View vClean;

  /**
   * Null until setVm is called, and getVm returns it unchanged, so callers of getVm must handle
   * null.
   */
  @Bindable
  protected SearchAllViewModel mVm;

  /**
   * Null until setActivity is called; event handlers that read it do nothing while it is null.
   */
  @Bindable
  protected SearchAllActivity mActivity;

  /**
   * _localFieldCount is the number of observable values the subclass watches, and the
   * implementation passes 3. The views arrive already found in the inflated hierarchy and are
   * stored as given.
   */
  protected ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clTitleBar, EditText etSearch,
      LinearLayout linCommunity, LinearLayout linHouse, LinearLayout linSearch, View lineTitle,
      LoadingView lv, TextView textvSearch, View vClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clTitleBar = clTitleBar;
    this.etSearch = etSearch;
    this.linCommunity = linCommunity;
    this.linHouse = linHouse;
    this.linSearch = linSearch;
    this.lineTitle = lineTitle;
    this.lv = lv;
    this.textvSearch = textvSearch;
    this.vClean = vClean;
  }

  @Nullable
  public SearchAllViewModel getVm() {
    return mVm;
  }

  @Nullable
  public SearchAllActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable SearchAllViewModel vm);

  public abstract void setActivity(@Nullable SearchAllActivity activity);

  /**
   * Uses the default binding component. root supplies layout parameters and, when attachToRoot is
   * true, becomes the parent of the inflated layout.
   */
  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchAllBinding>inflateInternal(inflater, R.layout.activity_search_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchAllBinding>inflateInternal(inflater, R.layout.activity_search_all, null, false, component);
  }

  /**
   * Returns a binding for a view that was already inflated from activity_search_all instead of
   * inflating a new one.
   */
  public static ActivitySearchAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchAllBinding)bind(component, view, R.layout.activity_search_all);
  }
}
