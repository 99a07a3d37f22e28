/*
 * Abstract binding for the activity_test layout: it holds the title bar and the API EditText as
 * public fields, plus one bindable TestActivity variable whose setter the concrete subclass
 * supplies. The static inflate and bind methods create or attach a binding for that layout, using
 * the default binding component when none is given.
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

import com.brivira.menpaier.view.TestActivity;

public abstract class ActivityTestBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final EditText etApi;
    /**
     * Stays null until setActivity is called; getActivity returns it, and the subclass callbacks
     * read it.
     */
    @Bindable
    protected TestActivity mActivity;

    protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar
        , EditText etApi
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.etApi = etApi;
    }
    public abstract void setActivity(@Nullable TestActivity Activity);

    @Nullable
    public TestActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_test into root when attachToRoot is true and casts the binding
        // returned to this type.
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_test, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree.
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, com.brivira.menpaier.R.layout.activity_test, null, false, component);
    }
    public static ActivityTestBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from activity_test with the given component and casts the
        // result to this type.
        return (ActivityTestBinding)bind(component, view, com.brivira.menpaier.R.layout.activity_test);
    }
}
