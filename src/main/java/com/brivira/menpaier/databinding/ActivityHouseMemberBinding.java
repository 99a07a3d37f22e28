/*
 * Declares the binding type for the house-member layout: three views fixed at construction, plus a
 * view model and an activity that a subclass stores through abstract setters. Static factories
 * either inflate R.layout.activity_house_member or bind a view already inflated from it. The
 * non-deprecated overloads only add the library's default binding component and delegate to the
 * deprecated ones, which do the work.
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

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.HouseMemberViewModel;
import com.brivira.menpaier.view.HouseMemberActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

public abstract class ActivityHouseMemberBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final RecyclerView rv;
    /**
     * mVm and mActivity are protected so the implementing subclass can assign them from its
     * setters; the getters here only read them back and return null until set.
     */
    @Bindable
    protected HouseMemberViewModel mVm;
    @Bindable
    protected HouseMemberActivity mActivity;

    /**
     * The views arrive already looked up by the subclass; this constructor only stores them and
     * passes the local field count through to ViewDataBinding.
     */
    protected ActivityHouseMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitleBar, LoadingView lv, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.lv = lv;
        this.rv = rv;
    }

    public abstract void setVm(@Nullable HouseMemberViewModel vm);

    @Nullable
    public HouseMemberViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable HouseMemberActivity activity);

    @Nullable
    public HouseMemberActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHouseMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as for LayoutInflater.inflate: with attachToRoot false,
        // root only supplies layout parameters and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHouseMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityHouseMemberBinding>inflateInternal(inflater, R.layout.activity_house_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHouseMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHouseMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root view has no parent
        // yet.
        return ViewDataBinding.<ActivityHouseMemberBinding>inflateInternal(inflater, R.layout.activity_house_member, null, false, bindingComponent);
    }

    public static ActivityHouseMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHouseMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view that was inflated from activity_house_member,
        // then casts it to this type.
        return (ActivityHouseMemberBinding)bind(bindingComponent, view, R.layout.activity_house_member);
    }
}
