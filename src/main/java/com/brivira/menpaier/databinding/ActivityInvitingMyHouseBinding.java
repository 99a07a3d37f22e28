/*
 * Declares the typed binding for the my-house invite layout. It holds public final references to
 * six views reached by id, among them a submit button, a loading view, a refresh layout and a
 * list. It also has bindable slots for an InvitingMyHouseViewModel and an InvitingMyHouseActivity.
 * Subclasses pass in the views and implement the setters, and the getters return the last stored
 * values. Static inflate and bind overloads resolve the activity_inviting_my_house layout, and
 * those without a component fall back to DataBindingUtil's default.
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
import com.brivira.menpaier.model.InvitingMyHouseViewModel;
import com.brivira.menpaier.view.InvitingMyHouseActivity;

public abstract class ActivityInvitingMyHouseBinding extends ViewDataBinding {
    @NonNull
    public final com.brivira.menpaier.widget.SubmitButton btnCreated;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.view.View lineTitle;
    @NonNull
    public final com.brivira.menpaier.widget.LoadingView lv;
    @NonNull
    public final creation.widget.RefreshLayout refreshLayout;
    @NonNull
    public final creation.widget.RecyclerView rv;

    /**
     * Null until setVm runs; setters announce changes through notifyPropertyChanged.
     */
    @Bindable
    protected InvitingMyHouseViewModel mVm;

    @Bindable
    protected InvitingMyHouseActivity mActivity;

    /**
     * _localFieldCount is how many observable fields the subclass may register; the view arguments
     * are already cast by the subclass.
     */
    protected ActivityInvitingMyHouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivira.menpaier.widget.SubmitButton btnCreated
        , android.support.constraint.ConstraintLayout clTitleBar
        , android.view.View lineTitle
        , com.brivira.menpaier.widget.LoadingView lv
        , creation.widget.RefreshLayout refreshLayout
        , creation.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreated = btnCreated;
        this.clTitleBar = clTitleBar;
        this.lineTitle = lineTitle;
        this.lv = lv;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }
    /**
     * An implementation must store the model and schedule a rebind for dependent expressions.
     */
    public abstract void setVm(@Nullable InvitingMyHouseViewModel vm);
    @Nullable
    public InvitingMyHouseViewModel getVm() {
        return mVm;
    }

    /**
     * An implementation stores the activity that click or refresh handlers would call.
     */
    public abstract void setActivity(@Nullable InvitingMyHouseActivity activity);
    @Nullable
    public InvitingMyHouseActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to whatever default component DataBindingUtil holds, which is null unless one
        // was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root before
        // the binding is returned.
        return (ActivityInvitingMyHouseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_my_house, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the view tree is returned detached.
        return (ActivityInvitingMyHouseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_my_house, null, false, component);
    }
    public static ActivityInvitingMyHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvitingMyHouseBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityInvitingMyHouseBinding)bind(component, view, com.brivira.menpaier.R.layout.activity_inviting_my_house);
    }
}
