/*
 * Gives the screen's code typed references to fourteen views: two EditTexts, six TextViews, their
 * RelativeLayout rows, the title bar and page containers, a plain View and a
 * creation.widget.RecyclerView. It also holds a stored CityCommunityViewModel and
 * CityCommunityCustomActivity. The constructor takes the views that an implementing subclass
 * resolves and keeps them in final fields, so the references stay fixed for the binding's life.
 * inflate builds the tree from R.layout.activity_city_community_custom and bind wraps an existing
 * tree. setVm and setActivity are abstract, so what storing a variable triggers depends on the
 * subclass.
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

/**
 * Base for R.layout.activity_city_community_custom, the screen where the district and community
 * are typed in by hand. It has a vm and an activity variable.
 */
public abstract class ActivityCityCommunityCustomBinding extends ViewDataBinding {

    protected ActivityCityCommunityCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clPage1
        , android.support.constraint.ConstraintLayout clTitleBar
        , android.widget.EditText etCity
        , android.widget.EditText etCommunity
        , android.view.View lineTitle
        , android.widget.RelativeLayout rlCity
        , android.widget.RelativeLayout rlCommunity
        , creation.widget.RecyclerView rlRecommend
        , android.widget.TextView textvCity
        , android.widget.TextView textvCommunity
        , android.widget.TextView textvCommunityCount
        , android.widget.TextView textvRecommendTag
        , android.widget.TextView textvRoomCount
        , android.widget.TextView textvTitle
        ) {
        // The local field count tells the base class how many observed values to track; it is
        // passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, so a subclass must pass the views in this parameter
        // order or fields will point at the wrong views.
        this.clPage1 = clPage1;
        this.clTitleBar = clTitleBar;
        this.etCity = etCity;
        this.etCommunity = etCommunity;
        this.lineTitle = lineTitle;
        this.rlCity = rlCity;
        this.rlCommunity = rlCommunity;
        this.rlRecommend = rlRecommend;
        this.textvCity = textvCity;
        this.textvCommunity = textvCommunity;
        this.textvCommunityCount = textvCommunityCount;
        this.textvRecommendTag = textvRecommendTag;
        this.textvRoomCount = textvRoomCount;
        this.textvTitle = textvTitle;
    }
    //[Variables]
    @Bindable
    protected com.brivira.menpaier.model.CityCommunityViewModel mVm;
    @Bindable
    protected com.brivira.menpaier.view.CityCommunityCustomActivity mActivity;
    /**
     * The view fields below are public and final: callers read them directly but cannot replace
     * them.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clPage1;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.EditText etCity;
    @NonNull
    public final android.widget.EditText etCommunity;
    @NonNull
    public final android.view.View lineTitle;
    @NonNull
    public final android.widget.RelativeLayout rlCity;
    @NonNull
    public final android.widget.RelativeLayout rlCommunity;
    /**
     * A creation.widget.RecyclerView rather than a platform view; code using it must go by that
     * class's API.
     */
    @NonNull
    public final creation.widget.RecyclerView rlRecommend;
    @NonNull
    public final android.widget.TextView textvCity;
    @NonNull
    public final android.widget.TextView textvCommunity;
    @NonNull
    public final android.widget.TextView textvCommunityCount;
    @NonNull
    public final android.widget.TextView textvRecommendTag;
    @NonNull
    public final android.widget.TextView textvRoomCount;
    @NonNull
    public final android.widget.TextView textvTitle;
    //[Setters][Getters]
    public abstract void setVm(@Nullable com.brivira.menpaier.model.CityCommunityViewModel Vm);
    /**
     * Returns the model last passed to setVm, or null before that.
     */
    @Nullable
    public com.brivira.menpaier.model.CityCommunityViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.CityCommunityCustomActivity Activity);
    /**
     * Returns the activity last passed to setActivity, or null before that.
     */
    @Nullable
    public com.brivira.menpaier.view.CityCommunityCustomActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static ActivityCityCommunityCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view comes back
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCityCommunityCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding built for its root view.
        return ViewDataBinding.<ActivityCityCommunityCustomBinding>inflateInternal(inflater, R.layout.activity_city_community_custom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCityCommunityCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCityCommunityCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root has no container layout parameters until it is
        // added to one.
        return ViewDataBinding.<ActivityCityCommunityCustomBinding>inflateInternal(inflater, R.layout.activity_city_community_custom, null, false, bindingComponent);
    }
    public static ActivityCityCommunityCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCityCommunityCustomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_city_community_custom tree; the cast assumes
        // the binding found for it is of this type.
        return (ActivityCityCommunityCustomBinding)bind(bindingComponent, view, R.layout.activity_city_community_custom);
    }
}
