/*
 * Base binding for the item_contacts layout, exposing an add button and a name text view plus
 * three bindable variables: an adapter, a Contacts record and the add-button text. Callers get
 * instances through the static inflate and bind factories, which pass the item_contacts layout id
 * to ViewDataBinding. A concrete subclass supplies the views to the protected constructor and
 * implements the three abstract setters; each getter only returns the protected field that setter
 * fills.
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
import com.brivira.menpaier.widget.SubmitButton;

import creation.utils.Contacts;

public abstract class ItemContactsBinding extends ViewDataBinding {
    /**
     * Typed as the app's SubmitButton, so the view at this id in item_contacts must be that class.
     */
    @NonNull
    public final SubmitButton btnAdd;
    @NonNull
    public final TextView textvName;

    @Bindable
    protected ContactsItemAdapter mAdapter;
    @Bindable
    protected Contacts mInfo;
    /**
     * A plain String variable rather than a model object, held separately from mInfo; null until
     * setAddText runs.
     */
    @Bindable
    protected String mAddText;

    /**
     * The subclass locates and casts both views before calling this constructor.
     */
    protected ItemContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setInfo(@Nullable Contacts info);

    @Nullable
    public Contacts getInfo() {
        return mInfo;
    }

    /**
     * Abstract like the other setters, so the subclass decides whether a new label schedules a
     * rebind.
     */
    public abstract void setAddText(@Nullable String addText);

    @Nullable
    public String getAddText() {
        return mAddText;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false the caller adds the
     * returned root to a parent.
     */
    @NonNull
    public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, so the built hierarchy always matches btnAdd and textvName.
        return (ItemContactsBinding)ViewDataBinding.<ItemContactsBinding>inflateInternal(inflater, R.layout.item_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent leaves the root without layout parameters from a container.
        return (ItemContactsBinding)ViewDataBinding.<ItemContactsBinding>inflateInternal(inflater, R.layout.item_contacts, null, false, bindingComponent);
    }
    public static ItemContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContactsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view must be the root of an item_contacts hierarchy, since that layout id is
        // passed to bind.
        return (ItemContactsBinding)bind(bindingComponent, view, R.layout.item_contacts);
    }
}
