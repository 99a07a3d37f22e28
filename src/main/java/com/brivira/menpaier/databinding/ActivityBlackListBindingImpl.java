/*
 * Concrete binding for the black list layout. The constructor maps six slots: the root and a
 * back-control view come from layout tags, and the title bar, refresh layout, list and loading
 * view are found by id. It then creates one click callback and marks the whole binding dirty.
 * executeBindings attaches the back listener on the full-refresh pass, and a click reads the
 * current activity and calls onBackPressed when one is set. No LiveData is observed, so
 * onFieldChange never requests a rebind.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityBlackListBindingImpl extends ActivityBlackListBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 2 to 5. Slots 0 and 1 come from tagged views, which makes up the six
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.lv, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;

    public ActivityBlackListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBlackListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because this layout watches no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (com.brivira.menpaier.widget.LoadingView) bindings[5]
            , (creation.widget.RefreshLayout) bindings[3]
            , (creation.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // 5 goes to setVm and 4 goes to setActivity. Any other id returns false, and a wrong
        // object type for a known id fails with a ClassCastException.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.BlackListViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.BlackListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.BlackListViewModel Vm) {
        this.mVm = Vm;
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.BlackListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity change. executeBindings tests only 0x4, so no view is
            // touched and the new activity is used on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change during this pass sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.view.BlackListActivity activity = mActivity;
        // The listener is attached only on a full refresh because mCallback52 stays fixed for the
        // life of this binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.brivira.menpaier.view.BlackListActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // A click before setActivity, or after the activity is set to null, does nothing.
        if (activityJavaLangObjectNull) {

            // activity.onBackPressed()
            activity.onBackPressed();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback52;
}
