/*
 * Declares the abstract binding for the activity_contacts layout. It holds one final reference to
 * each of its id-bearing views, plus the view-model and activity variables, which a subclass
 * stores through the abstract setters. Static inflate and bind methods create or attach a binding
 * for R.layout.activity_contacts. The forms without a component pass DataBindingUtil's default
 * component on to the deprecated forms that take one explicitly.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivira.menpaier.R;
import com.brivira.menpaier.widget.LoadingView;

public abstract class ActivityContactsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnSearch;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.RadioGroup groupType;
    @NonNull
    public final android.widget.ImageView imgvSearch;
    @NonNull
    public final creation.widget.IndexView indexView;
    @NonNull
    public final android.view.View lineTitle;
    @NonNull
    public final android.view.View lineType;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final android.widget.RadioButton radioJia;
    @NonNull
    public final android.widget.RadioButton radioXiaoQuLi;
    @NonNull
    public final android.widget.RadioButton radioXiaoQuWai;
    @NonNull
    public final creation.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView textvContactsError;
    @NonNull
    public final android.widget.TextView textvSearchNull;
    @NonNull
    public final android.view.View vClean;
    /**
     * These are the layout's two variables. getVm and getActivity return whatever the subclass
     * setters stored, or null before any call.
     */
    @Bindable
    protected com.brivira.menpaier.model.ContactsViewModel mVm;
    @Bindable
    protected com.brivira.menpaier.view.ContactsActivity mActivity;

    /**
     * Receives views already resolved from the inflated tree, in parameter order. _localFieldCount
     * is the number of observable slots the subclass tracks, and it is passed on to
     * ViewDataBinding unchanged.
     */
    protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnSearch
        , android.support.constraint.ConstraintLayout clTitleBar
        , android.widget.EditText etSearch
        , android.widget.RadioGroup groupType
        , android.widget.ImageView imgvSearch
        , creation.widget.IndexView indexView
        , android.view.View lineTitle
        , android.view.View lineType
        , LoadingView lv
        , android.widget.RadioButton radioJia
        , android.widget.RadioButton radioXiaoQuLi
        , android.widget.RadioButton radioXiaoQuWai
        , creation.widget.RecyclerView rv
        , android.widget.TextView textvContactsError
        , android.widget.TextView textvSearchNull
        , android.view.View vClean
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.clTitleBar = clTitleBar;
        this.etSearch = etSearch;
        this.groupType = groupType;
        this.imgvSearch = imgvSearch;
        this.indexView = indexView;
        this.lineTitle = lineTitle;
        this.lineType = lineType;
        this.lv = lv;
        this.radioJia = radioJia;
        this.radioXiaoQuLi = radioXiaoQuLi;
        this.radioXiaoQuWai = radioXiaoQuWai;
        this.rv = rv;
        this.textvContactsError = textvContactsError;
        this.textvSearchNull = textvSearchNull;
        this.vClean = vClean;
    }
    /**
     * Left abstract. The getter below only returns the value an implementation stored in mVm.
     */
    public abstract void setVm(@Nullable com.brivira.menpaier.model.ContactsViewModel vm);
    @Nullable
    public com.brivira.menpaier.model.ContactsViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable com.brivira.menpaier.view.ContactsActivity activity);
    @Nullable
    public com.brivira.menpaier.view.ContactsActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the contacts layout, and its binding is cast to this type.
        return (ActivityContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attaching, so the returned tree is not added to any
        // parent.
        return (ActivityContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
    }
    /**
     * The view must come from an inflated activity_contacts layout, because the lookup is done
     * against that layout id.
     */
    public static ActivityContactsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for R.layout.activity_contacts to this type.
        return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
    }
}
