/*
 * Binds the house-member screen to a HouseMemberActivity through one click listener that calls the
 * activity's onBackPressed. The constructor maps five view slots, keeps the root and slot 1
 * itself, creates a callback with source id 1 and marks the binding dirty; executeBindings then
 * attaches that callback to slot 1 on the pass where bit 0x4 is set. The dirty flags are shared
 * between the setters and executeBindings and are touched only under the instance lock.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.model.HouseMemberViewModel;
import com.brivira.menpaier.view.HouseMemberActivity;
import com.brivira.menpaier.widget.LoadingView;

import creation.widget.RecyclerView;

public class ActivityHouseMemberBindingImpl extends ActivityHouseMemberBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found through this id table; slots 0 and 1 are not listed and have
        // their tags cleared in the constructor.
        sViewsWithIds.put(2131230803, 2);
        sViewsWithIds.put(2131231076, 3);
        sViewsWithIds.put(2131230999, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @Nullable
    private final View.OnClickListener mCallback165;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityHouseMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must exceed the highest index used below, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHouseMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (LoadingView) bindings[4]
                , (RecyclerView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback165 = new OnClickListener(this, 1);
        // Runs after the callback is built so the first pass sees bit 0x4 and attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 goes to setVm and 4 to setActivity; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setVm((HouseMemberViewModel) variable);
        } else if (4 == variableId) {
            setActivity((HouseMemberActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HouseMemberViewModel Vm) {
        // Stores the view model only; executeBindings never reads mVm, so no dirty bit is set.
        this.mVm = Vm;
    }

    @Override
    public void setActivity(@Nullable HouseMemberActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 requests a rebind, yet executeBindings acts only on 0x4; the listener needs
            // no reattaching because the callback reads mActivity at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits together keeps a concurrent setter from being lost between
        // read and reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HouseMemberActivity activity = mActivity;
        // The listener is attached only when 0x4 is set, that is after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback165);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        HouseMemberActivity activity = mActivity;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }
}
