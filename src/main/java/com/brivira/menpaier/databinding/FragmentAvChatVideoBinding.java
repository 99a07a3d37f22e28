/*
 * Base binding for the video call layout. It holds final references to the layout's views,
 * including two AVChatTextureViewRenderer views, plus the bindable fragment and view model that a
 * concrete subclass sets. The static inflate and bind methods all end in the data binding
 * library's inflateInternal or bind with R.layout.fragment_av_chat_video. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.brivira.menpaier.R;
import com.brivira.menpaier.model.AVChatViewModel;
import com.brivira.menpaier.view.AVChatVideoFragment;

public abstract class FragmentAvChatVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl0;
    @NonNull
    public final ImageView imgv;
    @NonNull
    public final ImageView imgv0;
    @NonNull
    public final ImageView imgv1;
    @NonNull
    public final ImageView imgv2;
    @NonNull
    public final ImageView imgv3;
    @NonNull
    public final ImageView imgvAvatar;
    @NonNull
    public final AVChatTextureViewRenderer renderer;
    @NonNull
    public final AVChatTextureViewRenderer rendererMe;
    @NonNull
    public final TextView textv0;
    @NonNull
    public final TextView textv1;
    @NonNull
    public final TextView textv2;
    @NonNull
    public final TextView textv3;
    @NonNull
    public final TextView textvHint;
    @NonNull
    public final TextView textvName;
    @NonNull
    public final TextView textvTime;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
     * tracks. The view arguments must arrive in the declared order because several share a type,
     * so the compiler would not catch a swap.
     */
    protected FragmentAvChatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout cl0, ImageView imgv, ImageView imgv0, ImageView imgv1, ImageView imgv2,
                                         ImageView imgv3, ImageView imgvAvatar, AVChatTextureViewRenderer renderer,
                                         AVChatTextureViewRenderer rendererMe, TextView textv0, TextView textv1, TextView textv2,
                                         TextView textv3, TextView textvHint, TextView textvName, TextView textvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl0 = cl0;
        this.imgv = imgv;
        this.imgv0 = imgv0;
        this.imgv1 = imgv1;
        this.imgv2 = imgv2;
        this.imgv3 = imgv3;
        this.imgvAvatar = imgvAvatar;
        this.renderer = renderer;
        this.rendererMe = rendererMe;
        this.textv0 = textv0;
        this.textv1 = textv1;
        this.textv2 = textv2;
        this.textv3 = textv3;
        this.textvHint = textvHint;
        this.textvName = textvName;
        this.textvTime = textvTime;
    }

    /**
     * Implementations decide whether setting the model triggers a rebind; the getter below just
     * returns the last stored value, which is null until set.
     */
    public abstract void setVm(@Nullable AVChatViewModel vm);

    @Nullable
    public AVChatViewModel getVm() {
        return mVm;
    }

    public abstract void setFragment(@Nullable AVChatVideoFragment fragment);

    @Nullable
    public AVChatVideoFragment getFragment() {
        return mFragment;
    }

    @Bindable
    protected AVChatViewModel mVm;

    @Bindable
    protected AVChatVideoFragment mFragment;

    @NonNull
    public static FragmentAvChatVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so the deprecated overload does the work; with attachToRoot
        // true the inflated tree is added to root, otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAvChatVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; the cast relies on this layout being bound
        // to this type.
        return (FragmentAvChatVideoBinding) ViewDataBinding.<FragmentAvChatVideoBinding>inflateInternal(
                inflater, R.layout.fragment_av_chat_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAvChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAvChatVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null parent with attachToRoot false means the returned root has no parent and no
        // layout params taken from one.
        return (FragmentAvChatVideoBinding) ViewDataBinding.<FragmentAvChatVideoBinding>inflateInternal(
                inflater, R.layout.fragment_av_chat_video, null, false, component);
    }

    public static FragmentAvChatVideoBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAvChatVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from this layout instead of inflating a new
        // one.
        return (FragmentAvChatVideoBinding) bind(component, view, R.layout.fragment_av_chat_video);
    }
}
