/*
 * Gives code for the friend-house conversations screen typed access to its one FrameLayout, fl,
 * and a stored ChatOutListActivity. inflate builds the tree from R.layout.activity_chat_out_list,
 * and bind wraps a tree that already exists. The overloads without a component pass the default
 * binding component to the deprecated ones. setActivity is abstract, so a concrete subclass
 * decides whether storing the activity redraws anything.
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
 * Base for R.layout.activity_chat_out_list: one container that holds ChatOutListFragment.
 */
public abstract class ActivityChatOutListBinding extends ViewDataBinding {

    protected ActivityChatOutListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fl
        ) {
        // The local field count sizes the base class's table of observed values;
        // ActivityChatOutListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so fl keeps pointing at the same container for the life of the binding.
        this.fl = fl;
    }
    //[Variables]
    @Bindable
    protected com.brivira.menpaier.view.ChatOutListActivity mActivity;
    @NonNull
    public final android.widget.FrameLayout fl;
    //[Setters][Getters]
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.ChatOutListActivity Activity);
    /**
     * Null until setActivity is first called, otherwise the last value stored.
     */
    @Nullable
    public com.brivira.menpaier.view.ChatOutListActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static ActivityChatOutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the new view is
        // returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChatOutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for its root view.
        return ViewDataBinding.<ActivityChatOutListBinding>inflateInternal(inflater, R.layout.activity_chat_out_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatOutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChatOutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root has no container layout parameters until added to
        // one.
        return ViewDataBinding.<ActivityChatOutListBinding>inflateInternal(inflater, R.layout.activity_chat_out_list, null, false, bindingComponent);
    }
    public static ActivityChatOutListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatOutListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_chat_out_list tree; the cast assumes the
        // binding found for it is this type.
        return (ActivityChatOutListBinding)bind(bindingComponent, view, R.layout.activity_chat_out_list);
    }
}
