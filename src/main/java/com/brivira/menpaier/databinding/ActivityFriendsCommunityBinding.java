/*
 * Gives typed access to the views of the friends/community screen layout and holds the
 * FriendsCommunityActivity that the screen's click handlers call into. Callers get an instance
 * from inflate, which builds a new view tree, or from bind, which wraps an existing one. A
 * concrete subclass stores the activity through setActivity; getActivity only reads the field
 * back. Each view field is set once in the constructor and is final, so its reference never
 * changes for the life of the binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.view.FriendsCommunityActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

/**
 * Abstract so that only a concrete subclass can build it; that subclass maps the inflated views
 * into the constructor and implements setActivity.
 */
public abstract class ActivityFriendsCommunityBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView imgvSearch;

  @NonNull
  public final View lineCommunity;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LoadingView lvHouse;

  @NonNull
  public final RadioButton radioCommunity;

  @NonNull
  public final RadioButton radioFriends;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View radioLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCommunity;

  @NonNull
  public final ImageView vBack;

  /**
   * Read again at each click by the subclass's listeners, so whatever value it holds when a view
   * is tapped receives the call; it may be null before setActivity runs.
   */
  @Bindable
  protected FriendsCommunityActivity mActivity;

  /**
   * Views are taken in the same order as the fields and assigned one-to-one; the caller must cast
   * each array slot to the right type, or a wrong-slot mix-up shows up as a ClassCastException in
   * the subclass.
   */
  protected ActivityFriendsCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, ImageView imgvSearch, View lineCommunity, View lineTitle,
      LoadingView lvHouse, RadioButton radioCommunity, RadioButton radioFriends,
      RadioGroup radioGroup, View radioLine, RecyclerView recyclerView, TextView textCommunity,
      ImageView vBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.imgvSearch = imgvSearch;
    this.lineCommunity = lineCommunity;
    this.lineTitle = lineTitle;
    this.lvHouse = lvHouse;
    this.radioCommunity = radioCommunity;
    this.radioFriends = radioFriends;
    this.radioGroup = radioGroup;
    this.radioLine = radioLine;
    this.recyclerView = recyclerView;
    this.textCommunity = textCommunity;
    this.vBack = vBack;
  }

  /**
   * Implementations store the value into mActivity and schedule a rebind; null is allowed and
   * makes later clicks do nothing.
   */
  public abstract void setActivity(@Nullable FriendsCommunityActivity activity);

  @Nullable
  public FriendsCommunityActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters and the returned view is not added to it.
   */
  @NonNull
  public static ActivityFriendsCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFriendsCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the layout resolves to a subclass of this binding; the component
    // is passed through unchanged.
    return (ActivityFriendsCommunityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_friends_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree with no parent, such as one set as an activity's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFriendsCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new tree is built detached and uses no layout parameters
    // from any parent.
    return (ActivityFriendsCommunityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_friends_community, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this same layout, rather than building a new tree.
   */
  public static ActivityFriendsCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFriendsCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolution goes through the layout resource id, so a view inflated from a different layout
    // will not yield this binding.
    return (ActivityFriendsCommunityBinding)bind(component, view, R.layout.activity_friends_community);
  }
}
