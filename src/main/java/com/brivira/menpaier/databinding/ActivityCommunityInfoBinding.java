/*
 * Declares the binding for the community info layout, exposing the title bar, loading view, and
 * the house-list and posts-list text views. It also holds the bindable view model and activity.
 * Concrete subclasses implement setVm and setActivity, and the getters return whatever was last
 * stored. The static inflate and bind factories inflate or attach
 * R.layout.activity_community_info, using the default data binding component unless one is passed.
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
import com.brivira.menpaier.model.CommunityInfoViewModel;
import com.brivira.menpaier.view.CommunityInfoActivity;
import com.brivira.menpaier.widget.LoadingView;

public abstract class ActivityCommunityInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final TextView textvHouseList;
    @NonNull
    public final TextView textvPostsList;
    @Bindable
    protected CommunityInfoViewModel mVm;
    @Bindable
    protected CommunityInfoActivity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already resolved from the layout, so each final field stays bound to the same view.
     */
    protected ActivityCommunityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar
        , LoadingView lv
        , TextView textvHouseList
        , TextView textvPostsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.lv = lv;
        this.textvHouseList = textvHouseList;
        this.textvPostsList = textvPostsList;
    }
    public abstract void setVm(@Nullable CommunityInfoViewModel Vm);
    @Nullable
    public CommunityInfoViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable CommunityInfoActivity Activity);
    @Nullable
    public CommunityInfoActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return (ActivityCommunityInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place getRoot()
        // itself.
        return (ActivityCommunityInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_info, null, false, component);
    }
    public static ActivityCommunityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommunityInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The layout id lets the library match the view to this
        // layout before casting.
        return (ActivityCommunityInfoBinding)bind(component, view, R.layout.activity_community_info);
    }
}
