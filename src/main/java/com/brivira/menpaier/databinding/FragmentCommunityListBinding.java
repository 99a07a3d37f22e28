/*
 * Declares the typed view fields and bindable variables for the fragment_community_list layout,
 * plus the static factories that inflate or bind it. A concrete subclass passes the view
 * references through the protected constructor and implements setVm and setFragment. The getters
 * return the protected mVm and mFragment fields that those setters write. Each inflate and bind
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the matching
 * deprecated overload. That overload hands the layout id to ViewDataBinding, which builds the
 * binding for that layout.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.CommunityListViewModel;
import com.brivira.menpaier.view.CommunityListFragment;

import creation.widget.RecyclerView;
import creation.widget.RefreshLayout;

/**
 * Abstract because the setters live in the subclass; callers work with this type and get the
 * subclass from the factories.
 */
public abstract class FragmentCommunityListBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final com.brivira.menpaier.widget.LoadingView lv;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final android.widget.TextView textvName;

  @NonNull
  public final android.widget.ImageView vBack;

  @NonNull
  public final android.view.View vClean;

  @NonNull
  public final android.view.View vHide;

  @Bindable
  protected CommunityListViewModel mVm;

  @Bindable
  protected CommunityListFragment mFragment;

  /**
   * Views must be passed in exactly this order. vClean and vHide are both View, so swapping them
   * would still compile but would bind the wrong views.
   */
  protected FragmentCommunityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clTitleBar, EditText etSearch,
      com.brivira.menpaier.widget.LoadingView lv, RefreshLayout refreshLayout,
      RelativeLayout rlSearch, RecyclerView rv, android.widget.TextView textvName,
      android.widget.ImageView vBack, android.view.View vClean, android.view.View vHide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.etSearch = etSearch;
    this.lv = lv;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.textvName = textvName;
    this.vBack = vBack;
    this.vClean = vClean;
    this.vHide = vHide;
  }

  public abstract void setVm(@Nullable CommunityListViewModel vm);

  @Nullable
  public CommunityListViewModel getVm() {
    return mVm;
  }

  public abstract void setFragment(@Nullable CommunityListFragment fragment);

  @Nullable
  public CommunityListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers that set none get the standard
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityListBinding>inflateInternal(inflater, R.layout.fragment_community_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot mean the inflated view has no parent; the caller must
    // attach it.
    return ViewDataBinding.<FragmentCommunityListBinding>inflateInternal(inflater, R.layout.fragment_community_list, null, false, component);
  }

  public static FragmentCommunityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class built for this layout.
    return (FragmentCommunityListBinding)bind(component, view, R.layout.fragment_community_list);
  }
}
