/*
 * Declares the binding for a recommended-house row: it exposes a set button, a count view and a
 * name view, and holds four bindable values: a count string, a styled SpannableString name, a
 * nullable name colour and the button's label. Static factories inflate
 * item_created_house_recommend or bind an existing view of that layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. Each setter is abstract, so
 * how a value reaches its view is left to the implementing class.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ItemCreatedHouseRecommendBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnSet;

  @NonNull
  public final TextView textvCount;

  @NonNull
  public final TextView textvName;

  @Bindable
  protected String mCount;

  /**
   * A SpannableString keeps text styling spans, unlike the plain strings used for count and label.
   */
  @Bindable
  protected SpannableString mName;

  /**
   * Boxed Integer so that no colour can be represented as null, distinct from any int value.
   */
  @Bindable
  protected Integer mNameColor;

  @Bindable
  protected String mSetText;

  /**
   * The three views are passed in once and stay final; only the bindable values change later.
   */
  protected ItemCreatedHouseRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubmitButton btnSet, TextView textvCount, TextView textvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSet = btnSet;
    this.textvCount = textvCount;
    this.textvName = textvName;
  }

  public abstract void setName(@Nullable SpannableString name);

  @Nullable
  public SpannableString getName() {
    return mName;
  }

  public abstract void setNameColor(@Nullable Integer nameColor);

  @Nullable
  public Integer getNameColor() {
    return mNameColor;
  }

  public abstract void setCount(@Nullable String count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  /**
   * Sets the set button's label; the matching getter returns whatever was last stored in mSetText.
   */
  public abstract void setSetText(@Nullable String setText);

  @Nullable
  public String getSetText() {
    return mSetText;
  }

  @NonNull
  public static ItemCreatedHouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreatedHouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemCreatedHouseRecommendBinding>inflateInternal(inflater, R.layout.item_created_house_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreatedHouseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreatedHouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is inflated detached with no parent layout params.
    return ViewDataBinding.<ItemCreatedHouseRecommendBinding>inflateInternal(inflater, R.layout.item_created_house_recommend, null, false, component);
  }

  public static ItemCreatedHouseRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreatedHouseRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call builds the binding registered for this layout id, so the cast succeeds
    // only for a view from item_created_house_recommend.
    return (ItemCreatedHouseRecommendBinding)bind(component, view, R.layout.item_created_house_recommend);
  }
}
