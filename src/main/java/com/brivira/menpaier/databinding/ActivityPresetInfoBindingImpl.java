/*
 * Connects the preset info screen's views to a PresetInfoActivity and forwards two clicks to it.
 * The constructor fills the view slots, builds two click callbacks numbered 1 and 2, and marks the
 * binding dirty. executeBindings later takes the dirty bits under the lock and installs both
 * listeners. setActivity, reached directly or through setVariable with id 4, only stores the
 * activity and asks for a rebind. Each click reads mActivity at the moment it happens, and does
 * nothing while it is null.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityPresetInfoBindingImpl extends ActivityPresetInfoBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2
        // are not listed here; those are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 3);
        sViewsWithIds.put(2131231239, 4);
        sViewsWithIds.put(R.id.mav, 5);
        sViewsWithIds.put(R.id.textv_city_tag, 6);
        sViewsWithIds.put(R.id.textv_city, 7);
        sViewsWithIds.put(R.id.textv_community_tag, 8);
        sViewsWithIds.put(R.id.textv_community, 9);
        sViewsWithIds.put(R.id.textv_house_tag, 10);
        sViewsWithIds.put(R.id.textv_house, 11);
        sViewsWithIds.put(R.id.textv_created_tag, 12);
        sViewsWithIds.put(R.id.textv_created, 13);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;

    public ActivityPresetInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPresetInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are tracked, which is why
        // onFieldChange always returns false. The casts must follow the superclass constructor's
        // parameter order, so bindings[2] becomes btnCreated.
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.btnCreated.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The numbers are the callback ids that _internalCallbackOnClick switches on: 2 for
        // btnCreated and 1 for mboundView1.
        mCallback182 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback181 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the listener bit stays pending, and the next
                // pass reinstalls both click listeners.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the activity variable; any other id is reported back as unhandled by returning
        // false.
        if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.PresetInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.PresetInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests this bit, so a new activity changes no view. Clicks
            // still pick it up, because the callback reads mActivity at click time.
            mDirtyFlags |= 0x1L;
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
        // Copying and clearing the bits in one locked step means a change made during this pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.brivira.menpaier.view.PresetInfoActivity activity = mActivity;

        // Only invalidateAll sets this bit, so listeners are attached at construction and after a
        // full invalidation, not on every activity change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCreated.setOnClickListener(mCallback182);
            this.mboundView1.setOnClickListener(mCallback181);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.PresetInfoActivity activity = mActivity;



        switch(callbackId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set yet, the mboundView1 click is a no-op; case 2 guards
                // joinHouse the same way.
                if (activityJavaLangObjectNull) {




                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.joinHouse();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
