/*
 * Concrete binding for the audio call layout. The constructor has the data binding library walk
 * the inflated view tree once, using sViewsWithIds to put each view with an id into a fixed array
 * slot, then hands those views to the superclass in its parameter order. The fragment and view
 * model are only stored. mDirtyFlags, read and written under synchronized(this), tracks whether a
 * binding pass is still pending between invalidateAll, hasPendingBindings and executeBindings.
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import obtebex.library.ffmpeg.R;

public class FragmentAvChatAudioBindingImpl extends FragmentAvChatAudioBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds.put(2131230907, 1);
        sViewsWithIds.put(2131230921, 2);
        sViewsWithIds.put(2131231203, 3);
        sViewsWithIds.put(2131231190, 4);
        sViewsWithIds.put(R.id.textv_time, 5);
        sViewsWithIds.put(2131230785, 6);
        sViewsWithIds.put(2131230908, 7);
        sViewsWithIds.put(2131230909, 8);
        sViewsWithIds.put(2131230910, 9);
        sViewsWithIds.put(2131231149, 10);
        sViewsWithIds.put(2131231150, 11);
        sViewsWithIds.put(2131231151, 12);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentAvChatAudioBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is one root slot plus the twelve mapped slots; a smaller size would leave a
        // registered index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAvChatAudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds and with the superclass parameter order. For
        // example, the view registered under R.id.textv_time lands in slot 5 and is passed as the
        // twelfth view argument. A wrong index hands a field the wrong view or fails the cast. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tag on the root layout and then calling setRootTag lets the binding be
        // found later from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones start value with a single bit keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Id 2 goes to the fragment and id 5 to the view model; any other id returns false so the
        // caller knows it was not accepted. A value of the wrong type fails the cast.
        if (2 == variableId) {
            setFragment((com.brivira.menpaier.view.AVChatAudioFragment) variable);
        }
        else if (5 == variableId) {
            setVm((com.brivira.menpaier.model.AVChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both setters only store the reference; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setFragment(@Nullable com.brivira.menpaier.view.AVChatAudioFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.AVChatViewModel Vm) {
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
            // Resetting under the lock makes hasPendingBindings report false once this pass has
            // run; no views are updated here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
