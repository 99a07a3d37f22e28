/*
 * Declares the binding for the activity_preset_info layout: twelve public view references and a
 * bindable PresetInfoActivity. Storing the activity is left to a subclass through setActivity. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.view.PresetInfoActivity;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ActivityPresetInfoBinding extends ViewDataBinding {

    @NonNull
    public final SubmitButton btnCreated;
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final MultipleAvatarView mav;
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
    public final TextView textvTitle;
    /**
     * Only subclasses write this field; getActivity returns it, and it may be null.
     */
    @Bindable
    protected PresetInfoActivity mActivity;

    /**
     * The subclass supplies the views already cast from its binding array. _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected ActivityPresetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SubmitButton btnCreated
        , ConstraintLayout clTitleBar
        , MultipleAvatarView mav
        , TextView textvCity
        , TextView textvCityTag
        , TextView textvCommunity
        , TextView textvCommunityTag
        , TextView textvCreated
        , TextView textvCreatedTag
        , TextView textvHouse
        , TextView textvHouseTag
        , TextView textvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreated = btnCreated;
        this.clTitleBar = clTitleBar;
        this.mav = mav;
        this.textvCity = textvCity;
        this.textvCityTag = textvCityTag;
        this.textvCommunity = textvCommunity;
        this.textvCommunityTag = textvCommunityTag;
        this.textvCreated = textvCreated;
        this.textvCreatedTag = textvCreatedTag;
        this.textvHouse = textvHouse;
        this.textvHouseTag = textvHouseTag;
        this.textvTitle = textvTitle;
    }
    /**
     * The implementation is expected to store the value in mActivity and request a rebind.
     */
    public abstract void setActivity(@Nullable PresetInfoActivity Activity);
    @Nullable
    public PresetInfoActivity getActivity() {
        return mActivity;
    }
    /**
     * Delegates to the four-argument form with the default component.
     */
    @NonNull
    public static ActivityPresetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPresetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityPresetInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_preset_info, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityPresetInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root view is returned
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPresetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityPresetInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_preset_info, null, false, component));
    }
    /**
     * Uses the default component, like the inflate overloads without a component argument.
     */
    public static ActivityPresetInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPresetInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Ties the view to activity_preset_info through ViewDataBinding.bind and casts the result
        // to this type.
        return (ActivityPresetInfoBinding)bind(component, view, R.layout.activity_preset_info);
    }
}
