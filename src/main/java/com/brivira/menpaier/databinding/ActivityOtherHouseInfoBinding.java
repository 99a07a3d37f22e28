/*
 * Declares the binding for the activity_other_house_info layout: it holds five views found in that
 * layout plus the vm and activity variables, and leaves the setters to a subclass. The static
 * inflate and bind factories hand the layout id to ViewDataBinding and cast the result to this
 * type. Overloads without a component use the default component from DataBindingUtil.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.brivira.menpaier.R;

public abstract class ActivityOtherHouseInfoBinding extends android.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected com.brivira.menpaier.model.OtherHouseInfoViewModel mVm;
    /**
     * Subclass setters assign these fields; the getters below return them as stored, null until
     * set.
     */
    @Bindable
    protected com.brivira.menpaier.view.OtherHouseInfoActivity mActivity;
    @NonNull
    public final ConstraintLayout clMore;
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final com.brivira.menpaier.widget.LoadingView lv;
    @NonNull
    public final creation.widget.RecyclerView rv;

    /**
     * _localFieldCount tells the base how many observable fields the subclass tracks; the five
     * views come from the subclass's mapped bindings array and are kept as given.
     */
    protected ActivityOtherHouseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clMore
        , ConstraintLayout clTitleBar
        , android.widget.LinearLayout llInfo
        , com.brivira.menpaier.widget.LoadingView lv
        , creation.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMore = clMore;
        this.clTitleBar = clTitleBar;
        this.llInfo = llInfo;
        this.lv = lv;
        this.rv = rv;
    }
    /**
     * Abstract so the subclass decides which dirty bits to set and whether to rebind.
     */
    public abstract void setVm(@Nullable com.brivira.menpaier.model.OtherHouseInfoViewModel Vm);
    @Nullable
    public com.brivira.menpaier.model.OtherHouseInfoViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.OtherHouseInfoActivity Activity);
    @Nullable
    public com.brivira.menpaier.view.OtherHouseInfoActivity getActivity() {
        return mActivity;
    }





    @NonNull
    public static ActivityOtherHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtherHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and builds
        // its binding; the cast expects the binding made for this layout id to be this type.
        return (ActivityOtherHouseInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_house_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtherHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the view is inflated without being attached, and the caller
        // adds it to a parent.
        return (ActivityOtherHouseInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_house_info, null, false, bindingComponent);
    }
    public static ActivityOtherHouseInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOtherHouseInfoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating one, using the same layout id
        // to choose the binding.
        return (ActivityOtherHouseInfoBinding)bind(bindingComponent, view, R.layout.activity_other_house_info);
    }
}
