/*
 * Concrete binding for the team chat layout: it finds the root and seventeen id-bearing views
 * through mapBindings, passes them to the parent constructor and marks itself for a first rebind.
 * A long of dirty flags, guarded by synchronizing on this, records pending work: invalidateAll
 * sets it and executeBindings consumes it. No view here depends on the view model or the activity,
 * so executeBindings clears the flags and touches no view, and the two setters only store their
 * arguments.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityAvTeamChatBindingImpl extends ActivityAvTeamChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root
        // ConstraintLayout, which has no entry here, giving 18 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_call, 1);
        sViewsWithIds.put(R.id.textv_call, 2);
        sViewsWithIds.put(R.id.textv_call_no, 3);
        sViewsWithIds.put(R.id.textv_call_yes, 4);
        sViewsWithIds.put(R.id.cl_main, 5);
        sViewsWithIds.put(R.id.gl, 6);
        sViewsWithIds.put(R.id.textv_time, 7);
        sViewsWithIds.put(R.id.rl_switch_camera, 8);
        sViewsWithIds.put(R.id.v_switch_camera, 9);
        sViewsWithIds.put(R.id.rl_camera, 10);
        sViewsWithIds.put(R.id.v_camera, 11);
        sViewsWithIds.put(R.id.rl_microphone, 12);
        sViewsWithIds.put(R.id.v_microphone, 13);
        sViewsWithIds.put(R.id.rl_volume, 14);
        sViewsWithIds.put(R.id.v_volume, 15);
        sViewsWithIds.put(R.id.rl_hangup, 16);
        sViewsWithIds.put(R.id.v_hangup, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAvTeamChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Array indexes follow sViewsWithIds, for example clCall is bindings[1] and vVolume is
     * bindings[15]. The 0 passed to super reserves no observable fields, which matches
     * onFieldChange returning false.
     */
    private ActivityAvTeamChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.v7.widget.GridLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by the single
                // bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Once executeBindings zeroes the flags, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 5 or 4 returns false, telling the caller this layout does not declare
        // that variable.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.AVTeamChatViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.AVTeamChatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.AVTeamChatViewModel Vm) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mVm = Vm;
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.AVTeamChatActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock, so a bit set after this point is left
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
