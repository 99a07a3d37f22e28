/*
 * Declares the typed view fields and the two bindable variables, a HomeActivity and a
 * HouseListFragment, for the fragment_house_list layout, plus static factories to inflate or bind
 * it. A concrete subclass supplies the 14 view references through the protected constructor and
 * implements setHome and setFragment, which write mHome and mFragment for the getters to return.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those pass the layout id to ViewDataBinding, which creates the matching binding.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.view.HomeActivity;
import com.brivira.menpaier.view.HouseListFragment;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.MultipleAvatarView;

import creation.widget.RecyclerView;

/**
 * Abstract because the variable setters are left to the subclass; callers hold this type and
 * receive the subclass from the factories.
 */
public abstract class FragmentHouseListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierHouse;

  @NonNull
  public final ConstraintLayout clCreatedHouse;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LoadingView lvHouse;

  @NonNull
  public final LoadingView lvPreset;

  @NonNull
  public final MultipleAvatarView mav;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final TextView textvCreatedHouse;

  @NonNull
  public final TextView textvName;

  /**
   * The imported TextView is the android.widget one, so this different TextView class has to be
   * written out in full.
   */
  @NonNull
  public final creation.widget.TextView textvPreview;

  @NonNull
  public final creation.widget.TextView textvTag;

  @NonNull
  public final View vCreatedHouse;

  @Bindable
  protected HomeActivity mHome;

  @Bindable
  protected HouseListFragment mFragment;

  /**
   * Order is significant. lvHouse and lvPreset, rvHouse and rvPreset, and textvCreatedHouse and
   * textvName are pairs of the same type, so swapping either member of a pair would still compile
   * but wire the wrong views.
   */
  protected FragmentHouseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierHouse, ConstraintLayout clCreatedHouse, ConstraintLayout clTitleBar,
      View lineTitle, LoadingView lvHouse, LoadingView lvPreset, MultipleAvatarView mav,
      RecyclerView rvHouse, RecyclerView rvPreset, TextView textvCreatedHouse, TextView textvName,
      creation.widget.TextView textvPreview,
      creation.widget.TextView textvTag, View vCreatedHouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierHouse = barrierHouse;
    this.clCreatedHouse = clCreatedHouse;
    this.clTitleBar = clTitleBar;
    this.lineTitle = lineTitle;
    this.lvHouse = lvHouse;
    this.lvPreset = lvPreset;
    this.mav = mav;
    this.rvHouse = rvHouse;
    this.rvPreset = rvPreset;
    this.textvCreatedHouse = textvCreatedHouse;
    this.textvName = textvName;
    this.textvPreview = textvPreview;
    this.textvTag = textvTag;
    this.vCreatedHouse = vCreatedHouse;
  }

  /**
   * The subclass decides whether setting this also marks the binding dirty and requests a rebind.
   */
  public abstract void setHome(@Nullable HomeActivity home);

  @Nullable
  public HomeActivity getHome() {
    return mHome;
  }

  public abstract void setFragment(@Nullable HouseListFragment fragment);

  @Nullable
  public HouseListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal returns, which keeps the generic
    // type correct.
    return ViewDataBinding.<FragmentHouseListBinding>inflateInternal(inflater, R.layout.fragment_house_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot mean the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentHouseListBinding>inflateInternal(inflater, R.layout.fragment_house_list, null, false, component);
  }

  public static FragmentHouseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding class.
    return (FragmentHouseListBinding)bind(component, view, R.layout.fragment_house_list);
  }
}
