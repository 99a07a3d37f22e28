/*
 * Connects the notice settings screen's layout to its activity: it takes the root, a back icon and
 * three text rows from the inflated views, then on the first binding pass attaches click callbacks
 * that pass each tap to the activity. The state shared with the base class is mDirtyFlags: setters
 * set bits and request a rebind, and executeBindings reads and clears them. The activity is read
 * when a tap arrives, not when bindings run, so a replaced activity takes effect on the next tap
 * without any listener being reattached.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityNoticeSettingBindingImpl extends ActivityNoticeSettingBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings gets no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 4 are taken by the tagged
        // views, so these ids start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 5);
        sViewsWithIds.put(R.id.switchView_shock, 6);
        sViewsWithIds.put(R.id.switchView_ring, 7);
        sViewsWithIds.put(R.id.switchView_notice, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityNoticeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-entry array, one slot per view; 9 is the
        // largest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 8 follow the ids put in sViewsWithIds: cl_title_bar, then switchView_notice (8),
        // switchView_ring (7) and switchView_shock (6).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (creation.widget.SwitchView) bindings[8]
            , (creation.widget.SwitchView) bindings[7]
            , (creation.widget.SwitchView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag only served to find this view during mapping and is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so DataBindingUtil lookups on the root return it.
        setRootTag(root);
        // listeners
        mCallback63 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Requests the first pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value, leaving only 0x4, the one
                // bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example 0x2 after setActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 4 are the variable ids for vm and activity; any other id returns false so the
        // caller knows this layout does not declare it.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.NoticeSettingViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.NoticeSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.NoticeSettingViewModel Vm) {
        // Only stores the value: no dirty bit is set and executeBindings never reads vm.
        this.mVm = Vm;
    }

    public void setActivity(@Nullable com.brivira.menpaier.view.NoticeSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings only acts on 0x4, so the rebind this requests attaches nothing; the
            // callbacks read mActivity at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 4 that setVariable maps to activity.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field can mark the bindings
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter called during the pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.view.NoticeSettingActivity activity = mActivity;

        // Example: after invalidateAll the flags are 0x4, 0x4 & 0x4 is nonzero and all four
        // listeners are set; after only setActivity the flags are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback60);
            this.mboundView2.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback62);
            this.mboundView4.setOnClickListener(mCallback63);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mActivity once into a local and does nothing when it is null, so taps
        // before setActivity are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.NoticeSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Back icon.
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.NoticeSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // First text row.
                    activity.setShock();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.NoticeSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Second text row.
                    activity.setRing();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.NoticeSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Third text row.
                    activity.setNotice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
