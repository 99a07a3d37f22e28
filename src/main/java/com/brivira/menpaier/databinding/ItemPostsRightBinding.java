/*
 * Declares the typed holder for the item_posts_right layout. It has seven non-null view references
 * handed in by a subclass constructor, four bindable variables whose setters a subclass
 * implements, and static factories that either inflate the layout or attach to a view that is
 * already inflated. Both inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.item_posts_right. The bind path casts the base class result for the same layout id to
 * this type. Overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * overload that does.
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

public abstract class ItemPostsRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootRight;

  @NonNull
  public final ImageView imgvAvatarRight;

  @NonNull
  public final ImageView imgvRight;

  @NonNull
  public final ImageView imgvVideoRight;

  @NonNull
  public final ImageView imgvVideoTagRight;

  @NonNull
  public final TextView textvAudioRight;

  @NonNull
  public final TextView textvContentRight;

  @Bindable
  protected PostsItemAdapter mAdapter;

  @Bindable
  protected Posts mInfo;

  @Bindable
  protected String mBottomTime;

  @Bindable
  protected Boolean mBottomTimeShow;

  /**
   * The subclass finds each view and passes it in here. Each reference is assigned once and never
   * changes afterwards. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ItemPostsRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootRight, ImageView imgvAvatarRight, ImageView imgvRight,
      ImageView imgvVideoRight, ImageView imgvVideoTagRight, TextView textvAudioRight,
      TextView textvContentRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootRight = clRootRight;
    this.imgvAvatarRight = imgvAvatarRight;
    this.imgvRight = imgvRight;
    this.imgvVideoRight = imgvVideoRight;
    this.imgvVideoTagRight = imgvVideoTagRight;
    this.textvAudioRight = textvAudioRight;
    this.textvContentRight = textvContentRight;
  }

  /**
   * Setters are abstract, so each implementation decides whether a new value marks anything dirty.
   * The matching getter only returns the protected field the setter wrote, which is null until a
   * setter runs.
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
  public static ItemPostsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the inflated view gets layout params from
    // root but is not added to it, so the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for that layout id, cast to this
    // type.
    return ViewDataBinding.<ItemPostsRightBinding>inflateInternal(inflater, R.layout.item_posts_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostsRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostsRightBinding>inflateInternal(inflater, R.layout.item_posts_right, null, false, component);
  }

  public static ItemPostsRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostsRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class binding for item_posts_right to this type. A view whose layout maps to
    // another binding class makes the cast throw ClassCastException.
    return (ItemPostsRightBinding)bind(component, view, R.layout.item_posts_right);
  }
}
