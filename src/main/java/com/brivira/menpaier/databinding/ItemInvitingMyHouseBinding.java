/*
 * Declares the row binding for item_inviting_my_house. It holds the add button, message, name,
 * sub-name and type text views and a tag view from that layout, plus six bindable values (adapter,
 * info, type, message, addEnabled, addText). A subclass stores the values and applies them to the
 * views. Callers create instances with the static inflate or bind helpers and then use the
 * abstract setters, while each getter returns the last stored field.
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
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.adapter.InvitingMyHouseItemAdapter;
import com.brivira.menpaier.data.PreHouse;
import com.brivira.menpaier.widget.SubmitButton;

public abstract class ItemInvitingMyHouseBinding extends ViewDataBinding {
    @NonNull
    public final SubmitButton btnAdd;
    @NonNull
    public final TextView textvMessage;
    /**
     * Name and sub-name use creation.widget.TextView while message and type use
     * android.widget.TextView, so code reaching these fields gets different types.
     */
    @NonNull
    public final creation.widget.TextView textvName;
    @NonNull
    public final creation.widget.TextView textvSubName;
    @NonNull
    public final TextView textvType;
    @NonNull
    public final View vTag;
    /**
     * The bindable fields are protected so the subclass can write them in its setters and read
     * them when binding.
     */
    @Bindable
    protected InvitingMyHouseItemAdapter mAdapter;
    @Bindable
    protected PreHouse mInfo;
    @Bindable
    protected String mType;
    @Bindable
    protected String mMessage;
    @Bindable
    protected Boolean mAddEnabled;
    @Bindable
    protected String mAddText;

    /**
     * Views arrive in parameter order and are stored once, and these final fields never change for
     * the binding's life.
     */
    protected ItemInvitingMyHouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SubmitButton btnAdd
        , TextView textvMessage
        , creation.widget.TextView textvName
        , creation.widget.TextView textvSubName
        , TextView textvType
        , View vTag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.textvMessage = textvMessage;
        this.textvName = textvName;
        this.textvSubName = textvSubName;
        this.textvType = textvType;
        this.vTag = vTag;
    }

    /**
     * Every setter here is abstract, and the subclass decides which dirty bit each value sets and
     * which views it updates.
     */
    public abstract void setAdapter(@Nullable InvitingMyHouseItemAdapter adapter);

    @Nullable
    public InvitingMyHouseItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setInfo(@Nullable PreHouse info);

    @Nullable
    public PreHouse getInfo() {
        return mInfo;
    }

    public abstract void setType(@Nullable String type);

    @Nullable
    public String getType() {
        return mType;
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setAddEnabled(@Nullable Boolean addEnabled);

    @Nullable
    public Boolean getAddEnabled() {
        return mAddEnabled;
    }

    public abstract void setAddText(@Nullable String addText);

    @Nullable
    public String getAddText() {
        return mAddText;
    }

    @NonNull
    public static ItemInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, which holds only when the resource maps to this
        // binding.
        return (ItemInvitingMyHouseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inviting_my_house, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvitingMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemInvitingMyHouseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inviting_my_house, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from item_inviting_my_house instead of inflating a new one.
     */
    public static ItemInvitingMyHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInvitingMyHouseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemInvitingMyHouseBinding)bind(bindingComponent, view, R.layout.item_inviting_my_house);
    }
}
