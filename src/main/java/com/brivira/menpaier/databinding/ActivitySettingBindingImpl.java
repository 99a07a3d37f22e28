/*
 * Binds the settings screen layout: it locates the screen's views once, then wires six click
 * listeners whose clicks are routed by source id either to the bound SettingActivity or to the
 * bound SettingViewModel. Setting vm or activity only stores the reference and marks a dirty bit.
 * The views are touched only on the full-invalidate pass, when executeBindings attaches the
 * listeners. Because the click handler reads mVm and mActivity at click time, a later setVm or
 * setActivity takes effect on the next click without reattaching anything, and a click while the
 * target is null does nothing.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

/**
 * Implements the click Listener interface so each wrapping OnClickListener can hand its click back
 * here together with its source id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by id with the slot each takes in the array built by mapBindings;
        // the remaining slots 0 to 6 are read by the constructor for the root, the back icon and
        // five text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivira.menpaier.R.id.cl_title_bar, 7);
        sViewsWithIds.put(com.brivira.menpaier.R.id.line_title, 8);
        sViewsWithIds.put(com.brivira.menpaier.R.id.rl_update_password, 9);
        sViewsWithIds.put(com.brivira.menpaier.R.id.rl_update_phone, 10);
        sViewsWithIds.put(com.brivira.menpaier.R.id.rl_update, 11);
        sViewsWithIds.put(com.brivira.menpaier.R.id.rl_clean_cache, 12);
        sViewsWithIds.put(com.brivira.menpaier.R.id.rl_logout, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBack;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCleanCacheClickListener;
    @Nullable
    private final android.view.View.OnClickListener mLogoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener mUpdatePhoneClickListener;
    @Nullable
    private final android.view.View.OnClickListener mUpdateClickListener;
    @Nullable
    private final android.view.View.OnClickListener mUpdatePasswordClickListener;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root into an array of 14 slots, numbered 0 to 13,
        // which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 to 13 hold the title bar, the title line and the five row containers, and they
        // are passed up with the text views in slots 2 to 6; the 0 is the count of observable
        // local fields, which matches onFieldChange never tracking any.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag of each mapped view, leaving it null for any other code that reads View
        // tags.
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.textvCleanCache.setTag(null);
        this.textvLogout.setTag(null);
        this.textvUpdate.setTag(null);
        this.textvUpdatePassword.setTag(null);
        this.textvUpdatePhone.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mBackClickListener = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 6 select the branch in _internalCallbackOnClick: 1 back, 2 update
        // password, 3 update phone, 4 update, 5 clean cache, 6 logout. A new listener needs a
        // matching case there.
        mCleanCacheClickListener = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        mLogoutClickListener = new com.brivira.menpaier.generated.callback.OnClickListener(this, 6);
        mUpdatePhoneClickListener = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mUpdateClickListener = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mUpdatePasswordClickListener = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        // Runs last so the first rebind finds every listener field already assigned; it replaces
        // the all-ones starting value of mDirtyFlags with just the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; assigning rather than OR-ing drops the vm and
                // activity bits, which executeBindings does not read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the vm or activity bits that
            // executeBindings never acts on, until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is vm and 4 is activity; a value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false so the caller knows
        // nothing was applied.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.SettingViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks vm as changed, but no view update follows because clicks read mVm
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks activity as changed, and for the same reason as vm it causes no view
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs meanwhile sets a
            // fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.model.SettingViewModel vm = mVm;
        com.brivira.menpaier.view.SettingActivity activity = mActivity;
        // Listeners are attached only on the full-invalidate pass. For example, after setVm alone
        // the flags are 0x1, this test fails and no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mBackClickListener);
            this.textvCleanCache.setOnClickListener(mCleanCacheClickListener);
            this.textvLogout.setOnClickListener(mLogoutClickListener);
            this.textvUpdate.setOnClickListener(mUpdateClickListener);
            this.textvUpdatePassword.setOnClickListener(mUpdatePasswordClickListener);
            this.textvUpdatePhone.setOnClickListener(mUpdatePhoneClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.SettingActivity activity = mActivity;
        // vm
        com.brivira.menpaier.model.SettingViewModel vm = mVm;

        // The activity and vm locals are read once above, so the null check and the call use the
        // same reference. With a null target the click is dropped, and an id outside 1 to 6
        // matches no case.
        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.startUpdatePassword();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.startUpdatePhone();
                }
                break;
            }
            // Update and clean cache go to the view model; the other four cases go to the
            // activity.
            case 4: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.update();
                }
                break;
            }
            case 5: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.cleanCache();
                }
                break;
            }
            case 6: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.logout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
