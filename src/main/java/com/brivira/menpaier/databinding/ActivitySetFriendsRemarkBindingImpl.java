/*
 * Connects the friend-remark layout to its view model and activity using a bit mask: 0x1 marks a
 * new view model, 0x2 a new activity and 0x4 a full rebind. No value from either variable is shown
 * in a view. executeBindings therefore acts only on the full-rebind bit, installing a text watcher
 * on the remark field and click listeners on two text views. Events come back through the two
 * dispatch methods, which read mVm or mActivity when the event fires and skip the call when it is
 * null.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.generated.callback.OnTextChanged;
import com.brivira.menpaier.model.SetFriendsRemarkViewModel;
import com.brivira.menpaier.view.SetFriendsRemarkActivity;

public class ActivitySetFriendsRemarkBindingImpl extends ActivitySetFriendsRemarkBinding implements OnTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id-mapped view fills slot 4, the title bar; slots 0 to 3 are tagged views.
        sViewsWithIds.put(2131230803, 4);
    }

    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextViewBindingAdapter.OnTextChanged mCallback168;
    private final View.OnClickListener mCallback166;
    private final View.OnClickListener mCallback167;

    public ActivitySetFriendsRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySetFriendsRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[3]
            );
        // Tags are cleared after lookup so they do not stay on the views.
        this.etRemark.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new OnTextChanged(this, 3);
        // Source ids are 1 for the first text view, 2 for the second and 3 for the remark watcher;
        // the dispatch switch keys on them.
        mCallback166 = new OnClickListener(this, 1);
        mCallback167 = new OnClickListener(this, 2);
        // Without this the listeners would never be attached, since only bit 0x4 installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with just 0x4. That is enough because
                // executeBindings tests no other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After setVm or setActivity this reports true until the next pass clears the bits,
            // even though no view changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 4 are the ids the setters below pass to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setVm((SetFriendsRemarkViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((SetFriendsRemarkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SetFriendsRemarkViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. A new view model takes effect only when
            // the second click next reads mVm.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SetFriendsRemarkActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so bits set during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        SetFriendsRemarkViewModel vm = mVm;
        SetFriendsRemarkActivity activity = mActivity;

        if ((dirtyFlags & 0x4L) != 0) {

            // Only the on-change hook is set; the before and after hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback168, (TextViewBindingAdapter.AfterTextChanged)null, null);
            this.mboundView1.setOnClickListener(mCallback166);
            this.mboundView2.setOnClickListener(mCallback167);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // activity
        SetFriendsRemarkActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // The text and positions are dropped and the activity is called with no arguments. The
        // call is skipped while no activity is set.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onTextChanged();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // Ids other than 1 and 2 fall through and do nothing.
        switch(sourceId) {
            case 1: {
                // activity
                SetFriendsRemarkActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // vm
                SetFriendsRemarkViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // setRemark runs on the view model set at click time; with none set, the click
                    // does nothing.
                    vm.setRemark();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
