/*
 * Gives typed access to the house information screen's views (a submit button, avatar view, scroll
 * view, several rows and paired label and value text views) and holds two bindable objects: a
 * HouseSettingViewModel and the HouseInfoActivity. Callers inflate or bind through the static
 * methods, then pass in the view model and activity through the abstract setters that a concrete
 * subclass implements. The getters only read back the protected fields, which the subclass writes.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.HouseSettingViewModel;
import com.brivira.menpaier.view.HouseInfoActivity;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

/**
 * Abstract because the view mapping and the setVm and setActivity implementations belong to a
 * concrete subclass.
 */
public abstract class ActivityHouseInfoBinding extends ViewDataBinding {

  @NonNull
  public final SubmitButton btnFriends;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flFriends;

  @NonNull
  public final View lineSource;

  @NonNull
  public final MultipleAvatarView mav;

  @NonNull
  public final RelativeLayout relFriends;

  @NonNull
  public final RelativeLayout relMessage;

  @NonNull
  public final RelativeLayout relRemark;

  @NonNull
  public final RelativeLayout relSource;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textvCity;

  @NonNull
  public final TextView textvCityTag;

  @NonNull
  public final TextView textvCommunity;

  @NonNull
  public final TextView textvCommunityTag;

  @NonNull
  public final TextView textvCreated;

  @NonNull
  public final TextView textvCreatedTag;

  @NonNull
  public final TextView textvHouse;

  @NonNull
  public final TextView textvHouseTag;

  @NonNull
  public final TextView textvSource;

  @NonNull
  public final TextView textvSourceTag;

  @NonNull
  public final TextView textvTitle;

  @NonNull
  public final View vMoreRemark;

  /**
   * Holds the view model whose data the layout displays; it stays null until setVm is called, so
   * any binding logic that reads it must handle null.
   */
  @Bindable
  protected HouseSettingViewModel mVm;

  /**
   * Holds the screen's activity for the layout's bound actions; it may be null until setActivity
   * runs.
   */
  @Bindable
  protected HouseInfoActivity mActivity;

  /**
   * Twenty-two views are taken in the same order as the fields and assigned one-to-one, so adding
   * a view means changing the parameter list, the assignments and the subclass's call together.
   */
  protected ActivityHouseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnFriends, ConstraintLayout clTitleBar, FrameLayout flFriends, View lineSource,
      MultipleAvatarView mav, RelativeLayout relFriends, RelativeLayout relMessage,
      RelativeLayout relRemark, RelativeLayout relSource, ScrollView scrollView, TextView textvCity,
      TextView textvCityTag, TextView textvCommunity, TextView textvCommunityTag,
      TextView textvCreated, TextView textvCreatedTag, TextView textvHouse, TextView textvHouseTag,
      TextView textvSource, TextView textvSourceTag, TextView textvTitle, View vMoreRemark) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFriends = btnFriends;
    this.clTitleBar = clTitleBar;
    this.flFriends = flFriends;
    this.lineSource = lineSource;
    this.mav = mav;
    this.relFriends = relFriends;
    this.relMessage = relMessage;
    this.relRemark = relRemark;
    this.relSource = relSource;
    this.scrollView = scrollView;
    this.textvCity = textvCity;
    this.textvCityTag = textvCityTag;
    this.textvCommunity = textvCommunity;
    this.textvCommunityTag = textvCommunityTag;
    this.textvCreated = textvCreated;
    this.textvCreatedTag = textvCreatedTag;
    this.textvHouse = textvHouse;
    this.textvHouseTag = textvHouseTag;
    this.textvSource = textvSource;
    this.textvSourceTag = textvSourceTag;
    this.textvTitle = textvTitle;
    this.vMoreRemark = vMoreRemark;
  }

  /**
   * Implementations store the model into mVm and schedule a rebind so the views reflect it; null
   * is accepted.
   */
  public abstract void setVm(@Nullable HouseSettingViewModel vm);

  @Nullable
  public HouseSettingViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the activity into mActivity; null is accepted and leaves the
   * activity-driven actions with no target.
   */
  public abstract void setActivity(@Nullable HouseInfoActivity activity);

  @Nullable
  public HouseInfoActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds while the house info layout resolves to a subclass of this binding.
    return (ActivityHouseInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree with no parent, such as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree detached, with no parent layout parameters.
    return (ActivityHouseInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_info, null, false, component);
  }

  public static ActivityHouseInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the house info layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityHouseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution is keyed on the layout resource id, so only views from this layout map to this
    // binding.
    return (ActivityHouseInfoBinding)bind(component, view, R.layout.activity_house_info);
  }
}
