/*
 * Declares the binding type for the house-name layout: four views fixed at construction and an
 * activity that a subclass stores through an abstract setter. Static factories either inflate
 * R.layout.activity_house_name or bind a view already inflated from it. The non-deprecated
 * overloads only add the library's default binding component and delegate to the deprecated ones.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivira.menpaier.R;
import com.brivira.menpaier.view.HouseNameActivity;

public abstract class ActivityHouseNameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPage0;
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final EditText etRoom;
    @NonNull
    public final View vPage0Background;
    /**
     * Unlike the house-member binding, only an activity is bindable here; there is no view model
     * field.
     */
    @Bindable
    protected HouseNameActivity mActivity;

    /**
     * Arguments are assigned in the order declared; clPage0 and clTitleBar share a type, so
     * swapping them would compile yet bind each field to the other view.
     */
    protected ActivityHouseNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPage0, ConstraintLayout clTitleBar, EditText etRoom, View vPage0Background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPage0 = clPage0;
        this.clTitleBar = clTitleBar;
        this.etRoom = etRoom;
        this.vPage0Background = vPage0Background;
    }

    public abstract void setActivity(@Nullable HouseNameActivity activity);

    @Nullable
    public HouseNameActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHouseNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHouseNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityHouseNameBinding>inflateInternal(inflater, R.layout.activity_house_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHouseNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHouseNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root has no parent yet.
        return ViewDataBinding.<ActivityHouseNameBinding>inflateInternal(inflater, R.layout.activity_house_name, null, false, bindingComponent);
    }

    public static ActivityHouseNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHouseNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view inflated from activity_house_name, then casts
        // it to this type.
        return (ActivityHouseNameBinding) bind(bindingComponent, view, R.layout.activity_house_name);
    }
}
