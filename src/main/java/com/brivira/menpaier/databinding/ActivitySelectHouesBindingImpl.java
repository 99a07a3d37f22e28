/*
 * Binds the house-selection screen. Three tagged views (a back image, an add text view and the
 * create button) get click listeners that forward to SelectHouesActivity, while the title bar,
 * divider, tag text, list and loading view are only located. No observable fields are watched, so
 * executeBindings does work only after a full invalidation. The activity reference is read when
 * each click happens rather than being bound into the views.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivitySelectHouesBindingImpl extends ActivitySelectHouesBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id take slots 4 to 8; slots 0 to 3 are the tagged views unpacked in the
        // private constructor.
        sViewsWithIds.put(R.id.cl_title_bar, 4);
        sViewsWithIds.put(R.id.line_title, 5);
        sViewsWithIds.put(R.id.textv_tag, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.lv, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;

    public ActivitySelectHouesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySelectHouesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange has nothing to match.
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.brivira.menpaier.widget.LoadingView) bindings[8]
            , (creation.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.btnCreated.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback126 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback127 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so this is the one path that attaches
                // the click listeners.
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
        // Id 5 selects the view model and id 4 the activity; anything else returns false.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.SelectHouseViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.SelectHouesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.SelectHouseViewModel Vm) {
        // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
        // reads nothing from the view model.
        this.mVm = Vm;
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.SelectHouesActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 never reaches a view, because executeBindings checks only 0x4. Clicks still
            // see the new activity, since the handlers read mActivity at event time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent invalidateAll schedules another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.view.SelectHouesActivity activity = mActivity;


        // Example: after setActivity alone, dirtyFlags is 0x2, 0x2 & 0x4 is 0, and no view is
        // touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCreated.setOnClickListener(mCallback128);
            this.mboundView1.setOnClickListener(mCallback126);
            this.mboundView2.setOnClickListener(mCallback127);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mActivity once, so the null check and the call use one reference. With
        // no activity the click is dropped, and an id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivira.menpaier.view.SelectHouesActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brivira.menpaier.view.SelectHouesActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.add();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brivira.menpaier.view.SelectHouesActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.startCreatedHouse();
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
