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
import android.widget.CheckBox;
import android.widget.TextView;

import creation.widget.ViewPager;

import obtebex.library.picture.R;

import picture.model.PictureViewModel;
import picture.view.PreviewFragment;

/**
 * Base type for the views of R.layout.picture_fragment_preview, bound to a PreviewFragment and a
 * PictureViewModel. Subclasses supply the setters.
 */
public abstract class PictureFragmentPreviewBinding extends ViewDataBinding {

  /**
   * All view fields are final and assigned once in the constructor.
   */
  @NonNull
  public final CheckBox checkv;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView textvCheck;

  @NonNull
  public final TextView textvSubmit;

  @NonNull
  public final TextView textvTitle;

  @NonNull
  public final View vBack;

  @NonNull
  public final ViewPager vpImage;

  /**
   * Both variables may be null. The getters return the last value set.
   */
  @Bindable
  protected PreviewFragment mFragment;

  @Bindable
  protected PictureViewModel mVm;

  /**
   * _localFieldCount is the number of observable values the subclass tracks, and it must match the
   * ids the subclass handles.
   */
  protected PictureFragmentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkv, ConstraintLayout clBottom, ConstraintLayout clTop,
      TextView textvCheck, TextView textvSubmit, TextView textvTitle, View vBack, ViewPager vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkv = checkv;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.textvCheck = textvCheck;
    this.textvSubmit = textvSubmit;
    this.textvTitle = textvTitle;
    this.vBack = vBack;
    this.vpImage = vpImage;
  }

  public abstract void setFragment(@Nullable PreviewFragment fragment);

  @Nullable
  public PreviewFragment getFragment() {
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
  public static PictureFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The result is not attached to any parent.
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
  public static PictureFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on R.layout.picture_fragment_preview producing this binding type. Passing
    // another layout would break it.
    return (PictureFragmentPreviewBinding)ViewDataBinding.<PictureFragmentPreviewBinding>inflateInternal(inflater, R.layout.picture_fragment_preview, null, false, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout with this binding.
   * @param root The root ViewGroup for the inflated binding layout.
   * @param attachToRoot Whether to attach the inflated binding layout to root.
   *
   * @return The new instance of the binding class for the given layout.
   */
  @NonNull
  public static PictureFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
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
  public static PictureFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PictureFragmentPreviewBinding)ViewDataBinding.<PictureFragmentPreviewBinding>inflateInternal(inflater, R.layout.picture_fragment_preview, root, attachToRoot, component);
  }

  /**
   * @param view The root view of the inflated binding layout.
   *
   * @return The binding class for the given view.
   */
  public static PictureFragmentPreviewBinding bind(@NonNull View view) {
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
  public static PictureFragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated picture_fragment_preview layout, or the cast fails.
    return (PictureFragmentPreviewBinding)bind(component, view, R.layout.picture_fragment_preview);
  }
}
