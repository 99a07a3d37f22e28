/*
 * Connects a layout to a CreatedHouseViewModel and a CreatedHouseActivity through Android data
 * binding. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, re-reads the affected title, page and
 * nextEnabled values, and pushes them into the views. Clicks on mboundView1 and mboundView3 and
 * edits in etRoom go through numbered callbacks to the activity, which is read from mActivity when
 * the event fires.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.generated.callback.OnTextChanged;
import com.brivira.menpaier.model.CreatedHouseViewModel;
import com.brivira.menpaier.view.CreatedHouseActivity;

/**
 * Each callback object built in the constructor carries a source id and calls back into one of the
 * two _internalCallback methods here.
 */
public class ActivityCreatedHouseBindingImpl extends ActivityCreatedHouseBinding implements OnTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // These views have an id but no binding expression. Their numbers are indices in the
        // bindings array, placed after the tagged views 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 6);
        sViewsWithIds.put(R.id.v_page_0_background, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback106;
    @Nullable
    private final View.OnClickListener mCallback104;
    @Nullable
    private final View.OnClickListener mCallback105;

    /**
     * Dirty bits are 0x1 vm.title, 0x2 vm.page, 0x4 vm.nextEnabled, 0x8 vm replaced, 0x10 activity
     * replaced and 0x20 full invalidation. Starting at -1 keeps everything pending until the
     * constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreatedHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: tagged views 0 to 5 plus the id-only views 6
        // and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreatedHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots (title, page, nextEnabled) that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (EditText) bindings[5]
            , (View) bindings[7]
            );
        this.clPage0.setTag(null);
        this.etRoom.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnTextChanged(this, 3);
        mCallback104 = new OnClickListener(this, 1);
        mCallback105 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone passes every mask tested in
                // executeBindings (0x29, 0x2a, 0x2c, 0x2f), so dropping other pending bits loses
                // nothing.
                mDirtyFlags = 0x20L;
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
        // Ids 5 and 4 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell nothing was set.
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((CreatedHouseViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((CreatedHouseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CreatedHouseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three read masks, so a new vm makes the next bind re-read title, page
            // and nextEnabled and re-register their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable CreatedHouseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings contains 0x10, because the callbacks read mActivity at
            // event time and no view depends on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 title, 1 page, 2
        // nextEnabled. A true result means the change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmPage((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmNextEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(MutableLiveData<String> VmTitle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPage(MutableLiveData<Integer> VmPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNextEnabled(MutableLiveData<Boolean> VmNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        CreatedHouseViewModel vm = mVm;
        // vm.title
        MutableLiveData<String> vmTitle = null;
        String vmTitleGetValue = null;
        // vm.page
        MutableLiveData<Integer> vmPage = null;
        float mboundView3Alpha = 0f;
        Integer vmPageGetValue = null;
        boolean vmPageIsFirst = false;
        // vm.nextEnabled
        MutableLiveData<Boolean> vmNextEnabled = null;
        Boolean vmNextEnabledGetValue = null;
        boolean vmNextEnabledSafe = false;
        // activity
        CreatedHouseActivity activity = mActivity;
        int vmPageVisibility = 0;

        // 0x2f is the union of the three read masks below. When only the activity changed (0x10),
        // every view model read is skipped.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 means full invalidation, a new vm, or a title change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Points observer slot 0 at the current vm's title LiveData, or at null when
                    // there is no vm, so later title updates set bit 0x1.
                    updateLiveDataRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.getValue()
                        vmTitleGetValue = vmTitle.getValue();
                    }
            }
            // 0x2a means full invalidation, a new vm, or a page change.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.page
                        vmPage = vm.getPage();
                    }
                    updateLiveDataRegistration(1, vmPage);


                    // safeUnbox turns a missing value into 0, so no vm or a null page counts as
                    // the first page. For example, page 0 or null makes clPage0 View.VISIBLE,
                    // while page 2 makes it View.GONE.
                    if (vmPage != null) {
                        // read vm.page.getValue()
                        vmPageGetValue = vmPage.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.page.getValue()) == 0
                    vmPageIsFirst = ViewDataBinding.safeUnbox(vmPageGetValue) == 0;
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmPageIsFirst) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(vm.page.getValue()) == 0 ? View.VISIBLE : View.GONE
                    vmPageVisibility = ((vmPageIsFirst) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x2c means full invalidation, a new vm, or a nextEnabled change.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.nextEnabled
                        vmNextEnabled = vm.getNextEnabled();
                    }
                    updateLiveDataRegistration(2, vmNextEnabled);


                    // safeUnbox treats null as false, so with no vm or no value mboundView3 is
                    // disabled at alpha 0.5. True gives alpha 1.0 and enabled.
                    if (vmNextEnabled != null) {
                        // read vm.nextEnabled.getValue()
                        vmNextEnabledGetValue = vmNextEnabled.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.nextEnabled.getValue())
                    vmNextEnabledSafe = ViewDataBinding.safeUnbox(vmNextEnabledGetValue);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmNextEnabledSafe) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(vm.nextEnabled.getValue()) ? 1.0f : 0.5f
                    mboundView3Alpha = ((vmNextEnabledSafe) ? (1.0f) : (0.5f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            this.clPage0.setVisibility(((int) vmPageVisibility));
        }
        // Listeners are attached only on a full invalidation, such as the first bind the
        // constructor schedules, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the on-text-changed hook is installed; the before, after and inverse slots are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.etRoom, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback106, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback104);
            this.mboundView3.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // setAlpha exists only from API 11, so older builds get only the enabled state.
            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setAlpha(mboundView3Alpha);
            }
            this.mboundView3.setEnabled(vmNextEnabledSafe);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity
        CreatedHouseActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity set, the edit is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onTextChanged();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from mboundView1 and id 2 from mboundView3. Each reaches the activity
        // only when mActivity is non-null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                CreatedHouseActivity activity = mActivity;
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
                // activity
                CreatedHouseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.next();
                }
                break;
            }
        }
    }
}
