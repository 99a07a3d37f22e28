/*
 * Gives the call screen's code typed access to its single FrameLayout, plus two stored variables:
 * a view model and the activity. The static inflate methods build the view tree from
 * R.layout.activity_av_chat and return the matching binding. The bind methods wrap a view tree
 * that already exists. The overloads without a component fetch the default binding component and
 * pass it to the deprecated overloads that take one. setVm and setActivity are abstract, so a
 * concrete subclass decides what storing a variable triggers.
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
 * Base for R.layout.activity_av_chat: one container that holds the audio or video call
 * fragment.
 */
public abstract class ActivityAvChatBinding extends ViewDataBinding {

    protected ActivityAvChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout content
        ) {
        // _localFieldCount sizes the base class's table of observed fields;
        // ActivityAvChatBindingImpl passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned once here, so the reference stays the same for the life of the
        // binding.
        this.content = content;
    }
    //[Variables]
    @Bindable
    protected com.brivira.menpaier.model.AVChatViewModel mVm;
    @Bindable
    protected com.brivira.menpaier.view.AVChatActivity mActivity;
    @NonNull
    public final android.widget.FrameLayout content;
    //[Setters][Getters]
    public abstract void setVm(@Nullable com.brivira.menpaier.model.AVChatViewModel Vm);
    /**
     * Returns whatever setVm last stored, or null before the first call.
     */
    @Nullable
    public com.brivira.menpaier.model.AVChatViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.AVChatActivity Activity);
    @Nullable
    public com.brivira.menpaier.view.AVChatActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding that data binding creates
        // for its root view.
        return ViewDataBinding.<ActivityAvChatBinding>inflateInternal(inflater, R.layout.activity_av_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view has no layout parameters from a container
        // until someone adds it to one.
        return ViewDataBinding.<ActivityAvChatBinding>inflateInternal(inflater, R.layout.activity_av_chat, null, false, bindingComponent);
    }
    public static ActivityAvChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAvChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_av_chat tree; the cast assumes the binding
        // found for it is of this type.
        return (ActivityAvChatBinding)bind(bindingComponent, view, R.layout.activity_av_chat);
    }
}
