/*
 * Declares the binding contract for the house-remark layout. It exposes rlTitleBar and a bindable
 * HouseRemarkActivity, and leaves setActivity to a concrete subclass. Its static inflate and bind
 * factories all resolve to R.layout.activity_house_remark through ViewDataBinding.
 */
package com.brivira.menpaier.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivira.menpaier.view.HouseRemarkActivity;

public abstract class ActivityHouseRemarkBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlTitleBar;

    @Bindable
    protected HouseRemarkActivity mActivity;

    /**
     * _localFieldCount goes straight to ViewDataBinding and is the number of observable slots the
     * concrete subclass registers.
     */
    protected ActivityHouseRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTitleBar = rlTitleBar;
    }
    /**
     * The implementation stores the activity, marks it dirty and requests a rebind.
     */
    public abstract void setActivity(@Nullable HouseRemarkActivity Activity);

    @Nullable
    public HouseRemarkActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHouseRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHouseRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ActivityHouseRemarkBinding)ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_house_remark, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHouseRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHouseRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityHouseRemarkBinding)ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_house_remark, null, false, bindingComponent);
    }
    public static ActivityHouseRemarkBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHouseRemarkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (ActivityHouseRemarkBinding)bind(bindingComponent, view, com.brivira.menpaier.R.layout.activity_house_remark);
    }
}
