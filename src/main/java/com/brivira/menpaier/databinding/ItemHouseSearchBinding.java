/*
 * Declares the row binding for item_house_search. It keeps the add button, avatar view, name text
 * and chain view found in that layout, plus four bindable values (adapter, info, addEnabled,
 * addText) that a subclass stores and applies. Callers obtain an instance through the static
 * inflate or bind helpers, which go through ViewDataBinding with that layout resource, and then
 * push values through the abstract setters. Each getter returns just the last stored field.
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

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.HouseSearchItemAdapter;
import com.brivira.menpaier.data.SearchHouse;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

import creation.widget.TextView;

public abstract class ItemHouseSearchBinding extends ViewDataBinding {
    @NonNull
    public final SubmitButton btnAdd;
    @NonNull
    public final MultipleAvatarView mav;
    @NonNull
    public final TextView textvName;
    @NonNull
    public final View vChain;
    @Bindable
    protected HouseSearchItemAdapter mAdapter;
    @Bindable
    protected SearchHouse mInfo;
    @Bindable
    protected Boolean mAddEnabled;
    @Bindable
    protected String mAddText;

    /**
     * The view arguments arrive already cast from the bindings array and are kept in final fields
     * for the binding's life. The subclass passes 0 as _localFieldCount because it observes no
     * fields.
     */
    protected ItemHouseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SubmitButton btnAdd
        , MultipleAvatarView mav
        , TextView textvName
        , View vChain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.mav = mav;
        this.textvName = textvName;
        this.vChain = vChain;
    }

    /**
     * Each setter is left to the subclass, which pairs the stored value with its dirty bit and a
     * rebind request.
     */
    public abstract void setAdapter(@Nullable HouseSearchItemAdapter adapter);

    @Nullable
    public HouseSearchItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setInfo(@Nullable SearchHouse info);

    @Nullable
    public SearchHouse getInfo() {
        return mInfo;
    }

    public abstract void setAddEnabled(@Nullable Boolean addEnabled);

    @Nullable
    public Boolean getAddEnabled() {
        return mAddEnabled;
    }

    public abstract void setAddText(@Nullable String addText);

    @Nullable
    public String getAddText() {
        return mAddText;
    }

    @NonNull
    public static ItemHouseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and attachToRoot has the usual LayoutInflater
        // meaning of adding the row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHouseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if this layout resource maps to this binding type.
        return (ItemHouseSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_house_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHouseSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated unattached, because the overload below passes null
        // and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHouseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemHouseSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_house_search, null, false, bindingComponent);
    }
    /**
     * Works on a view already inflated from item_house_search rather than inflating a new one.
     */
    public static ItemHouseSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHouseSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemHouseSearchBinding)bind(bindingComponent, view, R.layout.item_house_search);
    }
}
