/*
 * Binds the house-settings layout to a HouseSettingActivity and wires five clickable views to
 * activity methods. The constructor maps the inflated view tree into a 20-slot array. It passes
 * the views reached by id to the superclass, keeps six tagged views in private fields, builds five
 * click listeners numbered 1 to 5, and marks the binding dirty. executeBindings reads and clears
 * the dirty bits under the instance lock, and it attaches the listeners only when the
 * full-invalidate bit is set. Each click comes back through _internalCallbackOnClick, which reads
 * the current activity at click time and dispatches on the listener's number.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaeger.library.R;

public class ActivityHouseSettingBindingImpl extends ActivityHouseSettingBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings gets null and resolves no include slots.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slots 6 to 19 are views referenced
        // only by id, while slots 0 to 5 are the tagged views that the constructor stores in the
        // mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230803, 6);
        sViewsWithIds.put(2131231239, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(2131231004, 9);
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_city_tag, 10);
        sViewsWithIds.put(2131231168, 11);
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_community_tag, 12);
        sViewsWithIds.put(2131231172, 13);
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_house_tag, 14);
        sViewsWithIds.put(2131231191, 15);
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_remark_tag, 16);
        sViewsWithIds.put(2131231223, 17);
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_created_tag, 18);
        sViewsWithIds.put(2131231181, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slot 1, whose click fires callback 1 and so calls onBackPressed on the activity.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;

    /**
     * The array size 20 covers the highest slot index, 19, used in sViewsWithIds.
     */
    public ActivityHouseSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observable fields this binding registers; none are
     * registered, which is why onFieldChange just returns false.
     */
    private ActivityHouseSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings read to place this view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback38 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 back,
        // 2 house name, 3 remark, 4 notice settings, 5 exit house.
        mCallback39 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        // Runs last so the listeners already exist when the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.HouseSettingViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.HouseSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit or rebind follows, and executeBindings never reads mVm.
     */
    public void setVm(@Nullable com.brivira.menpaier.model.HouseSettingViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Bit 0x2 is tested by nothing in executeBindings, so no view changes; a new activity still
     * takes effect because each click reads mActivity when it happens.
     */
    public void setActivity(@Nullable com.brivira.menpaier.view.HouseSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 4 matches the id setVariable uses for activity, so observers of this binding learn
        // that the property changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter running during the pass sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.view.HouseSettingActivity activity = mActivity;

        // Listeners carry no data-dependent state, so they are attached only on a full
        // invalidation, in practice the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView2.setOnClickListener(mCallback37);
            this.mboundView3.setOnClickListener(mCallback38);
            this.mboundView4.setOnClickListener(mCallback39);
            this.mboundView5.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivira.menpaier.view.HouseSettingActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // A click that arrives while no activity is set is dropped without effect.
        activityJavaLangObjectNull = (activity != null);
        if (activityJavaLangObjectNull) {
            // sourceId is the number given to the listener in the constructor; for example,
            // tapping mboundView3 fires mCallback38, built with 3, so updateHouseRemark runs.
            switch(sourceId) {
                case 1: {
                    activity.onBackPressed();
                    break;
                }
                case 2: {
                    activity.updateHouseName();
                    break;
                }
                case 3: {
                    activity.updateHouseRemark();
                    break;
                }
                case 4: {
                    activity.startNoticeSetting();
                    break;
                }
                case 5: {
                    activity.exitHouse();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
