/*
 * Exposes the views of the activity_avatar_list layout as final fields: a SubmitButton, a
 * LoadingView, two ImageViews, a GridLayout, a TextView and three ConstraintLayouts. It also keeps
 * bindable references to the avatar list view model and its activity. The setters are abstract, so
 * change tracking and rebinding belong to a concrete subclass. Instances come from the static
 * inflate overloads, which inflate R.layout.activity_avatar_list, or from bind, which wraps a view
 * that already holds that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component.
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
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.AvatarListViewModel;
import com.brivira.menpaier.view.AvatarListActivity;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ActivityAvatarListBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnSubmit;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * This is the framework android.widget.GridLayout, not the support-library GridLayout used by
   * the team chat binding.
   */
  @NonNull
  public final GridLayout gl;

  @NonNull
  public final ImageView imgv;

  @NonNull
  public final ImageView imgvSelect;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final TextView textvAvatarTag;

  /**
   * getVm returns this field; the subclass's setVm assigns it.
   */
  @Bindable
  protected AvatarListViewModel mVm;

  @Bindable
  protected AvatarListActivity mActivity;

  /**
   * Each view argument is stored unchanged in the field of the same name, with no checks, so the
   * caller must pass the located views in this parameter order.
   */
  protected ActivityAvatarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnSubmit, ConstraintLayout clList, ConstraintLayout clSelect,
      ConstraintLayout clTitleBar, GridLayout gl, ImageView imgv, ImageView imgvSelect,
      LoadingView lv, TextView textvAvatarTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clList = clList;
    this.clSelect = clSelect;
    this.clTitleBar = clTitleBar;
    this.gl = gl;
    this.imgv = imgv;
    this.imgvSelect = imgvSelect;
    this.lv = lv;
    this.textvAvatarTag = textvAvatarTag;
  }

  public abstract void setVm(@Nullable AvatarListViewModel vm);

  @Nullable
  public AvatarListViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract, like setVm, so the subclass controls whether a new activity triggers a rebind.
   */
  public abstract void setActivity(@Nullable AvatarListActivity activity);

  @Nullable
  public AvatarListActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
   * inflated hierarchy is added to root.
   */
  @NonNull
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAvatarListBinding>inflateInternal(inflater, R.layout.activity_avatar_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAvatarListBinding>inflateInternal(inflater, R.layout.activity_avatar_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_avatar_list layout.
   */
  public static ActivityAvatarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; the cast assumes bind returns a binding
   * of this type.
   */
  @Deprecated
  public static ActivityAvatarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAvatarListBinding)bind(component, view, R.layout.activity_avatar_list);
  }
}
