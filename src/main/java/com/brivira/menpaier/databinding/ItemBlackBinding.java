/*
 * Declares the view references and bindable variables of the item_black layout, plus the static
 * entry points that build a binding for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_black, and the bind overloads end in the base
 * bind with the same layout id. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The getters return what the concrete subclass's setters
 * last stored.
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
import com.brivira.menpaier.adapter.BlackItemAdapter;
import com.brivira.menpaier.data.Black;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ItemBlackBinding extends ViewDataBinding {
    @NonNull
    public final SubmitButton btnRemove;
    /**
     * Bindable variables are set through the abstract setters below, which the concrete class
     * implements to record which view needs updating and to schedule a rebind.
     */
    @Bindable
    protected BlackItemAdapter mAdapter;
    @Bindable
    protected Black mInfo;
    @NonNull
    public final MultipleAvatarView mav;
    @Bindable
    protected SpannableString mName;
    @Bindable
    protected SpannableString mSubName;
    @NonNull
    public final TextView textvName;
    @NonNull
    public final TextView textvSubName;

    /**
     * The views are stored as given; the concrete class passes them in this order from its lookup
     * array, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemBlackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SubmitButton btnRemove
        , MultipleAvatarView mav
        , TextView textvName
        , TextView textvSubName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemove = btnRemove;
        this.mav = mav;
        this.textvName = textvName;
        this.textvSubName = textvSubName;
    }
    //getters and abstract setters
    public abstract void setAdapter(@Nullable BlackItemAdapter Adapter);
    @Nullable
    public BlackItemAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setInfo(@Nullable Black Info);
    @Nullable
    public Black getInfo() {
        return mInfo;
    }
    public abstract void setName(@Nullable SpannableString Name);
    @Nullable
    public SpannableString getName() {
        return mName;
    }
    public abstract void setSubName(@Nullable SpannableString SubName);
    @Nullable
    public SpannableString getSubName() {
        return mSubName;
    }
    // static binding methods
    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object  bindingComponent) {
        // With a null parent and attachToParent false, the root is returned unattached and gets no
        // layout parameters from a parent.
        return (ItemBlackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_black, null, false, bindingComponent);
    }
    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object  bindingComponent) {
        return (ItemBlackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_black, parent, attachToParent, bindingComponent);
    }
    public static ItemBlackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBlackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for an existing view tree by the layout id R.layout.item_black and
        // casts it to this type.
        return (ItemBlackBinding)bind(bindingComponent, view, R.layout.item_black);
    }
}
