/*
 * Declares the view references and the bindable name for the friends-member item layout. It also
 * provides static factories that either inflate that layout or attach to an existing view, and
 * that return the binding cast to this type. Storing the name is left to the subclass; getName
 * returns whatever was last stored, null before any set.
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
import android.widget.TextView;

import com.brivira.menpaier.R;

public abstract class ItemFriendsMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvAvatar;
  @NonNull
  public final TextView textvName;
  @Bindable
  protected String mName;

  protected ItemFriendsMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgvAvatar, TextView textvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvAvatar = imgvAvatar;
    this.textvName = textvName;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemFriendsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot true the inflated views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFriendsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal chooses the binding class that belongs to R.layout.item_friends_member, and
    // the cast assumes that class extends this one.
    return (ItemFriendsMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_friends_member, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemFriendsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFriendsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not attached and gets no
    // layout params from a parent.
    return (ItemFriendsMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_friends_member, null, false, bindingComponent);
  }
  public static ItemFriendsMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemFriendsMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that has already been inflated from this layout, instead of inflating a new
    // one.
    return (ItemFriendsMemberBinding)bind(bindingComponent, view, R.layout.item_friends_member);
  }
}
