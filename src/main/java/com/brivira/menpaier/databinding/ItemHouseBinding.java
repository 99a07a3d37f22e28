/*
 * Holds references to the views of the house item: a check image, a divider line, a
 * multiple-avatar view, name and red text views, and a clickable vRoot. It also holds three
 * bindable values: an adapter, a House and a background color. The setters are abstract and left
 * to the subclass, and each getter returns the last stored value, null before any set. Static
 * inflate and bind methods create the binding for the item_house layout or attach it to an
 * existing view, using the default component unless one is passed.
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
import com.brivira.menpaier.adapter.HouseItemAdapter;
import com.brivira.menpaier.data.House;
import com.brivira.menpaier.widget.MultipleAvatarView;

import creation.widget.TextView;

public abstract class ItemHouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvChecked;
  @NonNull
  public final View line;
  @NonNull
  public final MultipleAvatarView mav;
  /**
   * Typed as creation.widget.TextView, while textvRed is a plain android.widget.TextView; the
   * subclass casts the mapped views to exactly these types.
   */
  @NonNull
  public final TextView textvName;
  @NonNull
  public final android.widget.TextView textvRed;
  @NonNull
  public final View vRoot;
  /**
   * Read when the row is clicked or long-clicked, so replacing it changes where later events go.
   */
  @Bindable
  protected HouseItemAdapter mAdapter;
  @Bindable
  protected House mInfo;
  /**
   * A color int; the subclass treats null as 0 when it builds the background drawable.
   */
  @Bindable
  protected Integer mBackground;

  protected ItemHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvChecked, View line, MultipleAvatarView mav, TextView textvName,
      android.widget.TextView textvRed, View vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvChecked = imgvChecked;
    this.line = line;
    this.mav = mav;
    this.textvName = textvName;
    this.textvRed = textvRed;
    this.vRoot = vRoot;
  }

  public abstract void setAdapter(@Nullable HouseItemAdapter Adapter);

  @Nullable
  public HouseItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setInfo(@Nullable House Info);

  @Nullable
  public House getInfo() {
    return mInfo;
  }

  public abstract void setBackground(@Nullable Integer Background);

  @Nullable
  public Integer getBackground() {
    return mBackground;
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding that belongs to
    // R.layout.item_house.
    return (ItemHouseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_house, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is detached and has no parent layout params.
    return (ItemHouseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_house, null, false, bindingComponent);
  }
  public static ItemHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemHouseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to a view that is already inflated from item_house and does not inflate again.
    return (ItemHouseBinding)bind(bindingComponent, view, R.layout.item_house);
  }
}
