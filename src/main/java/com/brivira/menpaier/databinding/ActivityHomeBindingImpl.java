/*
 * Concrete home screen binding that maps the inflated views into the parent class's fields and
 * otherwise binds nothing. It keeps the usual dirty-flag mask, guarded by the object's own lock,
 * so hasPendingBindings reports true until the first executeBindings clears it; no view is changed
 * by that pass.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each entry's second value is the bindings slot mapBindings fills for that view; the
    // constructor casts slots 1 to 6 into fields, and slot 0 is the root.
    sViewsWithIds.put(2131231296, 1);
    sViewsWithIds.put(2131230889, 2);
    sViewsWithIds.put(R.id.v_tab_line, 3);
    sViewsWithIds.put(2131231131, 4);
    sViewsWithIds.put(2131231273, 5);
    sViewsWithIds.put(2131230884, 6);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with the single bit
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, matching the highest index in the view table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout and becomes clHome, slot 1 becomes vpHome and slot 4
    // tabLayout.
    super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        , (android.support.design.widget.TabLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        , (creation.widget.ViewPager) bindings[1]
        );
    // Clears the tag the layout put on the root so it does not stay on the view, before setRootTag
    // attaches this binding to it.
    this.clHome.setTag(null);
    setRootTag(root);
    // Schedules a first pass whose only effect is to clear the dirty mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the mask under the lock is the whole pass; afterwards hasPendingBindings
    // returns false until invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
