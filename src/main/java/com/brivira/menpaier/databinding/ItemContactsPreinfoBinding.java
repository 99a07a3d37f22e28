/*
 * Declares the binding for the pre-info contact row: it exposes the add button and name view,
 * keeps a PreInfo and a ContactsItemAdapter as bindable variables, and offers static factories
 * that inflate item_contacts_preinfo or bind a view already inflated from it. The factories
 * without a component argument use DataBindingUtil.getDefaultComponent(). The setters are abstract
 * and are left to an implementing class.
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
import com.brivira.menpaier.adapter.ContactsItemAdapter;
import com.brivira.menpaier.data.PreInfo;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ItemContactsPreinfoBinding extends ViewDataBinding {
  @NonNull
  public final SubmitButton btnAdd;

  @NonNull
  public final TextView textvName;

  @Bindable
  protected ContactsItemAdapter mAdapter;

  @Bindable
  protected PreInfo mInfo;

  /**
   * The view references are final and fixed at construction; only the bindable variables change
   * afterwards.
   */
  protected ItemContactsPreinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnAdd, TextView textvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.textvName = textvName;
  }

  public abstract void setAdapter(@Nullable ContactsItemAdapter adapter);

  @Nullable
  public ContactsItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setInfo(@Nullable PreInfo info);

  @Nullable
  public PreInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemContactsPreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsPreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactsPreinfoBinding>inflateInternal(inflater, R.layout.item_contacts_preinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactsPreinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsPreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached row with no parent layout params.
    return ViewDataBinding.<ItemContactsPreinfoBinding>inflateInternal(inflater, R.layout.item_contacts_preinfo, null, false, component);
  }

  public static ItemContactsPreinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactsPreinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_contacts_preinfo, because the base bind
    // call builds the binding registered for that layout id.
    return (ItemContactsPreinfoBinding)bind(component, view, R.layout.item_contacts_preinfo);
  }
}
