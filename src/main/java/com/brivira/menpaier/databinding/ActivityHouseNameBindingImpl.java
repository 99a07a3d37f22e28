/*
 * Binds the house-name screen's layout to a HouseNameActivity. The activity's nextTitle and
 * nextEnabled LiveData drive the text and enabled state of one TextView. Clicks on an ImageView
 * and on that TextView, and text edits in etRoom, are routed back to activity methods. One
 * mDirtyFlags bitmask, guarded by synchronized(this), records what changed. setActivity, the
 * LiveData observers and invalidateAll set bits and request a rebind, and executeBindings later
 * reads and clears them and updates only the affected views.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityHouseNameBindingImpl extends ActivityHouseNameBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener, com.brivira.menpaier.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without binding expressions get fixed slots 4 to 6 in the bindings array; slots 0
        // to 3 hold the views that mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.cl_page_0, 5);
        sViewsWithIds.put(R.id.v_page_0_background, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback70;

    public ActivityHouseNameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHouseNameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 watches nextTitle and slot 1
        // watches nextEnabled, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tag that mapBindings used to locate the view, now that the reference
        // is held in a field.
        this.etRoom.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback70 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 3);
        // Overwrites the all-ones initial flag value with 0x8, so the first pass attaches
        // listeners and reads both LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that makes executeBindings attach listeners, and it also
                // falls inside masks 0xd and 0xe, so both values are re-read as well.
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
        // Variable id 4 is the only one accepted here; any other id returns false, telling the
        // caller that nothing was set.
        if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.HouseNameActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.HouseNameActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, because a new activity means both LiveData
            // must be fetched again from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityNextTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityNextEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityNextTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> ActivityNextTitle, int fieldId) {
        // Only fieldId 0 sets a dirty bit; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityNextEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ActivityNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets bits for a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> activityNextTitle = null;
        java.lang.String activityNextTitleGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> activityNextEnabled = null;
        boolean activityNextEnabledGetValue = false;
        com.brivira.menpaier.view.HouseNameActivity activity = mActivity;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only nextEnabled posted a value, the flags are 0x2; 0xd & 0x2 is 0, so
            // the title work is skipped, while 0xe & 0x2 is 2, so the enabled state is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (activity != null) {
                        // read activity.nextTitle
                        activityNextTitle = activity.getNextTitle();
                    }
                    // Keeps slot 0 observing whatever LiveData the current activity returns, so
                    // later values arrive through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, activityNextTitle);


                    if (activityNextTitle != null) {
                        // read activity.nextTitle.getValue()
                        activityNextTitleGetValue = activityNextTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (activity != null) {
                        // read activity.nextEnabled
                        activityNextEnabled = activity.getNextEnabled();
                    }
                    updateLiveDataRegistration(1, activityNextEnabled);


                    if (activityNextEnabled != null) {
                        // read activity.nextEnabled.getValue()
                        activityNextEnabledGetValue = safeUnbox(activityNextEnabled.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRoom, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback70, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback68);
            this.mboundView2.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                this.mboundView2.setEnabled(activityNextEnabledGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, activityNextTitleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean MbooleantrueMbooleanfalse = false;
        switch(sourceId) {
            // Case 1 is the ImageView listener (mCallback68) and goes back; case 2 is the TextView
            // listener (mCallback69) and calls next. In both cases a click with no activity set is
            // ignored.
            case 1: {
                com.brivira.menpaier.view.HouseNameActivity activity = mActivity;

                MbooleantrueMbooleanfalse = (activity != null) ? true : false;
                if (MbooleantrueMbooleanfalse) {
                        activity.onBackPressed();
                }
                break;
            }
            case 2: {
                com.brivira.menpaier.view.HouseNameActivity activity = mActivity;

                MbooleantrueMbooleanfalse = (activity != null) ? true : false;
                if (MbooleantrueMbooleanfalse) {
                        activity.next();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // activity
        com.brivira.menpaier.view.HouseNameActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The text and the three int arguments are dropped; the activity is only told that etRoom
        // changed, and nothing happens without an activity.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onTextChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
