/*
 * Connects the chat-out-list layout's views to a ChatOutListFragment. The constructor pulls the
 * views out of the inflated root with mapBindings and wraps five click sources in OnClickListener
 * objects, each carrying its own source id from 1 to 5. It then calls invalidateAll, so the first
 * executeBindings attaches those listeners. mDirtyFlags, always read and written under
 * synchronized(this), records what needs rebinding. A click arrives in _internalCallbackOnClick,
 * which reads mFragment at that moment and forwards to one of the fragment's handlers; while no
 * fragment is set, clicks do nothing.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

/**
 * Implementing OnClickListener.Listener lets one dispatcher method serve every clickable view,
 * telling them apart by the source id each listener was built with.
 */
public class FragmentChatOutListBindingImpl extends FragmentChatOutListBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 6 to 8 hold views that have ids but
        // no bound expressions; slots 0 to 5 are filled from the layout's binding tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.lv, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback53;

    public FragmentChatOutListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, so slots 0 to 8 are valid, matching the highest
        // slot (8) used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatOutListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases. Slot to field: 6 title bar, 8 lv, 2 mav, 7 rv, 3 textvName,
        // 4 vFriend.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (com.brivira.menpaier.widget.LoadingView) bindings[8]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[2]
            , (creation.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tag that each bound view carried once it has been located.
        this.mav.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textvName.setTag(null);
        this.vFriend.setTag(null);
        // Ties this binding to the root view, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback56 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback57 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners are created, because the pass it schedules attaches them.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is tested in executeBindings, so a full invalidation sets just that
                // bit, and the next pass re-attaches all five listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit, including the 0x1 set by setFragment, counts as pending.
            // There are no nested bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 5 are the variable ids for fragment and vm. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (2 == variableId) {
            setFragment((com.brivira.menpaier.view.ChatOutListFragment) variable);
        }
        else if (5 == variableId) {
            setVm((com.brivira.menpaier.model.ChatOutListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.brivira.menpaier.view.ChatOutListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 does not trigger any work in executeBindings. The listeners read mFragment
            // only when a click happens, so a new fragment takes effect on the next click without
            // re-attaching anything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.ChatOutListViewModel Vm) {
        // Stores the view model only; it sets no dirty bit and requests no rebind, and nothing in
        // this class reads it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy of the flags and clearing them under the lock means bits set by a
            // setter during this pass are kept for a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.view.ChatOutListFragment fragment = mFragment;
        // This branch runs only after invalidateAll. For example, after setFragment alone,
        // dirtyFlags is 0x1, so 0x1 & 0x4 is 0 and the branch is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mav.setOnClickListener(mCallback54);
            this.mboundView1.setOnClickListener(mCallback53);
            this.mboundView5.setOnClickListener(mCallback57);
            this.textvName.setOnClickListener(mCallback55);
            this.vFriend.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 2 (mav) and 3 (textvName) both call houseMessage. Ids 4 (vFriend) and 5
        // (mboundView5) both call startFriend.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivira.menpaier.view.ChatOutListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // A click that comes before setFragment, or after setFragment(null), fails this
                // check and is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onBackPressed();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.brivira.menpaier.view.ChatOutListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.startFriend();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brivira.menpaier.view.ChatOutListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.houseMessage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brivira.menpaier.view.ChatOutListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.houseMessage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.brivira.menpaier.view.ChatOutListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.startFriend();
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
