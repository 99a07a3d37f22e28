/*
 * Declares the binding type for the item_team_select layout. It holds four non-null views from a
 * subclass, with the name shown in a TextView from the creation.widget package rather than
 * android.widget. It also has bindable adapter and member info with abstract setters, and static
 * factories that inflate R.layout.item_team_select or attach to an existing view. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.TeamSelectItemAdapter;
import com.brivira.menpaier.data.MemberInfo;

import creation.widget.TextView;

public abstract class ItemTeamSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvAvatar;

  @NonNull
  public final ImageView imgvTag;

  @NonNull
  public final View line;

  /**
   * This is the creation.widget TextView type. The subclass casts slot 3 to it, so a view of any
   * other class at that id makes construction throw ClassCastException.
   */
  @NonNull
  public final TextView textvName;

  /**
   * Protected so the subclass setter can write it. getAdapter returns the stored reference, which
   * is null until set.
   */
  @Bindable
  protected TeamSelectItemAdapter mAdapter;

  @Bindable
  protected MemberInfo mInfo;

  /**
   * Each final view field is assigned once here, right after the base class constructor runs.
   */
  protected ItemTeamSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvAvatar, ImageView imgvTag, View line, TextView textvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvAvatar = imgvAvatar;
    this.imgvTag = imgvTag;
    this.line = line;
    this.textvName = textvName;
  }

  public abstract void setAdapter(@Nullable TeamSelectItemAdapter adapter);

  @Nullable
  public TeamSelectItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setInfo(@Nullable MemberInfo info);

  @Nullable
  public MemberInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root view to its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_team_select through ViewDataBinding and returns the result as this
    // type.
    return ViewDataBinding.<ItemTeamSelectBinding>inflateInternal(inflater, R.layout.item_team_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeamSelectBinding>inflateInternal(inflater, R.layout.item_team_select, null, false, component);
  }

  public static ItemTeamSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class binding for item_team_select to this type for a view inflated
    // elsewhere.
    return (ItemTeamSelectBinding)bind(component, view, R.layout.item_team_select);
  }
}
