/*
 * Binds the chat list layout to a ChatListFragment, wiring three views so their clicks call
 * methods on that fragment. The constructor collects seven views with mapBindings and passes six
 * of them to the FragmentChatListBinding base constructor. It then creates three OnClickListener
 * wrappers with ids 1–3. executeBindings attaches the wrappers when dirty bit 0x4 is set, and
 * _internalCallbackOnClick maps each id to a fragment call. The dirty bits are read and written
 * only while synchronized on this; 0x1 marks a fragment change.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.model.ChatListViewModel;
import com.brivira.menpaier.view.ChatListFragment;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.MultipleAvatarView;

import creation.widget.RecyclerView;

public class FragmentChatListBindingImpl extends FragmentChatListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4–6 are found by view id. Slots 0–3 come from the layout's binding tags, and those
        // are the views that get click listeners or the root.
        sViewsWithIds.put(R.id.cl_title_bar, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.lv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback50;

    public FragmentChatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array length, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the base constructor's parameter order. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[3]
            , (LoadingView) bindings[6]
            , (MultipleAvatarView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the binding tags on slots 0–3 once their views are found. setRootTag then tags
        // root with this binding so it can be looked up from the view.
        this.imgvAvatar.setTag(null);
        this.mav.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 3);
        // Sets bit 0x4 so the first executeBindings pass attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x4, which also drops a pending 0x1. This is harmless,
                // because 0x1 drives no view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones start value before
            // construction finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 takes the fragment and id 5 the view model. Any other id returns false so the
        // caller knows the variable is not part of this layout.
        boolean variableSet = true;
        // 2 is the "fragment" variable, 5 is "vm"
        if (2 == variableId) {
            setFragment((ChatListFragment) variable);
        }
        else if (5 == variableId) {
            setVm((ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChatListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ChatListViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatListFragment fragment = mFragment;
        if ((dirtyFlags & 0x4L) != 0) {

            // mav gets id 1 and textvName gets id 2, both calling houseMessage. imgvAvatar gets id
            // 3, which calls showMemberInfo.
            this.imgvAvatar.setOnClickListener(mCallback50);
            this.mav.setOnClickListener(mCallback48);
            this.textvName.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChatListFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Ids 1 and 2 share houseMessage. Any id other than 1–3 matches no case and calls
            // nothing.
            switch(sourceId) {
                case 1: {
                    // fragment.houseMessage()
                    fragment.houseMessage();
                    break;
                }
                case 2: {
                    // fragment.houseMessage()
                    fragment.houseMessage();
                    break;
                }
                case 3: {
                    // fragment.showMemberInfo()
                    fragment.showMemberInfo();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
