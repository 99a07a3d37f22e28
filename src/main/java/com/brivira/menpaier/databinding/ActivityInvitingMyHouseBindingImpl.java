/*
 * Binds the inviting-my-house layout to a view model and an activity. The constructor maps eight
 * layout slots to views, creates two click callbacks and calls invalidateAll, which marks the
 * binding dirty and requests a rebind. setVm, setActivity and changes to the back LiveData each
 * set one bit in mDirtyFlags. executeBindings later reads and clears those bits under the object
 * lock and updates only the views they affect. Clicks reach _internalCallbackOnClick with a source
 * id, which picks the activity method to call, and the back image's visibility follows the view
 * model's back LiveData.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityInvitingMyHouseBindingImpl extends ActivityInvitingMyHouseBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expressions are placed by id in slots 3 to 7 of the bindings
        // array; slots 0 to 2 are the root, the back image and the create button, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 3);
        sViewsWithIds.put(R.id.line_title, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.lv, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    public ActivityInvitingMyHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 8 gives indices 0 to 7, which covers the highest slot put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInvitingMyHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only Vm.back, which executeBindings registers as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.brivira.menpaier.widget.SubmitButton) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (com.brivira.menpaier.widget.LoadingView) bindings[7]
            , (creation.widget.RefreshLayout) bindings[5]
            , (creation.widget.RecyclerView) bindings[6]
            );
        // The tags are only needed to find these views while mapping, so they are cleared once the
        // views are in their fields.
        this.btnCreated.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback116 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8, so the first executeBindings both attaches the click listeners and
        // computes the back image visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x8 alone is enough because it lies inside the 0xb
                // mask, so a full invalidation also recomputes visibility.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model and 4 the activity; any other id returns false so the
        // caller knows the variable was not taken.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.InvitingMyHouseViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.InvitingMyHouseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.InvitingMyHouseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so a new view model makes the back LiveData be read and
            // registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.InvitingMyHouseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 is outside both masks in executeBindings, so the rebind changes no view; the
            // click handler reads mActivity when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the back LiveData; any other id reports no change.
                return onChangeVmBack((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBack(MutableLiveData<Boolean> VmBack, int fieldId) {
        // Only fieldId 0 sets flag 0x1, and returning true tells the base class that a rebind is
        // needed.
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
            // Copying and zeroing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmBack = false;
        int vmBackVISIBLEVmBackGONE = 0;
        com.brivira.menpaier.model.InvitingMyHouseViewModel Vm = mVm;
        com.brivira.menpaier.view.InvitingMyHouseActivity Activity = mActivity;
        MutableLiveData<Boolean> VmBack = null;

        // 0xb joins Vm.back (0x1), Vm (0x2) and invalidation (0x8). For example, calling
        // setActivity alone leaves 0x4, and 0x4 & 0xb is 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Vm != null) {
                    // read Vm.back
                    VmBack = Vm.getBack();
                }
                // This is called even when VmBack is null, so slot 0 always tracks the current
                // view model's LiveData or nothing at all.
                updateLiveDataRegistration(0, VmBack);


                // read ViewDataBinding.safeUnbox(Vm.back.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmBack = ViewDataBinding.safeUnbox(VmBack != null ? VmBack.getValue() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmBack) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewDataBinding.safeUnbox(Vm.back.getValue()) ? View.VISIBLE : View.GONE
                vmBackVISIBLEVmBackGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on a full invalidation and
        // not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnCreated.setOnClickListener(mCallback117);
            // 返回
            this.mboundView1.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // For example, with Vm.back holding true the image shows; otherwise it is GONE and
            // cannot be tapped.
            this.mboundView1.setVisibility(vmBackVISIBLEVmBackGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.InvitingMyHouseActivity activity = mActivity;



        // These source ids match the ones given to the callbacks in the constructor; when the
        // activity is null a click does nothing.
        switch(sourceId) {
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.startCreatedHouse();
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.back
        flag 1 (0x2L): Vm
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(Vm.back.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(Vm.back.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
