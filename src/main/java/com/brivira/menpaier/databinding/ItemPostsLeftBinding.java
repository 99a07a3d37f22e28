/*
 * Declares the bound view fields and bindable values for the left-side post item layout, and the
 * static factories that inflate or bind that layout. The subclass supplies the concrete view
 * references through the constructor and implements the four setters. The getters return whatever
 * the setters last stored. Callers create an instance with inflate or bind, then push an adapter,
 * a post, a bottom time text and its visibility flag through the setters.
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
import com.brivira.menpaier.adapter.PostsItemAdapter;
import com.brivira.menpaier.data.Posts;

public abstract class ItemPostsLeftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootLeft;

  @NonNull
  public final ImageView imgvAvatarLeft;

  @NonNull
  public final ImageView imgvChain;

  @NonNull
  public final ImageView imgvLeft;

  @NonNull
  public final ImageView imgvVideoLeft;

  @NonNull
  public final ImageView imgvVideoTagLeft;

  @NonNull
  public final TextView textvAudioLeft;

  @NonNull
  public final TextView textvContentLeft;

  /**
   * These protected fields are written only by the subclass setters and read back by the public
   * getters. Bindable marks them as observable properties for data binding.
   */
  @Bindable
  protected PostsItemAdapter mAdapter;

  @Bindable
  protected Posts mInfo;

  @Bindable
  protected String mBottomTime;

  @Bindable
  protected Boolean mBottomTimeShow;

  /**
   * The subclass passes the views in this fixed parameter order, so each argument must match the
   * field it is stored in.
   */
  protected ItemPostsLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootLeft, ImageView imgvAvatarLeft, ImageView imgvChain,
      ImageView imgvLeft, ImageView imgvVideoLeft, ImageView imgvVideoTagLeft,
      TextView textvAudioLeft, TextView textvContentLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootLeft = clRootLeft;
    this.imgvAvatarLeft = imgvAvatarLeft;
    this.imgvChain = imgvChain;
    this.imgvLeft = imgvLeft;
    this.imgvVideoLeft = imgvVideoLeft;
    this.imgvVideoTagLeft = imgvVideoTagLeft;
    this.textvAudioLeft = textvAudioLeft;
    this.textvContentLeft = textvContentLeft;
  }

  /**
   * Concrete behavior, such as whether setting a value triggers a redraw, lives in the subclass.
   */
  public abstract void setAdapter(@Nullable PostsItemAdapter adapter);

  @Nullable
  public PostsItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setInfo(@Nullable Posts info);

  @Nullable
  public Posts getInfo() {
    return mInfo;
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
  public static ItemPostsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component and leaves the attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_posts_left under the given parent and attaches the result only when
    // attachToRoot is true. The returned binding is cast to this type.
    return (ItemPostsLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_posts_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the layout detached, so the caller must add the
    // root view itself.
    return (ItemPostsLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_posts_left, null, false, component);
  }

  public static ItemPostsLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostsLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from item_posts_left instead of inflating a new one.
    return (ItemPostsLeftBinding)bind(component, view, R.layout.item_posts_left);
  }
}
