/*
 * Abstract binding for the R.layout.activity layout; it declares no variables and exposes no views
 * beyond the root. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivira.menpaier.R;

public abstract class ActivityBinding extends ViewDataBinding {

    protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        // _localFieldCount is the number of observable slots a subclass watches;
        // ActivityBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    //[Method] Inflate
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is not added to any view
        // group and gets no layout params from a parent.
        return (ActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity, null, false, bindingComponent);
    }
    public static ActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a hierarchy inflated from R.layout.activity, because the
        // binding is looked up for that layout id and then cast.
        return (ActivityBinding)bind(bindingComponent, view, R.layout.activity);
    }
}
