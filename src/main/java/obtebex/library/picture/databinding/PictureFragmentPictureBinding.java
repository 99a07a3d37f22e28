package obtebex.library.picture.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import creation.widget.RecyclerView;

import obtebex.library.picture.R;

import picture.model.PictureViewModel;
import picture.view.PictureFragment;

/**
 * Base type for the views of R.layout.picture_fragment_picture. Subclasses supply setFragment and
 * setVm and decide how the layout reacts to them.
 */
public abstract class PictureFragmentPictureBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, so callers can keep these
   * references for as long as the binding lives.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView rvDirectory;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView textvDirectory;

  @NonNull
  public final TextView textvPreview;

  @NonNull
  public final TextView textvSubmit;

  @NonNull
  public final TextView textvTitle;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vDirectoryHide;

  @NonNull
  public final View vDirectoryTag;

  /**
   * The fragment and view model may be null. The getters return whatever was last set, including
   * null.
   */
  @Bindable
  protected PictureFragment mFragment;

  @Bindable
  protected PictureViewModel mVm;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. It must match the ids
   * the subclass handles in onFieldChange.
   */
  protected PictureFragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clTop, RecyclerView rvDirectory,
      RecyclerView rvImage, TextView textvDirectory, TextView textvPreview, TextView textvSubmit,
      TextView textvTitle, View vBack, View vDirectoryHide, View vDirectoryTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.rvDirectory = rvDirectory;
    this.rvImage = rvImage;
    this.textvDirectory = textvDirectory;
    this.textvPreview = textvPreview;
    this.textvSubmit = textvSubmit;
    this.textvTitle = textvTitle;
    this.vBack = vBack;
    this.vDirectoryHide = vDirectoryHide;
    this.vDirectoryTag = vDirectoryTag;
  }

  public abstract void setFragment(@Nullable PictureFragment fragment);

  @Nullable
  public PictureFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable PictureViewModel vm);

  @Nullable
  public PictureViewModel getVm() {
    return mVm;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout with this binding.
   *
   * @return The new instance of the binding class for the given layout.
   */
  @NonNull
  public static PictureFragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The inflated tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout with this binding.
   * @param component The data binding component bridge.
   *
   * @return The new instance of the binding class for the given layout.
   */
  @Deprecated
  @NonNull
  public static PictureFragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back detached, so the caller must
    // add getRoot() to a parent itself.
    return (PictureFragmentPictureBinding)ViewDataBinding.<PictureFragmentPictureBinding>inflateInternal(inflater, R.layout.picture_fragment_picture, null, false, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout with this binding.
   * @param root The root ViewGroup for the inflated binding layout.
   * @param attachToRoot Whether to attach the inflated binding layout to root.
   *
   * @return The new instance of the binding class for the given layout.
   */
  @NonNull
  public static PictureFragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout with this binding.
   * @param root The root ViewGroup for the inflated binding layout.
   * @param attachToRoot Whether to attach the inflated binding layout to root.
   * @param component The data binding component bridge.
   *
   * @return The new instance of the binding class for the given layout.
   */
  @Deprecated
  @NonNull
  public static PictureFragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.picture_fragment_picture producing this binding type. Any other
    // layout id here would yield a binding of the wrong shape.
    return (PictureFragmentPictureBinding)ViewDataBinding.<PictureFragmentPictureBinding>inflateInternal(inflater, R.layout.picture_fragment_picture, root, attachToRoot, component);
  }

  /**
   * @param view The root view of the inflated binding layout.
   *
   * @return The binding class for the given view.
   */
  public static PictureFragmentPictureBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root view of the inflated binding layout.
   * @param component The data binding component bridge.
   *
   * @return The binding class for the given view.
   */
  @Deprecated
  public static PictureFragmentPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated picture_fragment_picture layout, or the cast fails.
    return (PictureFragmentPictureBinding)bind(component, view, R.layout.picture_fragment_picture);
  }
}
