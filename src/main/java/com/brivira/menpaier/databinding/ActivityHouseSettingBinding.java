/*
 * Declares the binding contract for the house-setting layout. It exposes fourteen views as final
 * fields: a title bar, a MultipleAvatarView, a scroll view, tag and value TextView pairs for city,
 * community, created, house and remark, and a title TextView. It also holds two bindable
 * variables, a HouseSettingViewModel and a HouseSettingActivity, whose setters are left to a
 * concrete subclass. Static inflate and bind factories resolve to R.layout.activity_house_setting
 * through ViewDataBinding and return the concrete binding cast to this type.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivira.menpaier.model.HouseSettingViewModel;
import com.brivira.menpaier.view.HouseSettingActivity;
import com.brivira.menpaier.widget.MultipleAvatarView;

public abstract class ActivityHouseSettingBinding extends ViewDataBinding {

    /**
     * These view references are fixed in the constructor and keep pointing at the same views for
     * the life of the binding.
     */
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final MultipleAvatarView mav;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textvCity;
    @NonNull
    public final TextView textvCityTag;
    @NonNull
    public final TextView textvCommunity;
    @NonNull
    public final TextView textvCommunityTag;
    @NonNull
    public final TextView textvCreated;
    @NonNull
    public final TextView textvCreatedTag;
    @NonNull
    public final TextView textvHouse;
    @NonNull
    public final TextView textvHouseTag;
    @NonNull
    public final TextView textvRemark;
    @NonNull
    public final TextView textvRemarkTag;
    @NonNull
    public final TextView textvTitle;

    /**
     * Holds the last view model passed to setVm; it is null until one is set.
     */
    @Bindable
    protected HouseSettingViewModel mVm;
    /**
     * Holds the last activity passed to setActivity; it is null until one is set.
     */
    @Bindable
    protected HouseSettingActivity mActivity;

    /**
     * The concrete subclass passes its observable-slot count and the views it pulled from the
     * bindings array, in this parameter order.
     */
    protected ActivityHouseSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar
        , MultipleAvatarView mav
        , ScrollView scrollView
        , TextView textvCity
        , TextView textvCityTag
        , TextView textvCommunity
        , TextView textvCommunityTag
        , TextView textvCreated
        , TextView textvCreatedTag
        , TextView textvHouse
        , TextView textvHouseTag
        , TextView textvRemark
        , TextView textvRemarkTag
        , TextView textvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.mav = mav;
        this.scrollView = scrollView;
        this.textvCity = textvCity;
        this.textvCityTag = textvCityTag;
        this.textvCommunity = textvCommunity;
        this.textvCommunityTag = textvCommunityTag;
        this.textvCreated = textvCreated;
        this.textvCreatedTag = textvCreatedTag;
        this.textvHouse = textvHouse;
        this.textvHouseTag = textvHouseTag;
        this.textvRemark = textvRemark;
        this.textvRemarkTag = textvRemarkTag;
        this.textvTitle = textvTitle;
    }
    /**
     * Implementations are expected to store the value, mark it dirty and request a rebind so the
     * views refresh.
     */
    public abstract void setVm(@Nullable HouseSettingViewModel Vm);
    public abstract void setActivity(@Nullable HouseSettingActivity Activity);

    /**
     * Returns the stored view model, or null if setVm has not been called.
     */
    @Nullable
    public HouseSettingViewModel getVm() {
        return mVm;
    }

    @Nullable
    public HouseSettingActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHouseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHouseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root; when it is not added,
        // root only supplies layout parameters.
        return (ActivityHouseSettingBinding)ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_house_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHouseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHouseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ActivityHouseSettingBinding)ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_house_setting, null, false, bindingComponent);
    }
    public static ActivityHouseSettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHouseSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates a binding for a view that is already inflated from this layout.
        return (ActivityHouseSettingBinding)bind(bindingComponent, view, com.brivira.menpaier.R.layout.activity_house_setting);
    }
}
