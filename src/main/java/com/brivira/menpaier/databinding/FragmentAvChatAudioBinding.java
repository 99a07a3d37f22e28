/*
 * Abstract binding for the audio-chat fragment layout. It keeps final references to twelve of that
 * layout's views and two bindable variables, an AVChatViewModel and an AVChatAudioFragment. The
 * static inflate and bind methods resolve R.layout.fragment_av_chat_audio through ViewDataBinding
 * and return the concrete binding registered for that layout. A subclass implements setVm and
 * setFragment so it can store each value and schedule a view update. The getters return the stored
 * field, which is null until set.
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

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.AVChatViewModel;
import com.brivira.menpaier.view.AVChatAudioFragment;

/**
 * Views are fixed in the constructor; only mFragment and mVm change afterwards, through the
 * abstract setters.
 */
public abstract class FragmentAvChatAudioBinding extends ViewDataBinding {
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
    public final ImageView imgvAvatar;
    @NonNull
    public final TextView textv0;
    @NonNull
    public final TextView textv1;
    @NonNull
    public final TextView textv2;
    @NonNull
    public final TextView textvHint;
    @NonNull
    public final TextView textvName;
    @NonNull
    public final TextView textvTime;
    @Bindable
    protected AVChatAudioFragment mFragment;
    @Bindable
    protected AVChatViewModel mVm;

    /**
     * Receives views already located in the inflated hierarchy, plus _localFieldCount, the number
     * of observable slots the base class should track for this layout.
     */
    protected FragmentAvChatAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cl0, ImageView imgv, ImageView imgv0, ImageView imgv1, ImageView imgv2
        , ImageView imgvAvatar, TextView textv0, TextView textv1, TextView textv2, TextView textvHint
        , TextView textvName, TextView textvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl0 = cl0;
        this.imgv = imgv;
        this.imgv0 = imgv0;
        this.imgv1 = imgv1;
        this.imgv2 = imgv2;
        this.imgvAvatar = imgvAvatar;
        this.textv0 = textv0;
        this.textv1 = textv1;
        this.textv2 = textv2;
        this.textvHint = textvHint;
        this.textvName = textvName;
        this.textvTime = textvTime;
    }

    public abstract void setVm(@Nullable AVChatViewModel vm);

    @Nullable
    public AVChatViewModel getVm() {
        return mVm;
    }

    public abstract void setFragment(@Nullable AVChatAudioFragment fragment);

    @Nullable
    public AVChatAudioFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated root is added
     * to root.
     */
    @NonNull
    public static FragmentAvChatAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAvChatAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the matching binding in one step.
        return ViewDataBinding.<FragmentAvChatAudioBinding>inflateInternal(inflater, R.layout.fragment_av_chat_audio, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAvChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAvChatAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, which leaves the caller to place the root
        // view.
        return ViewDataBinding.<FragmentAvChatAudioBinding>inflateInternal(inflater, R.layout.fragment_av_chat_audio, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static FragmentAvChatAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAvChatAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_av_chat_audio, since bind looks up
        // the binding class by that layout id.
        return (FragmentAvChatAudioBinding)bind(component, view, R.layout.fragment_av_chat_audio);
    }
}
