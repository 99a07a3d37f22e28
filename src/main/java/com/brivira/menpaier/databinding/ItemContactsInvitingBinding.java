/*
 * Declares the binding for the inviting-contact row: it holds the add button and the name view,
 * keeps a contact and an InvitingCommunityItemAdapter as bindable variables, and offers static
 * factories that inflate the layout or bind an existing view. Every factory ends in a call naming
 * R.layout.item_contacts_inviting. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the implementing class
 * decides how a new value reaches the views.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.InvitingCommunityItemAdapter;
import com.brivira.menpaier.widget.SubmitButton;

import creation.utils.Contacts;

public abstract class ItemContactsInvitingBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnAdd;

  @NonNull
  public final TextView textvName;

  @Bindable
  protected InvitingCommunityItemAdapter mAdapter;

  @Bindable
  protected Contacts mInfo;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the two views come
   * from the caller's mapped view array.
   */
  protected ItemContactsInvitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnAdd, TextView textvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.textvName = textvName;
  }

  public abstract void setAdapter(@Nullable InvitingCommunityItemAdapter adapter);

  @Nullable
  public InvitingCommunityItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setInfo(@Nullable Contacts info);

  @Nullable
  public Contacts getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemContactsInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactsInvitingBinding>inflateInternal(inflater, R.layout.item_contacts_inviting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactsInvitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without a parent's layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ItemContactsInvitingBinding>inflateInternal(inflater, R.layout.item_contacts_inviting, null, false, component);
  }

  public static ItemContactsInvitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactsInvitingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call creates the binding registered for this layout id, so the cast holds only
    // for a view inflated from item_contacts_inviting.
    return (ItemContactsInvitingBinding)bind(component, view, R.layout.item_contacts_inviting);
  }
}
