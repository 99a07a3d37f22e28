/*
 * Declares the binding for the community house list layout. It holds public handles to the title
 * bar, loading view, count row, list and two text views, plus the view model and activity the
 * layout binds. Subclasses supply setVm and setActivity, which must mark dirty bits and request a
 * rebind for any binding that reads them. The static inflate and bind methods create or attach a
 * binding for R.layout.activity_community_house_list, and overloads without a component use the
 * default data binding component.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.CommunityHouseListViewModel;
import com.brivira.menpaier.view.CommunityHouseListActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

public abstract class ActivityCommunityHouseListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final RelativeLayout rlCount;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textvListCount;
    @NonNull
    public final creation.widget.TextView textvTitle;
    /**
     * Protected so the concrete subclass setters can assign it; read back through getVm.
     */
    @Bindable
    protected CommunityHouseListViewModel mVm;
    @Bindable
    protected CommunityHouseListActivity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * arrive already resolved from the inflated layout, so each public view field is fixed for the
     * binding's lifetime.
     */
    protected ActivityCommunityHouseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar
        , LoadingView lv
        , RelativeLayout rlCount
        , RecyclerView rv
        , TextView textvListCount
        , creation.widget.TextView textvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.lv = lv;
        this.rlCount = rlCount;
        this.rv = rv;
        this.textvListCount = textvListCount;
        this.textvTitle = textvTitle;
    }
    public abstract void setVm(@Nullable CommunityHouseListViewModel Vm);
    @Nullable
    public CommunityHouseListViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable CommunityHouseListActivity Activity);
    @Nullable
    public CommunityHouseListActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityCommunityHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. When attachToRoot is true, the
        // inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommunityHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCommunityHouseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_house_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommunityHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommunityHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (ActivityCommunityHouseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_house_list, null, false, component);
    }
    public static ActivityCommunityHouseListBinding bind(@NonNull View view) {
        // Wraps an already inflated view. The layout id passed down lets the library match the
        // view to this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommunityHouseListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommunityHouseListBinding)bind(component, view, R.layout.activity_community_house_list);
    }
}
