/*
 * Binds the team select screen. It keeps the text view's enabled state and alpha in step with the
 * view model's enabled LiveData, and routes clicks on the image view and the text view to the
 * activity. Setters and LiveData changes OR bits into mDirtyFlags under the lock and request a
 * rebind. executeBindings then takes and clears the flags and applies only the updates whose bits
 * are set: 0x1 means enabled changed, 0x2 a new view model, 0x4 a new activity, 0x8 a full
 * invalidation. Click handling reads the current activity at click time, so swapping the activity
 * needs no rebind.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityAvTeamSelectBindingImpl extends ActivityAvTeamSelectBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views with ids appear here, at slots 3 to 5. Slots 0 to 2 hold the root,
        // the image view and the text view, which have no entry in this map.
        sViewsWithIds.put(R.id.cl_title_bar, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.lv, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created with source id 2, which _internalCallbackOnClick maps to activity.start().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Created with source id 1, which _internalCallbackOnClick maps to activity.onBackPressed().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ActivityAvTeamSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAvTeamSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as _localFieldCount reserves observable slot 0, which holds vm.enabled.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.brivira.menpaier.widget.LoadingView) bindings[5]
            , (creation.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 so the first pass installs both click listeners and computes the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x8. Because the 0xb mask includes 0x8,
                // the enabled bindings recompute as well.
                mDirtyFlags = 0x8L;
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
        // Ids 5 and 4 match the ids that setVm and setActivity pass to notifyPropertyChanged.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.AVTeamSelectViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.AVTeamSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.AVTeamSelectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so on the next pass a new view model has enabled reread
            // and its observer reregistered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.AVTeamSelectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 is outside both masks executeBindings tests, so a new activity changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm.enabled LiveData registered in executeBindings; any other slot id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmEnabled, int fieldId) {
        // Only field id 0 sets 0x1. Returning true tells ViewDataBinding to schedule a rebind;
        // false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.model.AVTeamSelectViewModel vm = mVm;
        com.brivira.menpaier.view.AVTeamSelectActivity activity = mActivity;
        float vmEnabledViewAlpha0 = 0f;
        boolean vmEnabledBoolean = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmEnabled = null;
        java.lang.Boolean vmEnabledBoxedBoolean = null;

        // 0xb is 0x1 | 0x2 | 0x8: the enabled value, the view model or everything has changed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.enabled
                    vmEnabled = vm.getEnabled();
                }
                // Observes the current LiveData in slot 0 and replaces any earlier registration.
                // vmEnabled is still null here when vm is null or has no LiveData.
                updateLiveDataRegistration(0, vmEnabled);


                if (vmEnabled != null) {
                    // read vm.enabled.getValue()
                    vmEnabledBoxedBoolean = vmEnabled.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value all count as disabled.
                vmEnabledBoolean = android.databinding.ViewDataBinding.safeUnbox(vmEnabledBoxedBoolean);
            if((dirtyFlags & 0xbL) != 0) {
                if(vmEnabledBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(vm.enabled.getValue())
                vmEnabledViewAlpha0 = vmEnabledBoolean ? 1.0f : 0.5f;
        }
        // Listeners are installed only on a full invalidation. Nothing else in this class clears
        // them, so they stay in place afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback71);
            this.mboundView2.setOnClickListener(mCallback72);
        }
        // Worked case: enabled true gives alpha 1.0 and an enabled text view; false or null gives
        // alpha 0.5 with the view disabled.
        if ((dirtyFlags & 0xbL) != 0) {

            // View.setAlpha exists from API 11, so older builds get only the enabled state.
            if (getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(vmEnabledViewAlpha0);
            }
            this.mboundView2.setEnabled(vmEnabledBoolean);
        }
    }
    /**
     * Receives the source id given to each OnClickListener in the constructor; an id other than 1
     * or 2 does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivira.menpaier.view.AVTeamSelectActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // A click before setActivity, or after the activity is set to null, is ignored.
                if (activityJavaLangObjectNull) {



                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brivira.menpaier.view.AVTeamSelectActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // Same null guard as case 1; a present activity has start() called.
                if (activityJavaLangObjectNull) {



                    activity.start();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
