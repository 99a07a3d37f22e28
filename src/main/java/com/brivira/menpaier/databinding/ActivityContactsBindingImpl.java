/*
 * Binds the contacts screen layout to a ContactsViewModel and a ContactsActivity, turning four
 * Boolean LiveData values from the view model into visibility for the list, the index, the error
 * text and the empty-search text, and routing text, click and radio-group events back to the
 * activity. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, derives extra decision bits from the
 * values it reads, and touches only the views whose bits are set. Bit 0x40 stands for a full
 * refresh and is contained in every group mask, so invalidateAll makes the next pass write every
 * view.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

/**
 * Acts as the single target of the generated callback objects: each one carries a source id, and
 * the two _internalCallback methods switch on that id to pick the activity method to run.
 */
public class ActivityContactsBindingImpl extends ActivityContactsBinding implements com.brivira.menpaier.generated.callback.OnTextChanged.Listener, com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array that mapBindings fills, so the
        // constructor can cast each view by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 10);
        sViewsWithIds.put(R.id.btn_search, 11);
        sViewsWithIds.put(R.id.line_title, 12);
        sViewsWithIds.put(R.id.radio_XiaoQuLi, 13);
        sViewsWithIds.put(R.id.radio_XiaoQuWai, 14);
        sViewsWithIds.put(R.id.radio_Jia, 15);
        sViewsWithIds.put(R.id.line_type, 16);
        sViewsWithIds.put(R.id.lv, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private OnCheckedChangeListenerImpl mActivitySwitchTypeAndroidWidgetRadioGroupOnCheckedChangeListener;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slots 0 to 17, one per view found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityContactsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of LiveData registrations, matching the local field ids 0 to 3 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (creation.widget.IndexView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (com.brivira.menpaier.widget.LoadingView) bindings[17]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (creation.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.etSearch.setTag(null);
        this.groupType.setTag(null);
        this.imgvSearch.setTag(null);
        this.indexView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rv.setTag(null);
        this.textvContactsError.setTag(null);
        this.textvSearchNull.setTag(null);
        this.vClean.setTag(null);
        // Stores this binding on the root view so the static bind helpers can find it from the
        // root later.
        setRootTag(root);
        // listeners
        mCallback43 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 3);
        mCallback42 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings installs listeners and sets every
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 sits inside every mask executeBindings tests, so
                // older pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 5 and 4 select the view model and the activity; any other id leaves state untouched
        // and returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.ContactsViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.ContactsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.ContactsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 reruns every view-model group (masks 0x55, 0x57, 0x58) on the next pass, since
            // a new view model may hold other LiveData instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.ContactsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x20 reruns only the radio-group listener group (mask 0x60).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // loadSuccess, 1 loadContactsError, 2 loadContactsSuccess, 3 searchNull. Unknown slots
        // return false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadSuccess((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLoadContactsError((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLoadContactsSuccess((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSearchNull((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadSuccess(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadSuccess, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value; returning true tells the base class
        // the binding is dirty. Bit 0x1 feeds both the list group and the error-text group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadContactsError(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadContactsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 only reaches mask 0x57, the error-text group.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadContactsSuccess(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadContactsSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches masks 0x55 and 0x57, since both the list and the error text
                    // depend on loadContactsSuccess.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchNull(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmSearchNull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 reaches only mask 0x58, the empty-search text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets changes that arrive while views are being set
        // raise fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter on another thread cannot swap them halfway
        // through the pass.
        com.brivira.menpaier.model.ContactsViewModel Vm = mVm;
        com.brivira.menpaier.view.ContactsActivity Activity = mActivity;
        MutableLiveData<java.lang.Boolean> vmLoadSuccess = null;
        java.lang.Boolean vmLoadSuccessGetValue = null;
        boolean safeUnboxVmLoadSuccess = false;
        boolean safeUnboxVmLoadContactsError = false;
        boolean safeUnboxVmLoadContactsSuccess = false;
        boolean vmLoadContactsErrorAndVmLoadSuccess = false;
        // visibilities: 0 = View.VISIBLE, 8 = View.GONE
        int vmSearchNullVisibility = 0;
        int listVisibility = 0;
        int contactsErrorVisibility = 0;
        OnCheckedChangeListenerImpl activitySwitchTypeListener = null;

        // 0x5f is the union of the three view-model masks 0x55, 0x57 and 0x58.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x55L) != 0) {
                    if (Vm != null) {
                        // read Vm.loadSuccess
                        vmLoadSuccess = Vm.getLoadSuccess();
                    }
                    // Re-registering on each pass moves the observer to whatever LiveData the
                    // current view model returns, and drops it when the view model or the LiveData
                    // is null.
                    updateLiveDataRegistration(0, vmLoadSuccess);
                    if (vmLoadSuccess != null) {
                        vmLoadSuccessGetValue = vmLoadSuccess.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value reads as false.
                    safeUnboxVmLoadSuccess = ViewDataBinding.safeUnbox(vmLoadSuccessGetValue);
                    // Records the read value as a bit, 0x100 for true and 0x80 for false, which
                    // later branches test instead of re-reading.
                    dirtyFlags |= safeUnboxVmLoadSuccess ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x57L) != 0) {
                    MutableLiveData<java.lang.Boolean> vmLoadContactsError = null;
                    if (Vm != null) {
                        // read Vm.loadContactsError
                        vmLoadContactsError = Vm.getLoadContactsError();
                    }
                    updateLiveDataRegistration(1, vmLoadContactsError);
                    safeUnboxVmLoadContactsError = ViewDataBinding.safeUnbox(vmLoadContactsError != null ? vmLoadContactsError.getValue() : null);
                    // 0x4000 marks loadContactsError as true and is what triggers the loadSuccess
                    // reread below.
                    dirtyFlags |= safeUnboxVmLoadContactsError ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    MutableLiveData<java.lang.Boolean> vmSearchNull = null;
                    if (Vm != null) {
                        // read Vm.searchNull
                        vmSearchNull = Vm.getSearchNull();
                    }
                    updateLiveDataRegistration(3, vmSearchNull);
                    boolean safeUnboxVmSearchNull = ViewDataBinding.safeUnbox(vmSearchNull != null ? vmSearchNull.getValue() : null);
                    dirtyFlags |= safeUnboxVmSearchNull ? 0x400L : 0x200L;
                    // 0 and 8 are View.VISIBLE and View.GONE: the empty-search text shows only
                    // while searchNull is true.
                    vmSearchNullVisibility = safeUnboxVmSearchNull ? 0 : 8;
            }
        }
        // With a null activity the listener local stays null, so setListeners below removes any
        // previous listener.
        if ((dirtyFlags & 0x60L) != 0 && Activity != null) {
                // read (Activity).switchType
                if (mActivitySwitchTypeAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                    mActivitySwitchTypeAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                activitySwitchTypeListener = mActivitySwitchTypeAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(Activity);
        }
        // Runs when loadContactsError is true and reads loadSuccess again, falling back to the
        // value read above when the LiveData is null.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (Vm != null) {
                    // read Vm.loadSuccess
                    vmLoadSuccess = Vm.getLoadSuccess();
                }
                updateLiveDataRegistration(0, vmLoadSuccess);
                safeUnboxVmLoadSuccess = ViewDataBinding.safeUnbox(vmLoadSuccess != null ? vmLoadSuccess.getValue() : vmLoadSuccessGetValue);
                if ((dirtyFlags & 0x55L) != 0) {
                    dirtyFlags |= safeUnboxVmLoadSuccess ? 0x100L : 0x80L;
                }
        }
        if ((dirtyFlags & 0x57L) != 0) {
                // Example: error true and loadSuccess true give true and bit 0x10000; error false
                // gives false and 0x8000 without looking at loadSuccess.
                vmLoadContactsErrorAndVmLoadSuccess = safeUnboxVmLoadContactsError ? safeUnboxVmLoadSuccess : false;
                dirtyFlags |= vmLoadContactsErrorAndVmLoadSuccess ? 0x10000L : 0x8000L;
        }
        // loadContactsSuccess is read only when loadSuccess is true (0x100) or the
        // error-and-success result is true (0x10000); otherwise it stays false.
        if ((dirtyFlags & 0x10100L) != 0) {
                MutableLiveData<java.lang.Boolean> vmLoadContactsSuccess = null;
                if (Vm != null) {
                    // read Vm.loadContactsSuccess
                    vmLoadContactsSuccess = Vm.getLoadContactsSuccess();
                }
                updateLiveDataRegistration(2, vmLoadContactsSuccess);
                safeUnboxVmLoadContactsSuccess = ViewDataBinding.safeUnbox(vmLoadContactsSuccess != null ? vmLoadContactsSuccess.getValue() : null);
        }
        if ((dirtyFlags & 0x55L) != 0) {
                // Example: loadSuccess true and loadContactsSuccess true make the list and index
                // visible (0); loadSuccess false hides both (8), whatever loadContactsSuccess
                // holds.
                boolean vmLoadSuccessAndVmLoadContactsSuccess = safeUnboxVmLoadSuccess ? safeUnboxVmLoadContactsSuccess : false;
                dirtyFlags |= vmLoadSuccessAndVmLoadContactsSuccess ? 0x40000L : 0x20000L;
                listVisibility = vmLoadSuccessAndVmLoadContactsSuccess ? 0 : 8;
        }
        if ((dirtyFlags & 0x57L) != 0) {
                // Reuses the flag so it becomes error AND loadSuccess AND loadContactsSuccess.
                // Example: error false with both success values true leaves the list visible but
                // sets the error text to GONE; all three true shows it.
                if (!vmLoadContactsErrorAndVmLoadSuccess) {
                    safeUnboxVmLoadContactsSuccess = false;
                }
                dirtyFlags |= safeUnboxVmLoadContactsSuccess ? 0x1000L : 0x800L;
                contactsErrorVisibility = safeUnboxVmLoadContactsSuccess ? 0 : 8;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // These listeners are fixed callback objects that read mActivity when fired, so they
            // are installed only on a full refresh and need not change when the activity does.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback43, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            this.imgvSearch.setOnClickListener(mCallback42);
            this.mboundView1.setOnClickListener(mCallback41);
            this.vClean.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passing a null listener also detaches the old one, which is how clearing the
            // activity stops radio events.
            RadioGroupBindingAdapter.setListeners(this.groupType, activitySwitchTypeListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            // The index view and the list always share one visibility.
            this.indexView.setVisibility(listVisibility);
            this.rv.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x57L) != 0) {
            this.textvContactsError.setVisibility(contactsErrorVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.textvSearchNull.setVisibility(vmSearchNullVisibility);
        }
    }
    /**
     * The source id and the text arguments are ignored: every text change becomes a call to
     * onTextChanged on the activity, or is dropped when no activity is set.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity
        com.brivira.menpaier.view.ContactsActivity Activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (Activity) != (null);
        if (activityJavaLangObjectNull) {


            Activity.onTextChanged();
        }
    }
    /**
     * Source ids 1, 2 and 4 come from the click callbacks made in the constructor, bound to
     * mboundView1, imgvSearch and vClean. An id with no case, or a null activity, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.ContactsActivity Activity = mActivity;



        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {


                    Activity.onBackPressed();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {


                    Activity.clickSearch();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {


                    Activity.clean();
                }
                break;
            }
        }
    }
    /**
     * Wraps the activity so RadioGroup changes reach its switchType method with the group and the
     * checked id.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.brivira.menpaier.view.ContactsActivity value;
        /**
         * Returns null for a null activity so the caller passes null to setListeners; otherwise
         * returns this same wrapper, now pointing at the new activity.
         */
        public OnCheckedChangeListenerImpl setValue(com.brivira.menpaier.view.ContactsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group,int checkedId) {
            // Reached only through a wrapper that executeBindings installed, and it installs one
            // only after setValue was given a non-null activity.
            this.value.switchType(group, checkedId);
        }
    }
}
