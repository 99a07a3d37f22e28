/*
 * Concrete binding for the video call layout, built like the audio one but over sixteen views with
 * ids, two of them AVChatTextureViewRenderer instances. The constructor gets a slot array from
 * mapBindings, casts each slot to the type FragmentAvChatVideoBinding expects in its constructor
 * order, and requests a first rebind. setVariable, the setters and executeBindings only move
 * references and the mDirtyFlags bit, which is read and written under synchronized(this).
 */
package com.brivira.menpaier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import obtebex.library.ffmpeg.R;

public class FragmentAvChatVideoBindingImpl extends FragmentAvChatVideoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds.put(2131230907, 1);
        sViewsWithIds.put(2131231052, 2);
        sViewsWithIds.put(2131231053, 3);
        sViewsWithIds.put(2131230921, 4);
        sViewsWithIds.put(2131231203, 5);
        sViewsWithIds.put(2131231190, 6);
        sViewsWithIds.put(R.id.textv_time, 7);
        sViewsWithIds.put(2131230785, 8);
        sViewsWithIds.put(2131230908, 9);
        sViewsWithIds.put(2131230909, 10);
        sViewsWithIds.put(2131230910, 11);
        sViewsWithIds.put(2131231149, 12);
        sViewsWithIds.put(2131231150, 13);
        sViewsWithIds.put(2131231151, 14);
        sViewsWithIds.put(2131230911, 15);
        sViewsWithIds.put(2131231152, 16);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentAvChatVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAvChatVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from field order: slot 15 is passed as imgv3 and slot 16 as textv3,
        // while slots 2 and 3 become renderer and rendererMe. Editing one side without the other
        // misassigns views or breaks a cast.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer) bindings[2]
            , (com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag ties this binding to the root view before
        // invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so a pass stays pending; requestRebind then schedules
                // executeBindings rather than running it here.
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
        // Ids 2 and 5 are the only ones accepted; an AVChatAudioFragment passed under id 2 fails
        // the cast because this class takes AVChatVideoFragment.
        if (2 == variableId) {
            setFragment((com.brivira.menpaier.view.AVChatVideoFragment) variable);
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
     * Both setters only store the reference; neither sets a dirty bit nor calls requestRebind.
     */
    @Override
    public void setFragment(@Nullable com.brivira.menpaier.view.AVChatVideoFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.AVChatViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock that hasPendingBindings takes means a concurrent check
            // sees either the old bit or 0, never a half-written value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
