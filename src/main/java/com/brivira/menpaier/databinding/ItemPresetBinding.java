/*
 * Declares the binding type for the item_preset layout. It has five non-null views handed in by a
 * subclass, two bindable strings, name and message, with abstract setters, and static factories
 * that inflate R.layout.item_preset or attach to an existing view. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one.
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
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ItemPresetBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnAdd;

  @NonNull
  public final ImageView imgvType;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textvMessage;

  @NonNull
  public final TextView textvName;

  @Bindable
  protected String mName;

  @Bindable
  protected String mMessage;

  /**
   * Each view reference is assigned once here and is final, so it stays valid for the life of the
   * binding.
   */
  protected ItemPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnAdd, ImageView imgvType, View line, TextView textvMessage,
      TextView textvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.imgvType = imgvType;
    this.line = line;
    this.textvMessage = textvMessage;
    this.textvName = textvName;
  }

  /**
   * Implementations decide how a new name reaches the views. getName returns whatever was last
   * stored in mName, which is null until set.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root immediately. Passing false only
    // borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPresetBinding>inflateInternal(inflater, R.layout.item_preset, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemPresetBinding>inflateInternal(inflater, R.layout.item_preset, null, false, component);
  }

  public static ItemPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_preset by casting the base class binding for that
    // layout id to this type.
    return (ItemPresetBinding)bind(component, view, R.layout.item_preset);
  }
}
