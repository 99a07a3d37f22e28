/*
 * Binds the crop screen to a PictureCropActivity: the constructor maps the views, attaches no
 * observers and creates three click callbacks. The first executeBindings attaches those callbacks.
 * A click on the back view, the submit text or the unnamed view at slot 3 reaches
 * _internalCallbackOnClick, which calls onBackPressed, crop or reset on the current activity. The
 * view model is stored but drives nothing on screen, and setting the activity only asks for a
 * rebind; mDirtyFlags is guarded by synchronized(this) after construction.
 */
package obtebex.library.picture.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;

import obtebex.library.picture.BR;
import obtebex.library.picture.R;
import obtebex.library.picture.generated.callback.OnClickListener;

import picture.model.PictureCropViewModel;
import picture.view.PictureCropActivity;

public class PictureActivityPictureCropBindingImpl extends PictureActivityPictureCropBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives slots 4 to 7 to views with ids but no expressions; slots 0 to 3 hold the root,
        // vBack, textvSubmit and the unnamed clickable view.
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.textv_title, 5);
        sViewsWithIds.put(R.id.imgv, 6);
        sViewsWithIds.put(R.id.cropv, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;

    public PictureActivityPictureCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, matching the highest index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PictureActivityPictureCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (CropAreaView) bindings[7]
            , (GestureImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no public field, but it is clickable and calls reset through callback id
        // 3.
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.textvSubmit.setTag(null);
        this.vBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, and it attaches the three listeners.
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
        if (BR.vm == variableId) {
            setVm((PictureCropViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((PictureCropActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PictureCropViewModel Vm) {
        // Only stores the model: it sets no flag, fires no notification and requests no rebind,
        // because no view here reads vm.
        this.mVm = Vm;
    }
    @Override
    public void setActivity(@Nullable PictureCropActivity Activity) {
        this.mActivity = Activity;
        // executeBindings never tests 0x2, so this rebind leaves the views unchanged; the
        // callbacks read mActivity at click time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so bits set meanwhile start a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PictureCropActivity activity = mActivity;
        // Listeners are attached only on a full invalidation, because the callbacks are fixed for
        // the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback12);
            this.textvSubmit.setOnClickListener(mCallback11);
            this.vBack.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the OnClickListener constructor calls; with no activity set, every
        // click is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                PictureCropActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.reset();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                PictureCropActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                PictureCropActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.crop();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
