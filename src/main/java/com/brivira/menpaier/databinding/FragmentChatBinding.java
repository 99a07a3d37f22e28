/*
 * Base binding for the chat screen layout. It holds final references to its thirty-eight views,
 * among them SubmitButton, LoadingView, MultipleAvatarView and a RecyclerView from
 * creation.widget, together with the bindable ChatFragment and ChatViewModel. A subclass supplies
 * the views through the long constructor and implements the two setters. Callers get an instance
 * through the static inflate or bind methods, which all resolve R.layout.fragment_chat through the
 * library and fill in DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.ChatViewModel;
import com.brivira.menpaier.view.ChatFragment;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

import creation.widget.RecyclerView;

public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final SubmitButton btnSend;
    @NonNull
    public final ConstraintLayout clAudio;
    @NonNull
    public final ConstraintLayout clSend;
    @NonNull
    public final ConstraintLayout clTitleBarCommunity;
    @NonNull
    public final ConstraintLayout clTitleBarIn;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView imgvAudio;
    @NonNull
    public final ImageView imgvAudioCancel;
    @NonNull
    public final ImageView imgvAudioR;
    @NonNull
    public final ImageView imgvExpressionSw;
    @NonNull
    public final ImageView imgvMore;
    @NonNull
    public final ImageView imgvMoreAlbum;
    @NonNull
    public final ImageView imgvMoreAudio;
    @NonNull
    public final ImageView imgvMoreCamera;
    @NonNull
    public final ImageView imgvMoreVideo;
    @NonNull
    public final LinearLayout llExpression;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llMoreAudio;
    @NonNull
    public final LinearLayout llMoreVideo;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final MultipleAvatarView mavCommunity;
    @NonNull
    public final MultipleAvatarView mavIn;
    @NonNull
    public final RelativeLayout rlListRoot;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textvAudio;
    @NonNull
    public final TextView textvAudioCountdown;
    @NonNull
    public final TextView textvAudioHint;
    @NonNull
    public final TextView textvMoreAlbum;
    @NonNull
    public final TextView textvMoreAudio;
    @NonNull
    public final TextView textvMoreCamera;
    @NonNull
    public final TextView textvMoreVideo;
    @NonNull
    public final TextView textvNameCommunity;
    @NonNull
    public final TextView textvNameIn;
    @NonNull
    public final TextView textvRedOut;
    /**
     * These four are typed only as View, so callers get no subtype methods without a cast.
     */
    @NonNull
    public final View vHide;
    @NonNull
    public final View vLetter;
    @NonNull
    public final View vLockContent;
    @NonNull
    public final View vMoreCommunity;

    /**
     * Thirty-eight view arguments follow in field order. Many share a type (ten TextView, nine
     * ImageView, four each of ConstraintLayout, LinearLayout and View), so the compiler cannot
     * catch two of them swapped, and a subclass must pass them in exactly this sequence.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SubmitButton btnSend, ConstraintLayout clAudio, ConstraintLayout clSend,
                                  ConstraintLayout clTitleBarCommunity, ConstraintLayout clTitleBarIn, EditText etContent,
                                  ImageView imgvAudio, ImageView imgvAudioCancel, ImageView imgvAudioR,
                                  ImageView imgvExpressionSw, ImageView imgvMore, ImageView imgvMoreAlbum, ImageView imgvMoreAudio,
                                  ImageView imgvMoreCamera, ImageView imgvMoreVideo, LinearLayout llExpression, LinearLayout llMore,
                                  LinearLayout llMoreAudio, LinearLayout llMoreVideo, LoadingView lv, MultipleAvatarView mavCommunity,
                                  MultipleAvatarView mavIn, RelativeLayout rlListRoot, RecyclerView rv, TextView textvAudio,
                                  TextView textvAudioCountdown, TextView textvAudioHint, TextView textvMoreAlbum,
                                  TextView textvMoreAudio, TextView textvMoreCamera, TextView textvMoreVideo, TextView textvNameCommunity,
                                  TextView textvNameIn, TextView textvRedOut, View vHide, View vLetter, View vLockContent,
                                  View vMoreCommunity) {
        // The base class is initialised before any field is assigned; _localFieldCount tells it
        // how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.clAudio = clAudio;
        this.clSend = clSend;
        this.clTitleBarCommunity = clTitleBarCommunity;
        this.clTitleBarIn = clTitleBarIn;
        this.etContent = etContent;
        this.imgvAudio = imgvAudio;
        this.imgvAudioCancel = imgvAudioCancel;
        this.imgvAudioR = imgvAudioR;
        this.imgvExpressionSw = imgvExpressionSw;
        this.imgvMore = imgvMore;
        this.imgvMoreAlbum = imgvMoreAlbum;
        this.imgvMoreAudio = imgvMoreAudio;
        this.imgvMoreCamera = imgvMoreCamera;
        this.imgvMoreVideo = imgvMoreVideo;
        this.llExpression = llExpression;
        this.llMore = llMore;
        this.llMoreAudio = llMoreAudio;
        this.llMoreVideo = llMoreVideo;
        this.lv = lv;
        this.mavCommunity = mavCommunity;
        this.mavIn = mavIn;
        this.rlListRoot = rlListRoot;
        this.rv = rv;
        this.textvAudio = textvAudio;
        this.textvAudioCountdown = textvAudioCountdown;
        this.textvAudioHint = textvAudioHint;
        this.textvMoreAlbum = textvMoreAlbum;
        this.textvMoreAudio = textvMoreAudio;
        this.textvMoreCamera = textvMoreCamera;
        this.textvMoreVideo = textvMoreVideo;
        this.textvNameCommunity = textvNameCommunity;
        this.textvNameIn = textvNameIn;
        this.textvRedOut = textvRedOut;
        this.vHide = vHide;
        this.vLetter = vLetter;
        this.vLockContent = vLockContent;
        this.vMoreCommunity = vMoreCommunity;
    }

    /**
     * Whether setting the model causes a rebind is up to the subclass; getVm only returns what was
     * last stored, or null before any set.
     */
    public abstract void setVm(@Nullable ChatViewModel vm);

    @Nullable
    public ChatViewModel getVm() {
        return mVm;
    }

    /**
     * Same contract as setVm: the subclass decides what happens on set, and getFragment returns
     * the stored reference or null.
     */
    public abstract void setFragment(@Nullable ChatFragment fragment);

    @Nullable
    public ChatFragment getFragment() {
        return mFragment;
    }

    @Bindable
    protected ChatViewModel mVm;

    @Bindable
    protected ChatFragment mFragment;

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot true adds the inflated tree to root,
        // while false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_chat and casts the result; the cast holds only while that
        // layout is bound to this class.
        return (FragmentChatBinding) ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Passes no parent, so the returned root is not attached and gets no layout params from a
        // parent.
        return (FragmentChatBinding) ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    public static FragmentChatBinding bind(@NonNull View view) {
        // Used for a view tree already inflated from this layout, binding it instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (FragmentChatBinding) bind(component, view, R.layout.fragment_chat);
    }
}
