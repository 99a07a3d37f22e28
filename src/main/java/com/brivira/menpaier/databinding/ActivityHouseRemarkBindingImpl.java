/*
 * Binds the house-remark screen's layout to a HouseRemarkActivity through a two-way link between
 * an EditText and the activity's remark LiveData. Forward, executeBindings copies remark's value
 * into the EditText. In reverse, an InverseBindingListener writes typed text back into remark. Two
 * TextViews send clicks to onBackPressed and save. Pending work sits in the mDirtyFlags bitmask,
 * guarded by synchronized(this): setActivity, the remark observer and invalidateAll set bits, and
 * executeBindings reads and clears them.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityHouseRemarkBindingImpl extends ActivityHouseRemarkBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title bar has no binding expression, so it gets fixed slot 4; slots 0 to 3 are the
        // tagged bound views.
        sViewsWithIds.put(R.id.rl_title_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires on EditText text changes; it stores the current text in activity.remark and does
        // nothing when the activity or remark is null.
        @Override
        public void onChange() {
            // Inverse of activity.remark.getValue()
            java.lang.String mboundView3androidTextAttrChange = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // activity
            com.brivira.menpaier.view.HouseRemarkActivity activity = mActivity;

            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.remark
            android.arch.lifecycle.MutableLiveData<java.lang.String> activityRemark = null;
            // activity.remark != null
            boolean activityRemarkJavaLangObjectNull = false;


            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityRemark = activity.getRemark();

                activityRemarkJavaLangObjectNull = (activityRemark) != (null);
                if (activityRemarkJavaLangObjectNull) {




                    // Setting the value notifies the slot-0 observer, which marks 0x1 and requests
                    // a rebind that pushes this same text back into the EditText.
                    activityRemark.setValue(((java.lang.String) (mboundView3androidTextAttrChange)));
                }
            }
        }
    };

    public ActivityHouseRemarkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: four tagged views and rl_title_bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHouseRemarkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0 watches the activity's remark LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback59 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass: listeners are attached and remark is read as well, since
                // 0x4 lies inside mask 0x7.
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
        // Only variable id 4 maps to setActivity; any other id returns false.
        if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.HouseRemarkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.HouseRemarkActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 forces remark to be fetched again from the new activity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityRemark((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityRemark(android.arch.lifecycle.MutableLiveData<java.lang.String> ActivityRemark, int fieldId) {
        // Only fieldId 0 marks remark dirty; any other change is ignored.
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
        // Snapshot and clear under the lock so changes arriving mid-pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> activityRemark = null;
        java.lang.String activityRemarkGetValue = null;
        com.brivira.menpaier.view.HouseRemarkActivity activity = mActivity;

        // Any of the three bits re-reads remark. Example: the user types into the EditText, the
        // inverse listener sets remark, the flags become 0x1, and 0x7 & 0x1 is nonzero, so the
        // value is read and set on the EditText.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (activity != null) {
                        // read activity.remark
                        activityRemark = activity.getRemark();
                    }
                    updateLiveDataRegistration(0, activityRemark);


                    if (activityRemark != null) {
                        // read activity.remark.getValue()
                        activityRemarkGetValue = activityRemark.getValue();
                    }
        }
        // Runs only after invalidateAll. The text watcher carries just the inverse listener, with
        // no before, on or after callbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback58);
            this.mboundView2.setOnClickListener(mCallback59);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, activityRemarkGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean MbooleantrueMbooleanfalse = false;
        switch(sourceId) {
            // Source id 1 (mboundView1) goes back and source id 2 (mboundView2) saves; with no
            // activity, a click does nothing.
            case 1: {
                com.brivira.menpaier.view.HouseRemarkActivity activity = mActivity;

                MbooleantrueMbooleanfalse = (activity != null) ? true : false;
                if (MbooleantrueMbooleanfalse) {
                        activity.onBackPressed();
                }
                break;
            }
            case 2: {
                com.brivira.menpaier.view.HouseRemarkActivity activity = mActivity;

                MbooleantrueMbooleanfalse = (activity != null) ? true : false;
                if (MbooleantrueMbooleanfalse) {
                        activity.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
