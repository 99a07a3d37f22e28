/*
 * Binds a row layout to three values: a count string, a styled name and the button text, shown in
 * two text views and a submit button. The count, name and button-text setters each store the
 * value, set one bit in mDirtyFlags under the object lock, report the property id and request a
 * rebind. executeBindings later takes and clears the bits in one step and rewrites only the views
 * whose bit, or the full-refresh bit 0x10 set by invalidateAll, is present.
 */
package com.brivira.menpaier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemCreatedHouseRecommendBindingImpl extends ItemCreatedHouseRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs; the bits are 0x1 count, 0x2 name, 0x8 button text and 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemCreatedHouseRecommendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: root at 0, name text at 1, count text at 2 and button
        // at 3, which is the order the private constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCreatedHouseRecommendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.brivira.menpaier.widget.SubmitButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags were only needed while mapping the views; they are reset to null here.
        this.btnSet.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textvCount.setTag(null);
        this.textvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all three views even if no setter is
        // ever called; they then receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial 0x10, means a change has not yet been
            // pushed into the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by numeric variable id; an unlisted id returns false and the value is ignored,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setCount((String) variable);
        }
        else if (19 == variableId) {
            setName((android.text.SpannableString) variable);
        }
        else if (7 == variableId) {
            setNameColor((Integer) variable);
        }
        else if (20 == variableId) {
            setSetText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to clear the flags
            // keeps a change made during a pass for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable android.text.SpannableString Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setNameColor(@Nullable Integer NameColor) {
        this.mNameColor = NameColor;
    }
    @Override
    public void setSetText(@Nullable String SetText) {
        this.mSetText = SetText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, and the fields are read afterwards, so a
            // setter running after this point sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String count = mCount;
        android.text.SpannableString name = mName;
        java.lang.String setText = mSetText;

        // 0x18 is the button-text bit plus full refresh; example: after only setCount, dirtyFlags
        // is 0x1, so 0x1 & 0x18 and 0x1 & 0x12 are 0 and only textvCount is rewritten through 0x1
        // & 0x11.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.btnSet, setText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textvCount, count);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textvName, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
