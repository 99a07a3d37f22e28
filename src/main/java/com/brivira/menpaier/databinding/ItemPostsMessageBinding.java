/*
 * Declares the bound message text view and three bindable values for the post message item layout,
 * plus the static factories that inflate or bind that layout. The subclass implements the setters.
 * The getters return the last value each setter stored.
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
import com.brivira.menpaier.adapter.PostsItemAdapter;

public abstract class ItemPostsMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textvPostsMessage;

  /**
   * These fields are written by the subclass setters and read back by the getters below.
   */
  @Bindable
  protected PostsItemAdapter mAdapter;

  @Bindable
  protected String mBottomTime;

  @Bindable
  protected Boolean mBottomTimeShow;

  /**
   * The subclass supplies the message text view, which is stored as the public final field.
   */
  protected ItemPostsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textvPostsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textvPostsMessage = textvPostsMessage;
  }

  /**
   * Whether each setter triggers a redraw is decided by the subclass.
   */
  public abstract void setAdapter(@Nullable PostsItemAdapter adapter);

  @Nullable
  public PostsItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBottomTime(@Nullable String bottomTime);

  @Nullable
  public String getBottomTime() {
    return mBottomTime;
  }

  public abstract void setBottomTimeShow(@Nullable Boolean bottomTimeShow);

  @Nullable
  public Boolean getBottomTimeShow() {
    return mBottomTimeShow;
  }

  @NonNull
  public static ItemPostsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_posts_message under the given parent, attaching it only if
    // attachToRoot is true.
    return (ItemPostsMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_posts_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached, and the caller adds the root
    // view.
    return (ItemPostsMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_posts_message, null, false, component);
  }

  public static ItemPostsMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostsMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_posts_message rather than inflating a new one.
    return (ItemPostsMessageBinding)bind(component, view, R.layout.item_posts_message);
  }
}
