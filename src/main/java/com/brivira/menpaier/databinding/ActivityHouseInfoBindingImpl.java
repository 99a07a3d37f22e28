/*
 * Binds the house-info screen's views to a HouseInfoActivity and turns clicks on five of them into
 * calls on that activity. The constructor maps the inflated view tree into a 25-slot array, hands
 * most slots to the superclass fields, keeps three for itself, builds five click callbacks
 * numbered 1 to 5 and marks the binding dirty. executeBindings then attaches those callbacks on
 * the pass where bit 0x4 is set, and each click comes back through _internalCallbackOnClick, which
 * reads mActivity at click time. The dirty flags are shared between the setters and
 * executeBindings and are read or written only under the instance lock.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaeger.library.R;

/**
 * Implements the click-listener callback interface so each OnClickListener built in the
 * constructor can route its click back here, carrying its own source id.
 */
public class ActivityHouseInfoBindingImpl extends ActivityHouseInfoBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array; only slots 6 to 24 are listed here,
        // while slots 0 to 5 are not in this table and have their tags cleared in the constructor.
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
        sViewsWithIds.put(2131231280, 16);
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_created_tag, 17);
        sViewsWithIds.put(2131231181, 18);
        sViewsWithIds.put(2131230966, 19);
        sViewsWithIds.put(2131231051, 20);
        sViewsWithIds.put(com.brivira.menpaier.R.id.textv_source_tag, 21);
        sViewsWithIds.put(2131231230, 22);
        sViewsWithIds.put(2131231048, 23);
        sViewsWithIds.put(2131230885, 24);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ActivityHouseInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 25 slots; the count must exceed the largest
        // slot index used below, 24, or the casts would read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityHouseInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[24]
            , (android.view.View) bindings[19]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            );
        // Views captured in slots 0 to 5 have their tags cleared once they are held in fields.
        this.btnFriends.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.relMessage.setTag(null);
        this.relRemark.setTag(null);
        // setRootTag ties this binding to root so the binding can later be found again from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback77 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        mCallback74 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are built so the first executeBindings pass sees bit 0x4 and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones starting value with just
                // 0x4, the bit executeBindings checks before attaching listeners.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here.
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
        // Variable id 5 goes to setVm and 4 to setActivity; any other id leaves the binding
        // untouched and returns false so the caller knows it was not accepted.
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.HouseSettingViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.HouseInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.HouseSettingViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.HouseInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 triggers a rebind, but executeBindings acts only on 0x4; the listeners need
            // no reattaching because every callback reads mActivity when the click happens. The 4
            // passed to notifyPropertyChanged is the same id setVariable routes to setActivity.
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
        // Dirty bits are copied and cleared in one locked step, so a setter that runs during the
        // pass marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.brivira.menpaier.view.HouseInfoActivity activity = mActivity;
        // Listeners are attached only on a pass where 0x4 is set, which happens after construction
        // and after each invalidateAll, not after setActivity alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnFriends.setOnClickListener(mCallback77);
            this.mboundView1.setOnClickListener(mCallback73);
            this.mboundView4.setOnClickListener(mCallback76);
            this.relMessage.setOnClickListener(mCallback75);
            this.relRemark.setOnClickListener(mCallback74);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mActivity into a local before testing it, so a concurrent
        // setActivity(null) cannot turn the call into a null dereference; with no activity set the
        // click is ignored, and a sourceId outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.HouseInfoActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.HouseInfoActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.updateHouseName();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.HouseInfoActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.sendMessage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.HouseInfoActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.deleteFriends();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.brivira.menpaier.view.HouseInfoActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.requestFriends();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
