/*
 * Declares the binding for the map-based city and community screen. It holds final references to
 * the layout's views, including a TextureMapView, a search EditText and a search RecyclerView, and
 * it holds bindable vm and activity variables whose setters the concrete binding supplies. The
 * static inflate and bind methods all resolve the activity_city_community_map layout through
 * ViewDataBinding. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as
 * the binding component.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.brivira.menpaier.R;
import com.brivira.menpaier.model.CityCommunityViewModel;
import com.brivira.menpaier.view.CityCommunityMapActivity;
import com.brivira.menpaier.widget.SubmitButton;

import creation.widget.RecyclerView;

public abstract class ActivityCityCommunityMapBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnNext;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ConstraintLayout constraintSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final TextView textvCity;

  @NonNull
  public final TextView textvCityCount;

  @NonNull
  public final TextView textvCommunity;

  @NonNull
  public final TextView textvCommunityCount;

  @NonNull
  public final TextView textvRoom;

  @NonNull
  public final TextView textvTagCity;

  @NonNull
  public final TextView textvTagCommunity;

  @NonNull
  public final TextView textvTagRoom;

  @NonNull
  public final TextView textvTitle;

  /**
   * Read by the concrete binding when refreshing views; change it only through setVm so dirty
   * tracking and rebinding happen.
   */
  @Bindable
  protected CityCommunityViewModel mVm;

  /**
   * Held so view events can be forwarded to the screen; set it through setActivity.
   */
  @Bindable
  protected CityCommunityMapActivity mActivity;

  /**
   * Receives the views already located by the concrete binding and stores each one in its public
   * final field.
   */
  protected ActivityCityCommunityMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubmitButton btnNext, TextView btnSearch,
      ConstraintLayout clTitleBar, ConstraintLayout constraintSearch, EditText etSearch,
      FrameLayout frameSearch, View lineTitle, LinearLayout llSearch, TextureMapView mapView,
      RecyclerView recyclerSearch, TextView textvCity, TextView textvCityCount,
      TextView textvCommunity, TextView textvCommunityCount, TextView textvRoom,
      TextView textvTagCity, TextView textvTagCommunity, TextView textvTagRoom,
      TextView textvTitle) {
    // _localFieldCount is the number of observable slots the concrete binding will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSearch = btnSearch;
    this.clTitleBar = clTitleBar;
    this.constraintSearch = constraintSearch;
    this.etSearch = etSearch;
    this.frameSearch = frameSearch;
    this.lineTitle = lineTitle;
    this.llSearch = llSearch;
    this.mapView = mapView;
    this.recyclerSearch = recyclerSearch;
    this.textvCity = textvCity;
    this.textvCityCount = textvCityCount;
    this.textvCommunity = textvCommunity;
    this.textvCommunityCount = textvCommunityCount;
    this.textvRoom = textvRoom;
    this.textvTagCity = textvTagCity;
    this.textvTagCommunity = textvTagCommunity;
    this.textvTagRoom = textvTagRoom;
    this.textvTitle = textvTitle;
  }

  @Nullable
  public CityCommunityViewModel getVm() {
    return mVm;
  }

  /**
   * This binds the given {@link CityCommunityViewModel} to the View.
   *
   * @param Vm
   *   The variable value to be bound.
   */
  public abstract void setVm(@Nullable CityCommunityViewModel Vm);

  @Nullable
  public CityCommunityMapActivity getActivity() {
    return mActivity;
  }

  /**
   * This binds the given {@link CityCommunityMapActivity} to the View.
   *
   * @param Activity
   *   The variable value to be bound.
   */
  public abstract void setActivity(@Nullable CityCommunityMapActivity Activity);

  @NonNull
  public static ActivityCityCommunityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityCommunityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true, and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_community_map, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityCityCommunityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityCommunityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_community_map, null, false, bindingComponent);
  }

  public static ActivityCityCommunityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityCommunityMapBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_city_community_map, since that layout
    // id is what bind is given.
    return (ActivityCityCommunityMapBinding)bind(bindingComponent, view, R.layout.activity_city_community_map);
  }
}
