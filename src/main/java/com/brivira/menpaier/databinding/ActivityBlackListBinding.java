/*
 * Abstract binding for the black list screen layout. It holds the title bar, loading view, refresh
 * layout and list as final fields passed in by the subclass constructor. It also has two @Bindable
 * variables, a BlackListViewModel and a BlackListActivity, whose setters the subclass implements
 * and whose getters return the stored fields. The static inflate and bind methods build the
 * binding from R.layout.activity_black_list, and the shorter overloads use DataBindingUtil's
 * default component.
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

public abstract class ActivityBlackListBinding extends ViewDataBinding {

    protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clTitleBar
        , com.brivira.menpaier.widget.LoadingView lv
        , creation.widget.RefreshLayout refreshLayout
        , creation.widget.RecyclerView rv
        ) {
        // The base class gets the observable slot count before the view fields are set;
        // ActivityBlackListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.lv = lv;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }
    //[Variables]
    @Bindable
    protected com.brivira.menpaier.model.BlackListViewModel mVm;
    @Bindable
    protected com.brivira.menpaier.view.BlackListActivity mActivity;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final com.brivira.menpaier.widget.LoadingView lv;
    @NonNull
    public final creation.widget.RefreshLayout refreshLayout;
    @NonNull
    public final creation.widget.RecyclerView rv;
    //[Setters][Getters]
    public abstract void setVm(@Nullable com.brivira.menpaier.model.BlackListViewModel Vm);
    /**
     * The subclass implementation also flags a change and requests a rebind.
     */
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.BlackListActivity Activity);
    /**
     * Both getters return the value last passed to the matching setter, or null before any call.
     */
    @Nullable
    public com.brivira.menpaier.model.BlackListViewModel getVm() {
        return mVm;
    }
    @Nullable
    public com.brivira.menpaier.view.BlackListActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated view and becomes its parent only when
        // attachToRoot is true.
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, null, false, bindingComponent);
    }
    public static ActivityBlackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a hierarchy inflated from R.layout.activity_black_list, because
        // the result is cast to this type.
        return (ActivityBlackListBinding)bind(bindingComponent, view, R.layout.activity_black_list);
    }
}
