/*
 * Connects the community-list layout to a CommunityListFragment through three callbacks: back and
 * clear clicks on vBack and vClean, and text changes in etSearch. The constructor locates the
 * views with mapBindings, builds the callbacks with source ids 1 to 3 and calls invalidateAll. The
 * next executeBindings then installs the text watcher and click listeners. The flags in
 * mDirtyFlags, read and written under synchronized(this), decide what a pass does. Every callback
 * reads mFragment when it fires and does nothing while it is null.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

/**
 * Implements both listener interfaces, so one object receives text changes and clicks, each routed
 * to its own dispatcher method.
 */
public class FragmentCommunityListBindingImpl extends FragmentCommunityListBinding implements com.brivira.menpaier.generated.callback.OnTextChanged.Listener, com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 are views that have ids but no bound expressions. Slots 0 to 3 come from
        // binding tags and are the only views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 4);
        sViewsWithIds.put(R.id.textv_name, 5);
        sViewsWithIds.put(R.id.rl_search, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.lv, 9);
        sViewsWithIds.put(R.id.v_hide, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback122;
    @Nullable
    private final View.OnClickListener mCallback123;
    @Nullable
    private final View.OnClickListener mCallback121;

    public FragmentCommunityListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, 0 to 10, matching the highest slot (10, v_hide) above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 4 clTitleBar, 2 etSearch, 9 lv, 7 refreshLayout, 6 rlSearch, 8 rv, 5
        // textvName, 1 vBack, 3 vClean, 10 vHide. The count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.brivira.menpaier.widget.LoadingView) bindings[9]
            , (creation.widget.RefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (creation.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBack.setTag(null);
        this.vClean.setTag(null);
        // Ties this binding to the root view, so the binding can be found from it later.
        setRootTag(root);
        // listeners
        mCallback122 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 2);
        mCallback123 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback121 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because the pass it schedules installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so a full invalidation sets just that
                // bit.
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
        // 2 is the fragment variable and 5 is vm; any other id returns false.
        if (2 == variableId) {
            setFragment((com.brivira.menpaier.view.CommunityListFragment) variable);
        }
        else if (5 == variableId) {
            setVm((com.brivira.menpaier.model.CommunityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.brivira.menpaier.view.CommunityListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Records the change without rewiring anything; the callbacks pick up the new
            // mFragment the next time they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.CommunityListViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set by a setter during
            // the pass stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.view.CommunityListFragment fragment = mFragment;
        // Runs only after invalidateAll; a setFragment alone leaves 0x1, which this test skips.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the on-change hook is supplied. The before and after hooks are null, and the
            // inverse listener is null, so edits are never written back into any variable.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback122, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            this.vBack.setOnClickListener(mCallback121);
            this.vClean.setOnClickListener(mCallback123);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        com.brivira.menpaier.view.CommunityListFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // sourceId and the text, start, before and count arguments are all unused; there is a
        // single text source and onTextChanged takes no arguments. A change made before a fragment
        // is set is dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.onTextChanged();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 and 3 are handled; any other id falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivira.menpaier.view.CommunityListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // A click with no fragment set is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onBackPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brivira.menpaier.view.CommunityListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.clean();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
