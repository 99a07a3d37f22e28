/*
 * Abstract binding for the house-info update layout: it exposes eight views as public final fields
 * and stores a bindable UpdateHouseInfoViewModel and UpdateHouseInfoActivity for a concrete
 * subclass to use. Static inflate and bind methods tie it to the activity_update_house_info
 * layout. The variable setters are abstract, so the subclass decides how a new value reaches the
 * views, while the getters just return the stored references.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.model.UpdateHouseInfoViewModel;
import com.brivira.menpaier.view.UpdateHouseInfoActivity;

public abstract class ActivityUpdateHouseInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etRoom;
    @NonNull
    public final LinearLayout llRoom;
    @NonNull
    public final RelativeLayout rlRemark;
    @NonNull
    public final TextView textvCommunity;
    @NonNull
    public final TextView textvDistrict;
    @NonNull
    public final View vPage0Background;
    /**
     * Both variables stay null until their setters run, so getVm and getActivity may return null.
     */
    @Bindable
    protected UpdateHouseInfoViewModel mVm;
    @Bindable
    protected UpdateHouseInfoActivity mActivity;

    protected ActivityUpdateHouseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar
        , EditText etRemark
        , EditText etRoom
        , LinearLayout llRoom
        , RelativeLayout rlRemark
        , TextView textvCommunity
        , TextView textvDistrict
        , View vPage0Background
        ) {
        // The super constructor receives the count of observable fields the subclass tracks; the
        // view references are then stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.etRemark = etRemark;
        this.etRoom = etRoom;
        this.llRoom = llRoom;
        this.rlRemark = rlRemark;
        this.textvCommunity = textvCommunity;
        this.textvDistrict = textvDistrict;
        this.vPage0Background = vPage0Background;
    }
    /**
     * Declared abstract, so the concrete binding decides how setting the view model updates the
     * views.
     */
    public abstract void setVm(@Nullable UpdateHouseInfoViewModel Vm);

    @Nullable
    public UpdateHouseInfoViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable UpdateHouseInfoActivity Activity);

    @Nullable
    public UpdateHouseInfoActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityUpdateHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below takes the
        // component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root when attachToRoot is true and casts the binding returned
        // to this type.
        return (ActivityUpdateHouseInfoBinding) ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_update_house_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpdateHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached anywhere.
        return (ActivityUpdateHouseInfoBinding) ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_update_house_info, null, false, component);
    }
    public static ActivityUpdateHouseInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpdateHouseInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout with the given component and casts the
        // result to this type.
        return (ActivityUpdateHouseInfoBinding)bind(component, view, com.brivira.menpaier.R.layout.activity_update_house_info);
    }
}
