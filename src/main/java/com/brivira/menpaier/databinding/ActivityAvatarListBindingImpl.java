/*
 * Binds the avatar list screen's views to an AvatarListViewModel and an AvatarListActivity. The
 * constructor maps the inflated views into an eleven-slot array, takes the typed views from it,
 * creates two click callbacks and marks the whole binding dirty. Setters and LiveData change
 * events set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits and applies only the view updates they affect. Two observed LiveData booleans drive
 * the visibility of clList and clSelect, and clicks on btnSubmit and mboundView1 return through
 * _internalCallbackOnClick, which reads the current vm or activity at click time.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityAvatarListBindingImpl extends ActivityAvatarListBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to array slots 5 to 10 for views found by id. Slots 0 to 4 come from
        // tagged views (root, back view, clList, clSelect, btnSubmit), so all eleven slots passed
        // to mapBindings are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 5);
        sViewsWithIds.put(R.id.imgv, 6);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.imgv_select, 9);
        sViewsWithIds.put(R.id.lv, 10);
        sViewsWithIds.put(R.id.textv_avatar_tag, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Acts as the back control: executeBindings gives it mCallback159, which routes to the
     * activity's onBackPressed under source id 1.
     */
    @NonNull
    private final View mboundView1;

    public ActivityAvatarListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an 11-element array indexed by
        // those slots. The private constructor casts each slot to a fixed type, so a layout edit
        // that changes a view's type or slot breaks these casts at inflation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAvatarListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 makes the base class keep two observable field slots, which
        // updateLiveDataRegistration uses with id 0 for avatarListShow and id 1 for
        // avatarSelectShow.
        super(bindingComponent, root, 2
            , (com.brivira.menpaier.widget.SubmitButton) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.GridLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.brivira.menpaier.widget.LoadingView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The tags on these views only served to locate them during mapping and are reset to null
        // once the fields hold the views.
        this.btnSubmit.setTag(null);
        this.clList.setTag(null);
        this.clSelect.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback159 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // This must come after both callbacks exist, because the first executeBindings pass
        // installs them as click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x10, the full-refresh bit. Every mask tested in executeBindings (0x17,
        // 0x15, 0x16, 0x10) contains it, so every view update runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Routes a variable id to its typed setter: 5 goes to setVm and 4 to setActivity. Any
        // other id returns false, so callers learn that the variable is not part of this layout. A
        // wrong object type for a known id fails with a ClassCastException.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.AvatarListViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.AvatarListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of both 0x15 and 0x16, so replacing vm rereads both LiveData fields and
     * moves the observers to the new ones. With a null vm both fields stay null, unbox to false
     * and hide both containers.
     */
    public void setVm(@Nullable com.brivira.menpaier.model.AvatarListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in none of the masks in executeBindings, so a new activity refreshes no
     * view. The back click reads mActivity only when it happens.
     */
    public void setActivity(@Nullable com.brivira.menpaier.view.AvatarListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is avatarListShow and 1
        // is avatarSelectShow. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAvatarListShow((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAvatarSelectShow((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAvatarListShow(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmAvatarListShow, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData reports, sets bit 0x1. Any other
        // id returns false and leaves the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmAvatarSelectShow(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmAvatarSelectShow, int fieldId) {
        // Same rule as above, but a value change of avatarSelectShow sets bit 0x2, which only the
        // clSelect path tests.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmAvatarListShowGetValue = null;
        boolean safeUnboxVmAvatarListShowGetValue = false;
        com.brivira.menpaier.model.AvatarListViewModel vm = mVm;
        int clListViewVISIBLEViewGONE = 0;
        com.brivira.menpaier.view.AvatarListActivity activity = mActivity;
        int clSelectViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmAvatarListShow = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmAvatarSelectShow = null;
        java.lang.Boolean vmAvatarSelectShowGetValue = null;
        boolean safeUnboxVmAvatarSelectShowGetValue = false;

        if ((dirtyFlags & 0x17L) != 0) {

            // Runs on a full refresh, a new vm or a change of avatarListShow (0x10 | 0x4 | 0x1 =
            // 0x15).
            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.avatarListShow
                    vmAvatarListShow = vm.getAvatarListShow();
                }
                // Runs even when the LiveData is null, so the observer on a previous vm's field is
                // dropped when vm is replaced or cleared.
                updateLiveDataRegistration(0, vmAvatarListShow);

                if (vmAvatarListShow != null) {
                    // read vm.avatarListShow.getValue()
                    vmAvatarListShowGetValue = vmAvatarListShow.getValue();
                }

                // read android.databinding.ViewDataBinding.safeUnbox(vm.avatarListShow.getValue())
                safeUnboxVmAvatarListShowGetValue = android.databinding.ViewDataBinding.safeUnbox(vmAvatarListShowGetValue);
                // Example: if the LiveData holds null, safeUnbox gives false and clList gets
                // View.GONE. Only Boolean.TRUE yields View.VISIBLE.
                if(safeUnboxVmAvatarListShowGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read android.databinding.ViewDataBinding.safeUnbox(vm.avatarListShow.getValue()) ? View.VISIBLE : View.GONE
                clListViewVISIBLEViewGONE = ((safeUnboxVmAvatarListShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for avatarSelectShow under 0x16 (full refresh, new vm or slot 1 change);
            // the result feeds clSelect's visibility.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.avatarSelectShow
                    vmAvatarSelectShow = vm.getAvatarSelectShow();
                }
                updateLiveDataRegistration(1, vmAvatarSelectShow);

                if (vmAvatarSelectShow != null) {
                    // read vm.avatarSelectShow.getValue()
                    vmAvatarSelectShowGetValue = vmAvatarSelectShow.getValue();
                }

                // read android.databinding.ViewDataBinding.safeUnbox(vm.avatarSelectShow.getValue())
                safeUnboxVmAvatarSelectShowGetValue = android.databinding.ViewDataBinding.safeUnbox(vmAvatarSelectShowGetValue);
                if(safeUnboxVmAvatarSelectShowGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read android.databinding.ViewDataBinding.safeUnbox(vm.avatarSelectShow.getValue()) ? View.VISIBLE : View.GONE
                clSelectViewVISIBLEViewGONE = ((safeUnboxVmAvatarSelectShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full refresh because the callback objects are final.
        // Later vm or activity changes reach the clicks through the fields read at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback160);
            this.mboundView1.setOnClickListener(mCallback159);
        }
        // Visibility is written only when its own inputs were dirty. Otherwise
        // clListViewVISIBLEViewGONE stays 0, which equals View.VISIBLE, and writing it would
        // wrongly show the container.
        if ((dirtyFlags & 0x15L) != 0) {

            this.clList.setVisibility(clListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.clSelect.setVisibility(clSelectViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull1 = false;
        // vm
        com.brivira.menpaier.model.AvatarListViewModel vm = mVm;
        // activity
        com.brivira.menpaier.view.AvatarListActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // sourceId is the id given to each callback in the constructor. A null vm or activity
        // turns the click into a no-op.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {

                        // vm.select()
                        vm.select();
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // activity.onBackPressed()
                    activity.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback160;
    /**
     * Handles clicks on mboundView1 with source id 1, while mCallback160 above handles btnSubmit
     * with id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback159;
}
