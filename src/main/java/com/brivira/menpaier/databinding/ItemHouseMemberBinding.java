/*
 * Declares the view references for the house-member item: an avatar image, a time container, and
 * name, sub-name and phone text views. It also declares three bindable values: a Member, a
 * sub-name string and a phone string. The setters are abstract and left to the subclass, and each
 * getter returns the value last stored, null before any set. Static inflate and bind methods
 * produce an instance for the item_house_member layout, using the default binding component unless
 * one is passed.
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
import android.widget.LinearLayout;

import com.brivira.menpaier.R;
import com.brivira.menpaier.data.Member;

import creation.widget.TextView;

public abstract class ItemHouseMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvAvatar;
  @NonNull
  public final LinearLayout llTime;
  /**
   * textvName and textvSubName use creation.widget.TextView, while textvPhone uses the plain
   * android.widget.TextView; the subclass must cast the mapped views to these exact types.
   */
  @NonNull
  public final TextView textvName;
  @NonNull
  public final android.widget.TextView textvPhone;
  @NonNull
  public final TextView textvSubName;
  @Bindable
  protected Member mInfo;
  @Bindable
  protected String mSubName;
  @Bindable
  protected String mPhone;

  /**
   * Each view is stored as passed in, and the local field count goes straight to ViewDataBinding.
   */
  protected ItemHouseMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvAvatar, LinearLayout llTime, TextView textvName, android.widget.TextView textvPhone,
      TextView textvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvAvatar = imgvAvatar;
    this.llTime = llTime;
    this.textvName = textvName;
    this.textvPhone = textvPhone;
    this.textvSubName = textvSubName;
  }

  public abstract void setInfo(@Nullable Member Info);

  @Nullable
  public Member getInfo() {
    return mInfo;
  }

  public abstract void setSubName(@Nullable String SubName);

  @Nullable
  public String getSubName() {
    return mSubName;
  }

  public abstract void setPhone(@Nullable String Phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  @NonNull
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; with attachToRoot true the row is added to root, and
    // with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding that belongs to
    // R.layout.item_house_member.
    return (ItemHouseMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_house_member, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params.
    return (ItemHouseMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_house_member, null, false, bindingComponent);
  }
  public static ItemHouseMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemHouseMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to a view that is already inflated from item_house_member rather than inflating a
    // new one.
    return (ItemHouseMemberBinding)bind(bindingComponent, view, R.layout.item_house_member);
  }
}
