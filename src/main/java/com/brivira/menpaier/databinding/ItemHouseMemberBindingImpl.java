/*
 * Binds one house-member list row. A Member's created value goes into an untitled text view and a
 * phone string goes into textvPhone, while the avatar, name, sub-name and time views are only
 * looked up by id and exposed to callers. Setters store a value, set its bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears the bits under the object's lock and
 * updates only the views whose bits were set. invalidateAll sets the full-refresh bit, so the
 * first pass after construction writes every bound view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.data.Member;

public class ItemHouseMemberBindingImpl extends ItemHouseMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 hold views
     * found through the layout's binding tags, and slots 3 to 6 hold these views found only by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgv_avatar, 3);
        sViewsWithIds.put(R.id.textv_name, 4);
        sViewsWithIds.put(R.id.textv_sub_name, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemHouseMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the array size, covering slots 0 through 6 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHouseMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (creation.widget.TextView) bindings[4]
            , (TextView) bindings[1]
            , (creation.widget.TextView) bindings[5]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null once it has been located, so the layout's binding
        // tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textvPhone.setTag(null);
        setRootTag(root);
        // Sets only 0x8, the full-refresh bit, which both masks in executeBindings include, so the
        // first pass fills mboundView2 and textvPhone even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (6 == variableId) {
            setInfo((Member) variable);
        }
        else if (18 == variableId) {
            setSubName((String) variable);
        }
        else if (16 == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable Member info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSubName(@Nullable String subName) {
        this.mSubName = subName;
    }

    @Override
    public void setPhone(@Nullable String phone) {
        this.mPhone = phone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.menpaier.data.Member info = mInfo;
        String phone = mPhone;

        java.lang.String infoCreated = null;
        // Mask 0x9 matches info (0x1) or full refresh (0x8). A null info leaves infoCreated null,
        // and that null is still written to the text view rather than skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            if (info != null) {
                // read info.created
                infoCreated = info.getCreated();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoCreated);
        }
        // Mask 0xc matches phone (0x4) or full refresh (0x8). For example, after setPhone alone
        // the flags are 0x4, so this branch runs while the 0x9 branches are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // read phone
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvPhone, phone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 2 (0x4L): phone
        flag 3 (0x8L): null
    flag mapping end*/
}
