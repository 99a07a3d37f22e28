/*
 * Binds the login layout to LoginViewModel and LoginActivity. The constructor maps eight slots to
 * views, builds two text-change callbacks and four click callbacks, and calls invalidateAll. The
 * first executeBindings pass attaches these callbacks to the phone and password fields and to the
 * eye, login, forget and register controls. Later, only a change to the view model or its
 * loginEnabled LiveData re-runs the step that enables the login button. Callbacks identify their
 * view by source id, and the switches send each id to the activity, except the login button, which
 * goes to the view model.
 */
package com.brivira.menpaier.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivira.menpaier.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.brivira.menpaier.generated.callback.OnTextChanged.Listener, com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The background image is the only view with no binding expression, so it is the only one
        // located by id; slot 0 is the root and slots 1 to 6 are the bound views.
        sViewsWithIds.put(R.id.imgv_background, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback130;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: slot 1 goes to etPhone, 2 to etPassword, 3 to
        // btnEyes, 4 to textvForget, 5 to btnLogin, 6 to textvRegister and 7 to the background.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (com.brivira.menpaier.widget.SubmitButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.btnEyes.setTag(null);
        this.btnLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textvForget.setTag(null);
        this.textvRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 1);
        mCallback133 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        mCallback134 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 6);
        mCallback131 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback132 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback130 = new com.brivira.menpaier.generated.callback.OnTextChanged(this, 2);
        // Starts with flag 0x8, so the first pass wires every listener and also evaluates
        // loginEnabled.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model and 4 the activity; any other id returns false.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.LoginViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brivira.menpaier.model.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is inside 0xb, so a new view model makes loginEnabled be read again and moves
            // the observer to that model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.brivira.menpaier.view.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 only schedules a rebind. Handlers read mActivity when an event fires, so a new
            // activity is used from the next click or keystroke.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoginEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoginEnabled(MutableLiveData<Boolean> VmLoginEnabled, int fieldId) {
        // fieldId 0 means the LiveData value changed; setting 0x1 makes the next pass refresh the
        // login button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps bits that are set during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmLoginEnabled = false;
        // Despite its name, this local holds the LiveData object itself, and vmLoginEnabled holds
        // its unboxed value.
        MutableLiveData<Boolean> vmLoginEnabledGetValue = null;
        com.brivira.menpaier.model.LoginViewModel Vm = mVm;
        com.brivira.menpaier.view.LoginActivity Activity = mActivity;

        if ((dirtyFlags & 0xbL) != 0) {



                if (Vm != null) {
                    // read Vm.loginEnabled
                    vmLoginEnabledGetValue = Vm.getLoginEnabled();
                }
                // Keeps observer slot 0 on the current view model's LiveData; when Vm is null it
                // is called with null.
                updateLiveDataRegistration(0, vmLoginEnabledGetValue);


                // read ViewDataBinding.safeUnbox(Vm.loginEnabled.getValue())
                vmLoginEnabled = ViewDataBinding.safeUnbox(vmLoginEnabledGetValue != null ? vmLoginEnabledGetValue.getValue() : null);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            // 密码可视切换
            this.btnEyes.setOnClickListener(mCallback131);
            // 立即登录
            this.btnLogin.setOnClickListener(mCallback133);
            // 密码输入
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback130, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            // 手机号
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback129, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            // 忘记密码
            this.textvForget.setOnClickListener(mCallback132);
            // 立即注册
            this.textvRegister.setOnClickListener(mCallback134);
        }
        // For example, calling setActivity alone leaves 0x4, and 0x4 & 0xb is 0, so the enabled
        // state is left unchanged.
        if ((dirtyFlags & 0xbL) != 0) {
            // 立即登录
            this.btnLogin.setEnabled(vmLoginEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.brivira.menpaier.view.LoginActivity activity = mActivity;



        // The text, start, before and count arguments are not passed on; the activity is only told
        // which field changed.
        switch(sourceId) {
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.onPasswordChanged();
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.onPhoneChanged();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm
        com.brivira.menpaier.model.LoginViewModel Vm = mVm;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull1 = false;
        // Vm != null
        boolean vmJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull2 = false;
        // activity
        com.brivira.menpaier.view.LoginActivity activity = mActivity;



        // Id 5, the login button, is the only click sent to the view model rather than the
        // activity. A disabled button delivers no click, so loginEnabled decides whether login can
        // run at all.
        switch(sourceId) {
            case 5: {
                // Vm != null
                vmJavaLangObjectNull = (Vm) != (null);
                // Vm != null
                if (vmJavaLangObjectNull) {


                    Vm.login();
                }
                break;
            }
            case 6: {
                // activity != null
                activityJavaLangObjectNull2 = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull2) {


                    activity.startRegister();
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.showPassword();
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull1 = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull1) {


                    activity.startForget();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.loginEnabled
        flag 1 (0x2L): Vm
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
