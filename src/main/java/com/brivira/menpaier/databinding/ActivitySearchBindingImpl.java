/*
 * Binds the search screen's layout to a SearchViewModel and a SearchActivity. Views are located
 * once in the constructor, and executeBindings later pushes state into them according to the bits
 * set in mDirtyFlags. Setters and the observed searchEnabled LiveData only set bits and request a
 * rebind. executeBindings snapshots and clears those bits, then enables and fades the search text
 * view, and on a full invalidation it also attaches the listeners. The four listener objects route
 * clicks and text changes back through this class by source id, and each handler reads mActivity
 * at the moment of the event.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener, com.brivira.menpaier.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag fill slots 5 to 8 of the bindings array;
        // slots 0 to 4 are the tagged views unpacked in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 5);
        sViewsWithIds.put(R.id.line_title, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.lv, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback171;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;

    public ActivitySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 9-slot array, one slot per view
        // named in the static table or tagged in the layout, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; only slot 0,
        // vm.searchEnabled, is used.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[6]
            , (com.brivira.menpaier.widget.LoadingView) bindings[8]
            , (creation.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Views located by binding tag have that tag cleared once they are captured.
        this.etSearch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textvSearch.setTag(null);
        this.vClean.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback171 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 2);
        mCallback172 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback170 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the single full-refresh bit, so the first pass
        // attaches the listeners and computes the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. Nothing is lost, because
                // 0x8 falls inside both masks executeBindings tests (0x8 and 0xb), so every view
                // this class sets is refreshed.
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
        // Ids 5 and 4 route to setVm and setActivity; any other id returns false, so the caller
        // knows the variable is not part of this layout.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.SearchViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xb, so the next pass re-reads vm.searchEnabled and moves the
            // LiveData registration to the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.SearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is in neither mask that executeBindings tests, so a new activity changes no
            // view; the click and text handlers still pick it up because they read mActivity when
            // the event fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings; any other id is not watched and reports no change.
                return onChangeVmSearchEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchEnabled(MutableLiveData<java.lang.Boolean> VmSearchEnabled, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which sits in mask 0xb, so a new searchEnabled value
        // re-runs the alpha and enabled step; returning true reports that the change was taken.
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
        // Flags are copied and cleared under the same lock the setters use, so a change arriving
        // during this pass sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSearchEnabledGetValue = false;
        float vmSearchEnabledTextvSearchAndroidJavaLangObjectFloat0jLangObjectFloat05 = 0f;
        com.brivira.menpaier.model.SearchViewModel vm = mVm;
        com.brivira.menpaier.view.SearchActivity activity = mActivity;
        MutableLiveData<java.lang.Boolean> vmSearchEnabled = null;

        // 0xb is 0x1 | 0x2 | 0x8: a new searchEnabled value, a new view model, or a full
        // invalidation. Example: after setVm alone, dirtyFlags is 0x2, so this block runs while
        // the 0x8 block below is skipped.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.searchEnabled
                    vmSearchEnabled = vm.getSearchEnabled();
                }
                // Registering on every pass through this block keeps the observer on whatever
                // LiveData the current view model holds, including when there is none.
                updateLiveDataRegistration(0, vmSearchEnabled);


                // A null view model, a null LiveData or a null value all leave the flag false;
                // safeUnbox turns a null Boolean into false.
                if (vmSearchEnabled != null) {
                    // read vm.searchEnabled.getValue()
                    vmSearchEnabledGetValue = ViewDataBinding.safeUnbox(vmSearchEnabled.getValue());
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmSearchEnabledGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.searchEnabled.getValue() ? 1f : 0.5f
                vmSearchEnabledTextvSearchAndroidJavaLangObjectFloat0jLangObjectFloat05 = ((vmSearchEnabledGetValue) ? (1f) : (0.5f));
        }
        // Listeners are attached only on a full invalidation; the listener fields are final, so
        // later passes have nothing new to attach.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the on-text-changed hook is installed; the before-change, after-change and
            // inverse-binding slots are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback171, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback170);
            this.textvSearch.setOnClickListener(mCallback173);
            this.vClean.setOnClickListener(mCallback172);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // View.setAlpha exists only from API level 11, so older devices get the enabled state
            // without the fade.
            if(getBuildSdkInt() >= 11) {
                this.textvSearch.setAlpha(vmSearchEnabledTextvSearchAndroidJavaLangObjectFloat0jLangObjectFloat05);
            }
            this.textvSearch.setEnabled(vmSearchEnabledGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners built in the constructor: 1 is the back image, 3 the
        // clean view and 4 the search text view. An id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivira.menpaier.view.SearchActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set, the click is ignored. The local copy keeps the null check
                // and the call on the same reference even if setActivity runs on another thread.
                if (activityJavaLangObjectNull) {


                    activity.onBackPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brivira.menpaier.view.SearchActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clean();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.brivira.menpaier.view.SearchActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.search();
                }
                break;
            }
        }
    }
    /**
     * Only source 2 reaches this method, so the id and the text arguments are ignored, and the
     * activity is told only that the text changed, again through a null-checked local copy.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        com.brivira.menpaier.view.SearchActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onTextChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchEnabled
        flag 1 (0x2L): vm
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.searchEnabled.getValue() ? 1f : 0.5f
        flag 5 (0x20L): vm.searchEnabled.getValue() ? 1f : 0.5f
    flag mapping end*/
}
