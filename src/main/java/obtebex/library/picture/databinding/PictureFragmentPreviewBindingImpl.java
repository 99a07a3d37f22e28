/*
 * Binds a preview screen's views to a view model and a fragment. Setters and live-data change
 * handlers set bits in the shared mask mDirtyFlags, and each rebind takes and clears that mask,
 * then updates only the views whose bits are set. The view model supplies six observable values:
 * title, submit enablement, submit title, checked state, submit visibility and bottom-bar
 * visibility. Each one is registered for change notice in a fixed slot from 0 to 5 when it is
 * read. Clicks on the back view and on the submit text arrive with ids 1 and 2 and go to the
 * fragment or to the view model. The constructor ends by requesting a full pass, so listeners are
 * wired and every view gets a value before vm is set.
 */
package obtebex.library.picture.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import obtebex.library.picture.BR;
import obtebex.library.picture.R;
import obtebex.library.picture.generated.callback.OnClickListener;

/**
 * Implements the click-callback listener so the two OnClickListener objects built in the
 * constructor can hand each click back to _internalCallbackOnClick with its id.
 */
public class PictureFragmentPreviewBindingImpl extends PictureFragmentPreviewBinding implements obtebex.library.picture.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings finds views only through their binding tags and the id
     * table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression take slots 6 to 8 of the bindings array, while
     * tagged views take slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_image, 6);
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.textv_check, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * These are the listeners for click ids 1 and 2. They are built once in the constructor and
     * attached to views only when the full-refresh bit 0x100 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks the view tree from root and fills a 9-slot array, one slot per tagged or
     * listed view, which the private constructor then casts into fields.
     */
    public PictureFragmentPreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PictureFragmentPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable slots, 0 to 5, that this binding registers
        // live data in. The cast order must match the base class parameter order: bindings[5]
        // becomes checkv and bindings[6] becomes the view pager.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (creation.widget.ViewPager) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view, which leaves view tags
        // free for other code.
        this.checkv.setTag(null);
        this.clBottom.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textvSubmit.setTag(null);
        this.textvTitle.setTag(null);
        this.vBack.setTag(null);
        // Links root to this binding, so later lookups of a binding for that view return this
        // object.
        setRootTag(root);
        // listeners
        this.mCallback13 = new OnClickListener(this, 1);
        // executeBindings attaches id 1 to vBack and id 2 to textvSubmit, and each id comes back
        // as sourceId on a click.
        this.mCallback14 = new OnClickListener(this, 2);
        // Schedules the first pass, which attaches the listeners and writes every view even before
        // vm is set.
        invalidateAll();
    }

    /**
     * Replaces the mask with just 0x100. Every view section in executeBindings tests a mask that
     * contains 0x100, so the next pass rereads all six values and reattaches both listeners. Bits
     * that were pending before the call may be dropped, because this pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // setter calls in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id. Returns true for fragment and vm and false for any other
     * id, so the caller knows this layout lacks that variable; a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((picture.view.PreviewFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((picture.model.PictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable picture.view.PreviewFragment Fragment) {
        // Bit 0x40 lies outside every mask executeBindings tests, so a new fragment changes no
        // view. It matters only at click time, when id 1 reads mFragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable picture.model.PictureViewModel Vm) {
        // Bit 0x80 is in all six section masks, so a new vm makes every live value be read again
        // and moves every registration slot to the new vm's objects. With null, all slots are
        // cleared and the views fall back to empty text, unchecked, GONE, and disabled at alpha
        // 0.5.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so cases 0 to 5 must match the
     * order of the registrations in executeBindings. A true result tells the base class that the
     * binding is dirty and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPreviewTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPreviewSubmitEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPreviewSubmitTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPreviewChecked((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmPreviewSubmitShow((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPreviewBottomShow((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPreviewTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> VmPreviewTitle, int fieldId) {
        // Only a whole-value notice (BR._all) marks the title bit; any other field id returns
        // false and starts no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern as the title handler; bit 0x2 drives both the enabled state and the alpha of
     * textvSubmit.
     */
    private boolean onChangeVmPreviewSubmitEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmPreviewSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmPreviewSubmitTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> VmPreviewSubmitTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the check box.
     */
    private boolean onChangeVmPreviewChecked(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmPreviewChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmPreviewSubmitShow(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmPreviewSubmitShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the visibility of clBottom.
     */
    private boolean onChangeVmPreviewBottomShow(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmPreviewBottomShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes mDirtyFlags under the lock before touching any view, so a change that
        // lands mid-pass sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at a default, which is what reaches the view when vm or its live data
        // is null.
        int vmPreviewBottomShowViewVISIBLEViewGONE = 0;
        picture.model.PictureViewModel vm = mVm;
        java.lang.String vmPreviewTitleGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmPreviewTitle = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmPreviewSubmitEnabled = null;
        java.lang.Boolean vmPreviewSubmitEnabledGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValue = false;
        float androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValueFloat1fFloat05f = 0f;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmPreviewSubmitTitle = null;
        java.lang.String vmPreviewSubmitTitleGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmPreviewChecked = null;
        java.lang.Boolean vmPreviewCheckedGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmPreviewCheckedGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmPreviewSubmitShow = null;
        java.lang.Boolean vmPreviewSubmitShowGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitShowGetValue = false;
        int vmPreviewSubmitShowViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmPreviewBottomShow = null;
        java.lang.Boolean vmPreviewBottomShowGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmPreviewBottomShowGetValue = false;

        // 0x1bf covers the six live-value bits, vm (0x80) and full refresh (0x100), but not
        // fragment (0x40), so a fragment-only change skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each section's mask is its own live bit plus 0x80 and 0x100. For the title that is
            // 0x1 | 0x80 | 0x100 = 0x181, and the same mask later guards the matching view write.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.previewTitle
                        vmPreviewTitle = vm.getPreviewTitle();
                    }
                    // Called even when vmPreviewTitle is null, so slot 0 drops its old
                    // registration when vm is null or returns no live data, and switches to the
                    // new object when it differs.
                    updateLiveDataRegistration(0, vmPreviewTitle);


                    if (vmPreviewTitle != null) {
                        // read vm.previewTitle.getValue()
                        vmPreviewTitleGetValue = vmPreviewTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.previewSubmitEnabled
                        vmPreviewSubmitEnabled = vm.getPreviewSubmitEnabled();
                    }
                    updateLiveDataRegistration(1, vmPreviewSubmitEnabled);


                    if (vmPreviewSubmitEnabled != null) {
                        // read vm.previewSubmitEnabled.getValue()
                        vmPreviewSubmitEnabledGetValue = vmPreviewSubmitEnabled.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitEnabled.getValue())
                    androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValue = android.databinding.ViewDataBinding.safeUnbox(vmPreviewSubmitEnabledGetValue);
                // Repeats the enclosing check, so it always holds here. It records the chosen
                // branch in the local flag copy: 0x1000 when enabled and 0x800 otherwise.
                if((dirtyFlags & 0x182L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitEnabled.getValue()) ? 1f : 0.5f
                    androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValueFloat1fFloat05f = ((androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValue) ? (1f) : (0.5f));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.previewSubmitTitle
                        vmPreviewSubmitTitle = vm.getPreviewSubmitTitle();
                    }
                    updateLiveDataRegistration(2, vmPreviewSubmitTitle);


                    if (vmPreviewSubmitTitle != null) {
                        // read vm.previewSubmitTitle.getValue()
                        vmPreviewSubmitTitleGetValue = vmPreviewSubmitTitle.getValue();
                    }
            }
            // A null live value unboxes to false through safeUnbox, so the check box shows
            // unchecked.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.previewChecked
                        vmPreviewChecked = vm.getPreviewChecked();
                    }
                    updateLiveDataRegistration(3, vmPreviewChecked);


                    if (vmPreviewChecked != null) {
                        // read vm.previewChecked.getValue()
                        vmPreviewCheckedGetValue = vmPreviewChecked.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.previewChecked.getValue())
                    androidDatabindingViewDataBindingSafeUnboxVmPreviewCheckedGetValue = android.databinding.ViewDataBinding.safeUnbox(vmPreviewCheckedGetValue);
            }
            // For submit visibility, true gives VISIBLE, while false or null gives GONE, which
            // also takes the view out of layout.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.previewSubmitShow
                        vmPreviewSubmitShow = vm.getPreviewSubmitShow();
                    }
                    updateLiveDataRegistration(4, vmPreviewSubmitShow);


                    if (vmPreviewSubmitShow != null) {
                        // read vm.previewSubmitShow.getValue()
                        vmPreviewSubmitShowGetValue = vmPreviewSubmitShow.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitShow.getValue())
                    androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitShowGetValue = android.databinding.ViewDataBinding.safeUnbox(vmPreviewSubmitShowGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitShowGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitShow.getValue()) ? View.VISIBLE : View.GONE
                    vmPreviewSubmitShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bottom-bar visibility follows the same rule; for example, a null live value unboxes
            // to false and gives View.GONE for clBottom.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.previewBottomShow
                        vmPreviewBottomShow = vm.getPreviewBottomShow();
                    }
                    updateLiveDataRegistration(5, vmPreviewBottomShow);


                    if (vmPreviewBottomShow != null) {
                        // read vm.previewBottomShow.getValue()
                        vmPreviewBottomShowGetValue = vmPreviewBottomShow.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.previewBottomShow.getValue())
                    androidDatabindingViewDataBindingSafeUnboxVmPreviewBottomShowGetValue = android.databinding.ViewDataBinding.safeUnbox(vmPreviewBottomShowGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVmPreviewBottomShowGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read android.databinding.ViewDataBinding.safeUnbox(vm.previewBottomShow.getValue()) ? View.VISIBLE : View.GONE
                    vmPreviewBottomShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmPreviewBottomShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkv, androidDatabindingViewDataBindingSafeUnboxVmPreviewCheckedGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            this.clBottom.setVisibility(vmPreviewBottomShowViewVISIBLEViewGONE);
        }
        // For example, enabled true gives alpha 1f and an enabled view, while false or null gives
        // alpha 0.5f and a disabled view.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // setAlpha needs API 11, so on older devices the submit text only changes its
                // enabled state and keeps its alpha.
                this.textvSubmit.setAlpha(androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValueFloat1fFloat05f);
            }
            this.textvSubmit.setEnabled(androidDatabindingViewDataBindingSafeUnboxVmPreviewSubmitEnabledGetValue);
        }
        // Listeners are attached only on a full refresh. The callback objects never change, so
        // setVm and setFragment need not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.textvSubmit.setOnClickListener(mCallback14);
            this.vBack.setOnClickListener(mCallback13);
        }
        // textvSubmit gets separate writes for text, visibility and enabled state with alpha, each
        // under its own mask, so a change in one live value touches only its own property.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvSubmit, vmPreviewSubmitTitleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.textvSubmit.setVisibility(vmPreviewSubmitShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvTitle, vmPreviewTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // fragment
        picture.view.PreviewFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // vm
        picture.model.PictureViewModel vm = mVm;



        // mFragment and mVm were copied to locals above, so a setter running at the same time
        // cannot null them between the check and the call. A click whose target is null is
        // ignored.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 1 comes from vBack.
                    fragment.onBackPressed();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Id 2 comes from textvSubmit, which executeBindings also disables and dims
                    // while submit is not enabled.
                    vm.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.previewTitle
        flag 1 (0x2L): vm.previewSubmitEnabled
        flag 2 (0x4L): vm.previewSubmitTitle
        flag 3 (0x8L): vm.previewChecked
        flag 4 (0x10L): vm.previewSubmitShow
        flag 5 (0x20L): vm.previewBottomShow
        flag 6 (0x40L): fragment
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): android.databinding.ViewDataBinding.safeUnbox(vm.previewBottomShow.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): android.databinding.ViewDataBinding.safeUnbox(vm.previewBottomShow.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitEnabled.getValue()) ? 1f : 0.5f
        flag 12 (0x1000L): android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitEnabled.getValue()) ? 1f : 0.5f
        flag 13 (0x2000L): android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitShow.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): android.databinding.ViewDataBinding.safeUnbox(vm.previewSubmitShow.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
