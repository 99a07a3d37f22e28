/*
 * Declares the typed binding for the community-invite layout. It holds public final references to
 * nine views reached by id, bindable slots for an InvitingCommunityViewModel and an
 * InvitingCommunityActivity, and static factories that inflate or bind that layout. A subclass
 * supplies the view objects through the constructor and implements the two setters; the getters
 * return whatever was last stored. The factory overloads without a component delegate to the ones
 * that take DataBindingUtil's default component.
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
import com.brivira.menpaier.model.InvitingCommunityViewModel;
import com.brivira.menpaier.view.InvitingCommunityActivity;

public abstract class ActivityInvitingCommunityBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitleBar;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.FrameLayout frameSearch;
    @NonNull
    public final creation.widget.IndexView indexView;
    @NonNull
    public final android.view.View lineTitle;
    @NonNull
    public final creation.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView textvContactsError;
    @NonNull
    public final android.widget.TextView textvHint;
    @NonNull
    public final android.widget.TextView textvSearchNull;

    @Bindable
    protected InvitingCommunityViewModel mVm;

    @Bindable
    protected InvitingCommunityActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register;
     * the views arrive already cast by the subclass.
     */
    protected ActivityInvitingCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clTitleBar
        , android.widget.EditText etSearch
        , android.widget.FrameLayout frameSearch
        , creation.widget.IndexView indexView
        , android.view.View lineTitle
        , creation.widget.RecyclerView rv
        , android.widget.TextView textvContactsError
        , android.widget.TextView textvHint
        , android.widget.TextView textvSearchNull
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.etSearch = etSearch;
        this.frameSearch = frameSearch;
        this.indexView = indexView;
        this.lineTitle = lineTitle;
        this.rv = rv;
        this.textvContactsError = textvContactsError;
        this.textvHint = textvHint;
        this.textvSearchNull = textvSearchNull;
    }
    /**
     * An implementation must store the value and schedule a rebind for any expressions that depend
     * on it.
     */
    public abstract void setVm(@Nullable InvitingCommunityViewModel vm);
    @Nullable
    public InvitingCommunityViewModel getVm() {
        return mVm;
    }

    public abstract void setActivity(@Nullable InvitingCommunityActivity activity);
    @Nullable
    public InvitingCommunityActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityInvitingCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, which is null unless
        // the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitingCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root; the
        // cast relies on the layout resource being a binding layout for this class.
        return (ActivityInvitingCommunityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_community, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvitingCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitingCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached view tree wrapped in this binding.
        return (ActivityInvitingCommunityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_community, null, false, component);
    }
    public static ActivityInvitingCommunityBinding bind(@NonNull View view) {
        // Wraps an already-inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvitingCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which binding class to build for this view.
        return (ActivityInvitingCommunityBinding)bind(component, view, com.brivira.menpaier.R.layout.activity_inviting_community);
    }
}
