/*
 * Base type for the notice settings screen binding. It exposes the title bar and three SwitchView
 * toggles, along with the bindable view model and activity, and leaves setVm and setActivity to
 * the subclass. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_notice_setting, and the overloads that take no component fill in
 * DataBindingUtil's default one.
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

import com.brivira.menpaier.R;
import com.brivira.menpaier.model.NoticeSettingViewModel;
import com.brivira.menpaier.view.NoticeSettingActivity;

import creation.widget.SwitchView;

public abstract class ActivityNoticeSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final SwitchView switchViewNotice;

    @NonNull
    public final SwitchView switchViewRing;

    @NonNull
    public final SwitchView switchViewShock;

    /**
     * getVm returns this field; the subclass setter assigns it and marks the binding dirty so that
     * views refresh.
     */
    @Bindable
    protected NoticeSettingViewModel mVm;

    /**
     * getActivity returns this field; the subclass setActivity assigns it.
     */
    @Bindable
    protected NoticeSettingActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers; the
     * views are stored unchanged and are declared non-null.
     */
    protected ActivityNoticeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitleBar, SwitchView switchViewNotice, SwitchView switchViewRing,
            SwitchView switchViewShock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.switchViewNotice = switchViewNotice;
        this.switchViewRing = switchViewRing;
        this.switchViewShock = switchViewShock;
    }

    public abstract void setVm(@Nullable NoticeSettingViewModel Vm);

    @Nullable
    public NoticeSettingViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable NoticeSettingActivity activity);

    @Nullable
    public NoticeSettingActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload, which does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivityNoticeSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes null and false, so the inflated view has no parent and is not attached.
        return (ActivityNoticeSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_setting, null, false, bindingComponent);
    }

    public static ActivityNoticeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNoticeSettingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; the view is expected to be the root of
        // activity_notice_setting.
        return (ActivityNoticeSettingBinding)bind(bindingComponent, view, R.layout.activity_notice_setting);
    }
}
