/*
 * Binds an avatar-editing screen's views to a view model and an activity through a bit mask of
 * pending changes. The setters and the LiveData change callbacks set bits under a lock and request
 * a rebind. executeBindings later takes and clears the mask and updates only the views whose bits
 * are set. Two LiveData values drive the save view's enabled state and a placeholder's visibility.
 * Four click and text listeners report back through one dispatch method per event kind, which
 * reads the current view model or activity when the event fires.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaeger.library.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.generated.callback.OnTextChanged;
import com.brivira.menpaier.model.SetAvatarViewModel;
import com.brivira.menpaier.view.SetAvatarActivity;

public class ActivitySetAvatarBindingImpl extends ActivitySetAvatarBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Pairs a layout view id with its slot in the bindings array. Slots 6 to 9 are found by
        // id, while slots 0 to 5 are the tagged views cast in the constructor.
        sViewsWithIds.put(2131230803, 6);
        sViewsWithIds.put(2131231239, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(2131230907, 9);
    }

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final View mboundView3;
    private final View mboundView4;
    private final View.OnClickListener mCallback21;
    private final TextViewBindingAdapter.OnTextChanged mCallback22;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;

    public ActivitySetAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 10-slot array, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySetAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the LiveData slots 0 and 1 used in
        // executeBindings and onFieldChange. The slot numbers cast here must agree with
        // sViewsWithIds.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[9]
            , (ScrollView) bindings[8]
            , (TextView) bindings[7]
            );
        // Each bound view's tag is cleared after lookup, so the tag used to find it does not stay
        // on the view.
        this.etName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 3);
        // The integers are the source ids the dispatch methods switch on: 1 is the first image, 2
        // the text view, 3 the plain view and 4 the name field's text watcher.
        mCallback22 = new OnTextChanged(this, 4);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // Sets the full-rebind bit, which is the only bit that installs these listeners, so the
        // first pass must see it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the field's initial all-ones value. Bit
                // 0x10 alone reaches every group in executeBindings, because each mask tested
                // there contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the activity bit 0x8, which no view depends
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only 5, the view model, and 4, the activity, are accepted. Any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((SetAvatarViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((SetAvatarActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SetAvatarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks 0x15 and 0x16. A new view model therefore re-reads both
            // LiveData values and moves both observers onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SetAvatarActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings. The activity is read only when a
            // listener fires, so setting it updates no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. An unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSaveEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAvatarPlaceholderShow((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSaveEnabled(MutableLiveData<Boolean> VmSaveEnabled, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. It sets bit 0x1, so only the save
        // view's enabled state is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarPlaceholderShow(MutableLiveData<Boolean> VmAvatarPlaceholderShow, int fieldId) {
        // This sets bit 0x2, which only the placeholder visibility group tests.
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
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives while views are
            // being updated then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> vmSaveEnabled = null;
        MutableLiveData<Boolean> vmAvatarPlaceholderShow = null;
        int vmAvatarPlaceholderShowViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmSaveEnabled = false;
        SetAvatarViewModel vm = mVm;
        Boolean vmAvatarPlaceholderShowGetValue = null;
        Boolean vmSaveEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAvatarPlaceholderShow = false;
        SetAvatarActivity activity = mActivity;

        // 0x17 is the union of 0x15 and 0x16. For example, a lone 0x1 from saveEnabled passes this
        // test and the 0x15 test but not 0x16, so the placeholder is left alone.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.saveEnabled
                            vmSaveEnabled = vm.getSaveEnabled();
                        }
                        // Slot 0 is registered even when vmSaveEnabled is null, so the slot stops
                        // following the LiveData of an earlier view model.
                        updateLiveDataRegistration(0, vmSaveEnabled);


                        // safeUnbox turns a null Boolean into false. With no view model or no
                        // value yet, the save view ends up disabled.
                        if (vmSaveEnabled != null) {
                            // read vm.saveEnabled.getValue()
                            vmSaveEnabledGet = vmSaveEnabled.getValue();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(vm.saveEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmSaveEnabled = ViewDataBinding.safeUnbox(vmSaveEnabledGet);
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.avatarPlaceholderShow
                            vmAvatarPlaceholderShow = vm.getAvatarPlaceholderShow();
                        }
                        updateLiveDataRegistration(1, vmAvatarPlaceholderShow);


                        if (vmAvatarPlaceholderShow != null) {
                            // read vm.avatarPlaceholderShow.getValue()
                            vmAvatarPlaceholderShowGetValue = vmAvatarPlaceholderShow.getValue();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(vm.avatarPlaceholderShow.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmAvatarPlaceholderShow = ViewDataBinding.safeUnbox(vmAvatarPlaceholderShowGetValue);
                    // Bits 0x40 and 0x20 only record the chosen branch in the local copy; no later
                    // test reads them.
                    if((dirtyFlags & 0x16L) != 0) {
                        // A false or absent value hides the placeholder with GONE rather than
                        // INVISIBLE, so it takes no layout space.
                        if(androidxDatabindingViewDataBindingSafeUnboxVmAvatarPlaceholderShow) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read android.databinding.ViewDataBinding.safeUnbox(vm.avatarPlaceholderShow.getValue()) ? View.VISIBLE : View.GONE
                        vmAvatarPlaceholderShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmAvatarPlaceholderShow) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // The listeners capture no variable and read the fields at event time, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the on-text-changed hook is installed; the before and after hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback22, (TextViewBindingAdapter.AfterTextChanged)null, null);
            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
            this.mboundView3.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for bit 0x1, 0x4 or 0x10, so a full rebind also sets the enabled state.
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmSaveEnabled);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView4.setVisibility(vmAvatarPlaceholderShowViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // sourceId is the number given when the listener was built in the constructor. Ids outside
        // 1 to 3 do nothing.
        switch(sourceId) {
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                SetAvatarActivity activity = mActivity;



                // A null activity turns the click into a no-op rather than a crash; the same guard
                // is used in each case below.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.showDialog();
                }
                break;
            }
            case 1: {
                // activity
                SetAvatarActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // vm
                SetAvatarViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // save is called on whichever view model is set at click time, not the one
                    // present at the last binding pass.
                    vm.save();
                }
                break;
            }
        }
    }
    /**
     * Every text change on the name field lands here. The new text and offsets are not passed on,
     * so the activity has to read the field itself.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // activity
        SetAvatarActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onTextChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
