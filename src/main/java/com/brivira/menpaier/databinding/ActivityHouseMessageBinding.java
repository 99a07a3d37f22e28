/*
 * Declares the binding type for the house-message layout: twenty views fixed at construction, plus
 * a view model and an activity that a subclass stores through abstract setters. Static factories
 * either inflate R.layout.activity_house_message or bind a view already inflated from it; the
 * non-deprecated overloads only add the library's default binding component and delegate. The view
 * fields are public and final, so callers reach the views directly once a binding exists.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.HouseMessageViewModel;
import com.brivira.menpaier.view.HouseMessageActivity;
import com.brivira.menpaier.widget.MultipleAvatarView;

public abstract class ActivityHouseMessageBinding extends ViewDataBinding {
    /**
     * All view fields are final and set only by the constructor, so each keeps pointing at the
     * same view for the life of the binding; a rebind never swaps them.
     */
    @NonNull
    public final ImageView imgvAt0;
    @NonNull
    public final ImageView imgvAt1;
    @NonNull
    public final ImageView imgvAt2;
    @NonNull
    public final ImageView imgvAt3;
    @NonNull
    public final ImageView imgvAt4;
    @NonNull
    public final ImageView imgvAt5;
    @NonNull
    public final ImageView imgvAvatar;
    @NonNull
    public final ImageView imgvJiali;
    @NonNull
    public final ImageView imgvLiaotian;
    @NonNull
    public final ImageView imgvXiaoqu;
    /**
     * mav is typed as the app's MultipleAvatarView, so the subclass must pass an instance of that
     * widget or its cast fails.
     */
    @NonNull
    public final MultipleAvatarView mav;
    @NonNull
    public final TextView textvName;
    @NonNull
    public final TextView textvNewsJiali;
    @NonNull
    public final TextView textvNewsJiawai;
    @NonNull
    public final TextView textvNewsLiaotian;
    @NonNull
    public final TextView textvNewsWode;
    @NonNull
    public final TextView textvNewsXiaoqu;
    @NonNull
    public final TextView textvNewsYushe;
    @NonNull
    public final TextView textvRoom;
    /**
     * viewHouse is held as a plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final View viewHouse;
    /**
     * mVm and mActivity are protected so the subclass setters can assign them; they stay null
     * until set.
     */
    @Bindable
    protected HouseMessageViewModel mVm;
    @Bindable
    protected HouseMessageActivity mActivity;

    /**
     * Arguments are assigned in the order declared; a subclass must pass views in exactly this
     * order, because many share a type and a swapped pair would compile yet point two fields at
     * each other's views.
     */
    protected ActivityHouseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgvAt0, ImageView imgvAt1, ImageView imgvAt2, ImageView imgvAt3, ImageView imgvAt4, ImageView imgvAt5, ImageView imgvAvatar, ImageView imgvJiali, ImageView imgvLiaotian, ImageView imgvXiaoqu, MultipleAvatarView mav, TextView textvName, TextView textvNewsJiali, TextView textvNewsJiawai, TextView textvNewsLiaotian, TextView textvNewsWode, TextView textvNewsXiaoqu, TextView textvNewsYushe, TextView textvRoom, View viewHouse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgvAt0 = imgvAt0;
        this.imgvAt1 = imgvAt1;
        this.imgvAt2 = imgvAt2;
        this.imgvAt3 = imgvAt3;
        this.imgvAt4 = imgvAt4;
        this.imgvAt5 = imgvAt5;
        this.imgvAvatar = imgvAvatar;
        this.imgvJiali = imgvJiali;
        this.imgvLiaotian = imgvLiaotian;
        this.imgvXiaoqu = imgvXiaoqu;
        this.mav = mav;
        this.textvName = textvName;
        this.textvNewsJiali = textvNewsJiali;
        this.textvNewsJiawai = textvNewsJiawai;
        this.textvNewsLiaotian = textvNewsLiaotian;
        this.textvNewsWode = textvNewsWode;
        this.textvNewsXiaoqu = textvNewsXiaoqu;
        this.textvNewsYushe = textvNewsYushe;
        this.textvRoom = textvRoom;
        this.viewHouse = viewHouse;
    }

    public abstract void setVm(@Nullable HouseMessageViewModel vm);

    @Nullable
    public HouseMessageViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable HouseMessageActivity activity);

    @Nullable
    public HouseMessageActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as for LayoutInflater.inflate: with attachToRoot false,
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Does the actual inflation for the layout and returns the binding created for it.
        return ViewDataBinding.<ActivityHouseMessageBinding>inflateInternal(inflater, R.layout.activity_house_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the returned root has no parent.
        return ViewDataBinding.<ActivityHouseMessageBinding>inflateInternal(inflater, R.layout.activity_house_message, null, false, bindingComponent);
    }

    public static ActivityHouseMessageBinding bind(@NonNull View view) {
        // Uses the library's default binding component, which may be null when none is set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHouseMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view inflated from activity_house_message, then
        // casts it to this type.
        return (ActivityHouseMessageBinding) bind(bindingComponent, view, R.layout.activity_house_message);
    }
}
