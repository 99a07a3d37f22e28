/*
 * Binds the test screen: it maps four views, then hooks a text watcher on the API field and a
 * click listener on the back view, and both forward to the bound TestActivity. The activity
 * reference is read when each event arrives, so setActivity only records it and marks a dirty bit.
 * The listeners are installed once, on the full-invalidate pass that the constructor requests.
 * Events that arrive while no activity is set are dropped.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

public class ActivityTestBindingImpl extends ActivityTestBinding implements com.brivira.menpaier.generated.callback.OnTextChanged.Listener, com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, in slot 3; slots 0 to 2 hold the root, the back view
        // and the API field.
        sViewsWithIds.put(com.brivira.menpaier.R.id.cl_title_bar, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View backView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;

    public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, one entry per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.etApi.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (android.view.View) bindings[1];
        this.backView.setTag(null);
        setRootTag(root);
        // listeners
        mApiTextChangedListener = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 2);
        mBackClickListener = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        // Must come after both listener fields are assigned, since the rebind it triggers installs
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests the full pass; only setActivity sets bit 0x1.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4, the activity, is accepted; any other id returns false.
        if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.TestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.TestActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No view depends on the activity, so this bit alone leads to a pass in
            // executeBindings that does nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        com.brivira.menpaier.view.TestActivity activity = mActivity;
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the on-text-changed slot gets a listener; the before, after and inverse-binding
            // slots are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.etApi, (TextViewBindingAdapter.BeforeTextChanged)null, mApiTextChangedListener, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.backView.setOnClickListener(mBackClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.TestActivity activity = mActivity;

        // The new text and its start, before and count values are ignored; the activity is only
        // told that the text changed.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.apiTextChanged();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.TestActivity activity = mActivity;

        // Every click on the back view goes to the activity's onBackPressed, or to nothing when no
        // activity is set.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onBackPressed();
        }
    }
    /**
     * Assigned in the constructor before invalidateAll, even though it is declared here.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mApiTextChangedListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
