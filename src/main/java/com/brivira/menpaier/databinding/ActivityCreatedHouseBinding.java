/*
 * Declares the typed binding for the created-house layout: four view fields taken from the layout,
 * the view-model and activity variables, and static factories that inflate or bind the layout and
 * cast the result. The setters are abstract, so a generated subclass supplies the code that stores
 * each variable and schedules a rebind; the getters just return the protected fields.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.CreatedHouseViewModel;
import com.brivira.menpaier.view.CreatedHouseActivity;

/**
 * app:layout="@layout/activity_created_house"
 */
public abstract class ActivityCreatedHouseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clPage0;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.EditText etRoom;
    @NonNull
    public final android.view.View vPage0Background;
    @Bindable
    protected CreatedHouseViewModel mVm;
    @Bindable
    protected CreatedHouseActivity mActivity;

    /**
     * _localFieldCount sizes the base class's table of observed fields for this layout.
     */
    protected ActivityCreatedHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.constraint.ConstraintLayout clPage0, android.support.constraint.ConstraintLayout clTitleBar,
        android.widget.EditText etRoom, android.view.View vPage0Background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPage0 = clPage0;
        this.clTitleBar = clTitleBar;
        this.etRoom = etRoom;
        this.vPage0Background = vPage0Background;
    }
    public abstract void setVm(@Nullable CreatedHouseViewModel vm);
    @Nullable
    public CreatedHouseViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable CreatedHouseActivity activity);
    @Nullable
    public CreatedHouseActivity getActivity() {
        return mActivity;
    }

    /**
     * Uses the default component from DataBindingUtil; attachToRoot true adds the inflated view to
     * root.
     */
    @NonNull
    public static ActivityCreatedHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreatedHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_created_house and returns the binding made
        // for it, so the cast depends on that layout being the one this class serves.
        return (ActivityCreatedHouseBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_created_house, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreatedHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreatedHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (ActivityCreatedHouseBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_created_house, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_created_house, using the default component.
     */
    public static ActivityCreatedHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreatedHouseBinding bind(@NonNull View view, @Nullable java.lang.Object bindingComponent) {
        return (ActivityCreatedHouseBinding)bind(bindingComponent, view, R.layout.activity_created_house);
    }
}
