/*
 * Abstract binding for the chat screen layout, R.layout.activity_chat. It keeps the title bar, two
 * FrameLayouts and the title TextView as final fields, set once in the constructor. It has one
 * @Bindable ChatActivity variable whose setter a subclass implements and whose getter returns the
 * stored field. The inflate and bind overloads build the binding from that layout id, and the
 * shorter ones supply DataBindingUtil's default component.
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

public abstract class ActivityChatBinding extends ViewDataBinding {

    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clTitleBar
        , android.widget.FrameLayout flChat
        , android.widget.FrameLayout flDialog
        , android.widget.TextView textvTitle
        ) {
        // The base class receives the observable slot count before the view fields are assigned;
        // each view is stored exactly as passed, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.flChat = flChat;
        this.flDialog = flDialog;
        this.textvTitle = textvTitle;
    }
    //[Variables]
    @Bindable
    protected com.brivira.menpaier.view.ChatActivity mActivity;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.FrameLayout flChat;
    @NonNull
    public final android.widget.FrameLayout flDialog;
    @NonNull
    public final android.widget.TextView textvTitle;
    //[Setters][Getters]
    public abstract void setActivity(@Nullable com.brivira.menpaier.view.ChatActivity Activity);
    /**
     * Returns whatever setActivity last stored, or null before the first call.
     */
    @Nullable
    public com.brivira.menpaier.view.ChatActivity getActivity() {
        return mActivity;
    }
    //[Method] Inflate
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root supplies layout params and becomes the
        // parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return (ActivityChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat, null, false, bindingComponent);
    }
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a hierarchy inflated from R.layout.activity_chat, because the
        // result is cast to this type.
        return (ActivityChatBinding)bind(bindingComponent, view, R.layout.activity_chat);
    }
}
