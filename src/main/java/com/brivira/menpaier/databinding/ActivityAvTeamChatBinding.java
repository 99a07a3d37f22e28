/*
 * Exposes the views of the activity_av_team_chat layout as final fields and holds two bindable
 * references, a view model and the activity, for a subclass to fill. Callers get an instance by
 * inflating the layout through one of the static inflate overloads, or by wrapping an already
 * inflated view with bind. Every path ends in ViewDataBinding's inflateInternal or bind, keyed by
 * R.layout.activity_av_team_chat. The constructor receives each view after the subclass has
 * located it and stores it, so each field is set once and is final.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.AVTeamChatViewModel;
import com.brivira.menpaier.view.AVTeamChatActivity;

/**
 * The two setters are left abstract, so the concrete subclass decides whether assigning a variable
 * marks the layout for rebinding.
 */
public abstract class ActivityAvTeamChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final GridLayout gl;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final RelativeLayout rlHangup;

  @NonNull
  public final RelativeLayout rlMicrophone;

  @NonNull
  public final RelativeLayout rlSwitchCamera;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final TextView textvCall;

  @NonNull
  public final TextView textvCallNo;

  @NonNull
  public final TextView textvCallYes;

  @NonNull
  public final TextView textvTime;

  @NonNull
  public final View vCamera;

  @NonNull
  public final View vHangup;

  @NonNull
  public final View vMicrophone;

  @NonNull
  public final View vSwitchCamera;

  @NonNull
  public final View vVolume;

  /**
   * Backs getVm; the subclass's setVm assigns it.
   */
  @Bindable
  protected AVTeamChatViewModel mVm;

  @Bindable
  protected AVTeamChatActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments arrive in field order,
   * which differs from the slot order the subclass uses to find them.
   */
  protected ActivityAvTeamChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCall, ConstraintLayout clMain, GridLayout gl, RelativeLayout rlCamera,
      RelativeLayout rlHangup, RelativeLayout rlMicrophone, RelativeLayout rlSwitchCamera,
      RelativeLayout rlVolume, TextView textvCall, TextView textvCallNo, TextView textvCallYes,
      TextView textvTime, View vCamera, View vHangup, View vMicrophone, View vSwitchCamera,
      View vVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCall = clCall;
    this.clMain = clMain;
    this.gl = gl;
    this.rlCamera = rlCamera;
    this.rlHangup = rlHangup;
    this.rlMicrophone = rlMicrophone;
    this.rlSwitchCamera = rlSwitchCamera;
    this.rlVolume = rlVolume;
    this.textvCall = textvCall;
    this.textvCallNo = textvCallNo;
    this.textvCallYes = textvCallYes;
    this.textvTime = textvTime;
    this.vCamera = vCamera;
    this.vHangup = vHangup;
    this.vMicrophone = vMicrophone;
    this.vSwitchCamera = vSwitchCamera;
    this.vVolume = vVolume;
  }

  public abstract void setVm(@Nullable AVTeamChatViewModel vm);

  @Nullable
  public AVTeamChatViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable AVTeamChatActivity activity);

  @Nullable
  public AVTeamChatActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated root is not added to it.
   */
  @NonNull
  public static ActivityAvTeamChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvTeamChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAvTeamChatBinding>inflateInternal(inflater, R.layout.activity_av_team_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityAvTeamChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvTeamChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAvTeamChatBinding>inflateInternal(inflater, R.layout.activity_av_team_chat, null, false, component);
  }

  /**
   * The view must already hold the activity_av_team_chat layout.
   */
  public static ActivityAvTeamChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; the cast assumes bind returns a binding
   * of this type.
   */
  @Deprecated
  public static ActivityAvTeamChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAvTeamChatBinding)bind(component, view, R.layout.activity_av_team_chat);
  }
}
