/*
 * Turns the state of a HouseMessageViewModel into the house message screen and turns taps into
 * calls on HouseMessageActivity. Each of the sixteen LiveData values owns observer slot 0 to 15. A
 * change to one sets only its own bit through onFieldChange, so executeBindings re-reads and
 * rewrites just the views fed by that value. A new vm, or invalidateAll, sets a bit that every
 * block tests, which re-reads all sixteen values and moves each observer to the new vm's LiveData.
 * Click listeners are attached only on a full rebind, and each reads the activity when the tap
 * arrives.
 */
package com.brivira.menpaier.databinding;

import com.brivira.menpaier.R;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds HouseMessageActivity and its HouseMessageViewModel to the house message screen. Sixteen
 * LiveData values of the vm drive the last-message texts, the last senders' avatars, the unread
 * dots and, in skip mode, the dimmed entries. Taps on the house header and on the six entries
 * call the activity. Dirty bits: 0x1 to 0x8000 the LiveData in onFieldChange order, 0x10000 vm,
 * 0x20000 activity, 0x40000 full rebind.
 */
public class ActivityHouseMessageBindingImpl extends ActivityHouseMessageBinding implements com.brivira.menpaier.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array indexes for views found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so nothing is mapped for them.
        sIncludes = null;
        // Slots 0 to 22 are tagged views; these four have ids but no expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mav, 23);
        sViewsWithIds.put(R.id.imgv_avatar, 24);
        sViewsWithIds.put(R.id.textv_name, 25);
        sViewsWithIds.put(R.id.textv_room, 26);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers

    public ActivityHouseMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover every index used, the highest being 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityHouseMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observer slots, one for each LiveData that executeBindings registers
        // with updateLiveDataRegistration, numbered 0 to 15.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.brivira.menpaier.widget.MultipleAvatarView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[1]
            );
        // These views were found through their layout tags; each tag is cleared once the reference
        // is held.
        this.imgvAt0.setTag(null);
        this.imgvAt1.setTag(null);
        this.imgvAt2.setTag(null);
        this.imgvAt3.setTag(null);
        this.imgvAt4.setTag(null);
        this.imgvAt5.setTag(null);
        this.imgvJiali.setTag(null);
        this.imgvLiaotian.setTag(null);
        this.imgvXiaoqu.setTag(null);
        // The root and the six entry LinearLayouts are kept privately: executeBindings writes the
        // entries' alpha and click listeners, and no other code here needs them.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.textvNewsJiali.setTag(null);
        this.textvNewsJiawai.setTag(null);
        this.textvNewsLiaotian.setTag(null);
        this.textvNewsWode.setTag(null);
        this.textvNewsXiaoqu.setTag(null);
        this.textvNewsYushe.setTag(null);
        this.viewHouse.setTag(null);
        // Stores this binding on the root view so a lookup from that view returns this object.
        setRootTag(root);
        // listeners
        mCallback8 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.brivira.menpaier.generated.callback.OnClickListener(this, 7);
        // Leaves only 0x40000 set, which every block of executeBindings tests, so the first pass
        // reads all values and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; pending value bits are not lost, because every value
                // mask already includes 0x40000.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the activity bit 0x20000 that writes no view, is
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setVm and 4 to setActivity. A value of the wrong class fails the cast with
        // ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setVm((com.brivira.menpaier.model.HouseMessageViewModel) variable);
        }
        else if (4 == variableId) {
            setActivity((com.brivira.menpaier.view.HouseMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivira.menpaier.model.HouseMessageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10000 is in every value mask, so the next pass fetches all sixteen LiveData
            // from the new vm and moves each observer to them. With a null vm, every slot is
            // unregistered: texts become null, all six markers GONE, alpha 1.0f, and each avatar
            // loader receives null.
            mDirtyFlags |= 0x10000L;
        }
        // Announces to property-change listeners that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.brivira.menpaier.view.HouseMessageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity is read only when a tap arrives, so no view depends on this bit.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so case n must stay in
        // step with the registration of slot n in executeBindings. The cast repeats the LiveData
        // type registered there, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewsJiaLi((android.arch.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeVmNewsJiaWai((android.arch.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeVmNewsXiaoQu((android.arch.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeVmNewsLiaoTian((android.arch.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeVmNewsYuShe((android.arch.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeVmNewsOther((android.arch.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeVmAvatarJiaLi((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmAvatarXiaoQu((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmAvatarLiaoTian((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmCountJiaLi((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmCountJiaWai((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmCountXiaoQu((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmCountLiaoTian((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmCountYuShe((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVmCountOther((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeVmSkipYSMode((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewsJiaLi(android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> VmNewsJiaLi, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true makes the base class request a
        // rebind, and any other id is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 drives only the textvNewsJiali text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsJiaWai(android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> VmNewsJiaWai, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives only the textvNewsJiawai text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsXiaoQu(android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> VmNewsXiaoQu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives only the textvNewsXiaoqu text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsLiaoTian(android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> VmNewsLiaoTian, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives only the textvNewsLiaotian text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsYuShe(android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> VmNewsYuShe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 drives only the textvNewsYushe text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsOther(android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> VmNewsOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 drives textvNewsWode, the text fed by newsOther.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarJiaLi(android.arch.lifecycle.MutableLiveData<java.lang.String> VmAvatarJiaLi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 drives only the avatar in imgvJiali.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarXiaoQu(android.arch.lifecycle.MutableLiveData<java.lang.String> VmAvatarXiaoQu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 drives only the avatar in imgvXiaoqu.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarLiaoTian(android.arch.lifecycle.MutableLiveData<java.lang.String> VmAvatarLiaoTian, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 drives only the avatar in imgvLiaotian.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountJiaLi(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmCountJiaLi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 drives only the visibility of imgvAt0.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountJiaWai(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmCountJiaWai, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x400 drives only the visibility of imgvAt1.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountXiaoQu(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmCountXiaoQu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x800 drives only the visibility of imgvAt2.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountLiaoTian(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmCountLiaoTian, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1000 drives only the visibility of imgvAt3.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountYuShe(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmCountYuShe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2000 drives only the visibility of imgvAt4.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountOther(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmCountOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4000 drives only the visibility of imgvAt5.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSkipYSMode(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmSkipYSMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8000 drives the alpha of five entry LinearLayouts at once.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a bit set by an observer
            // during this pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once into a local so every block in this pass works from the same model,
        // even if setVm runs meanwhile.
        com.brivira.menpaier.model.HouseMessageViewModel vm = mVm;
        // Locals keep their null, 0 or false defaults when a block is skipped. The write blocks
        // below test the same masks as the read blocks, so no view ever receives a default for a
        // value that was not read.
        android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> vmNewsJiaLi = null;
        java.lang.CharSequence vmNewsJiaLiGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> vmNewsJiaWai = null;
        java.lang.CharSequence vmNewsJiaWaiGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> vmNewsXiaoQu = null;
        java.lang.CharSequence vmNewsXiaoQuGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> vmNewsLiaoTian = null;
        java.lang.CharSequence vmNewsLiaoTianGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> vmNewsYuShe = null;
        java.lang.CharSequence vmNewsYuSheGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.CharSequence> vmNewsOther = null;
        java.lang.CharSequence vmNewsOtherGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmAvatarJiaLi = null;
        java.lang.String vmAvatarJiaLiGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmAvatarXiaoQu = null;
        java.lang.String vmAvatarXiaoQuGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmAvatarLiaoTian = null;
        java.lang.String vmAvatarLiaoTianGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmCountJiaLi = null;
        int androidDatabindingViewDataBindingSafeUnboxVmCountJiaLiGetValue = 0;
        int vmCountJiaLiInt0ViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmCountJiaWai = null;
        int androidDatabindingViewDataBindingSafeUnboxVmCountJiaWaiGetValue = 0;
        int vmCountJiaWaiInt0ViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmCountXiaoQu = null;
        int androidDatabindingViewDataBindingSafeUnboxVmCountXiaoQuGetValue = 0;
        int vmCountXiaoQuInt0ViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmCountLiaoTian = null;
        int androidDatabindingViewDataBindingSafeUnboxVmCountLiaoTianGetValue = 0;
        int vmCountLiaoTianInt0ViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmCountYuShe = null;
        int androidDatabindingViewDataBindingSafeUnboxVmCountYuSheGetValue = 0;
        int vmCountYuSheInt0ViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmCountOther = null;
        int androidDatabindingViewDataBindingSafeUnboxVmCountOtherGetValue = 0;
        int vmCountOtherInt0ViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmSkipYSMode = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmSkipYSModeGetValue = false;
        float vmSkipYSModeFloat04Float10 = 0f;

        // 0x5ffff is the union of every value mask: the sixteen value bits, the vm bit and the
        // full-rebind bit. With only the activity bit set, 0x20000 & 0x5ffff is 0 and the pass
        // writes nothing.
        if ((dirtyFlags & 0x5ffffL) != 0) {


            // 0x50001 combines full rebind 0x40000, vm 0x10000 and this value's bit 0x1. A change
            // to countJiaWai alone gives dirtyFlags 0x400, which fails this test and leaves the
            // text untouched.
            if ((dirtyFlags & 0x50001L) != 0) {

                    if (vm != null) {
                        // read vm.newsJiaLi
                        vmNewsJiaLi = vm.getNewsJiaLi();
                    }
                    // Points slot 0 at the current LiveData and drops any observer on a previous
                    // one; with null, the slot is simply unregistered.
                    updateLiveDataRegistration(0, vmNewsJiaLi);


                    // A missing vm or LiveData leaves the value null, so the text is cleared
                    // rather than kept.
                    if (vmNewsJiaLi != null) {
                        // read vm.newsJiaLi.getValue()
                        vmNewsJiaLiGetValue = vmNewsJiaLi.getValue();
                    }
            }

            // The remaining text blocks repeat this pattern for slots 1 to 5 and bits 0x2 to 0x20.
            if ((dirtyFlags & 0x50002L) != 0) {

                    if (vm != null) {
                        // read vm.newsJiaWai
                        vmNewsJiaWai = vm.getNewsJiaWai();
                    }
                    updateLiveDataRegistration(1, vmNewsJiaWai);


                    if (vmNewsJiaWai != null) {
                        // read vm.newsJiaWai.getValue()
                        vmNewsJiaWaiGetValue = vmNewsJiaWai.getValue();
                    }
            }

            if ((dirtyFlags & 0x50004L) != 0) {

                    if (vm != null) {
                        // read vm.newsXiaoQu
                        vmNewsXiaoQu = vm.getNewsXiaoQu();
                    }
                    updateLiveDataRegistration(2, vmNewsXiaoQu);


                    if (vmNewsXiaoQu != null) {
                        // read vm.newsXiaoQu.getValue()
                        vmNewsXiaoQuGetValue = vmNewsXiaoQu.getValue();
                    }
            }

            if ((dirtyFlags & 0x50008L) != 0) {

                    if (vm != null) {
                        // read vm.newsLiaoTian
                        vmNewsLiaoTian = vm.getNewsLiaoTian();
                    }
                    updateLiveDataRegistration(3, vmNewsLiaoTian);


                    if (vmNewsLiaoTian != null) {
                        // read vm.newsLiaoTian.getValue()
                        vmNewsLiaoTianGetValue = vmNewsLiaoTian.getValue();
                    }
            }

            if ((dirtyFlags & 0x50010L) != 0) {

                    if (vm != null) {
                        // read vm.newsYuShe
                        vmNewsYuShe = vm.getNewsYuShe();
                    }
                    updateLiveDataRegistration(4, vmNewsYuShe);


                    if (vmNewsYuShe != null) {
                        // read vm.newsYuShe.getValue()
                        vmNewsYuSheGetValue = vmNewsYuShe.getValue();
                    }
            }

            if ((dirtyFlags & 0x50020L) != 0) {

                    if (vm != null) {
                        // read vm.newsOther
                        vmNewsOther = vm.getNewsOther();
                    }
                    updateLiveDataRegistration(5, vmNewsOther);


                    if (vmNewsOther != null) {
                        // read vm.newsOther.getValue()
                        vmNewsOtherGetValue = vmNewsOther.getValue();
                    }
            }

            // The avatar Strings use slots 6 to 8 in the same way; a missing vm or LiveData yields
            // null.
            if ((dirtyFlags & 0x50040L) != 0) {

                    if (vm != null) {
                        // read vm.avatarJiaLi
                        vmAvatarJiaLi = vm.getAvatarJiaLi();
                    }
                    updateLiveDataRegistration(6, vmAvatarJiaLi);


                    if (vmAvatarJiaLi != null) {
                        // read vm.avatarJiaLi.getValue()
                        vmAvatarJiaLiGetValue = vmAvatarJiaLi.getValue();
                    }
            }

            if ((dirtyFlags & 0x50080L) != 0) {

                    if (vm != null) {
                        // read vm.avatarXiaoQu
                        vmAvatarXiaoQu = vm.getAvatarXiaoQu();
                    }
                    updateLiveDataRegistration(7, vmAvatarXiaoQu);


                    if (vmAvatarXiaoQu != null) {
                        // read vm.avatarXiaoQu.getValue()
                        vmAvatarXiaoQuGetValue = vmAvatarXiaoQu.getValue();
                    }
            }

            if ((dirtyFlags & 0x50100L) != 0) {

                    if (vm != null) {
                        // read vm.avatarLiaoTian
                        vmAvatarLiaoTian = vm.getAvatarLiaoTian();
                    }
                    updateLiveDataRegistration(8, vmAvatarLiaoTian);


                    if (vmAvatarLiaoTian != null) {
                        // read vm.avatarLiaoTian.getValue()
                        vmAvatarLiaoTianGetValue = vmAvatarLiaoTian.getValue();
                    }
            }

            // safeUnbox turns a null Integer into 0. A count of 3 gives View.VISIBLE, while 0, a
            // negative count or null gives View.GONE, which removes the marker from layout.
            if ((dirtyFlags & 0x50200L) != 0) {

                    if (vm != null) {
                        // read vm.countJiaLi
                        vmCountJiaLi = vm.getCountJiaLi();
                    }
                    updateLiveDataRegistration(9, vmCountJiaLi);


                    if (vmCountJiaLi != null) {
                        // read android.databinding.ViewDataBinding.safeUnbox(vm.countJiaLi.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmCountJiaLiGetValue = android.databinding.ViewDataBinding.safeUnbox(vmCountJiaLi.getValue());
                    }


                    // safeUnbox(vm.countJiaLi) > 0 ? View.VISIBLE : View.GONE
                    vmCountJiaLiInt0ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmCountJiaLiGetValue) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // The other five count blocks use the same rule, for slots 10 to 14 and bits 0x400 to
            // 0x4000.
            if ((dirtyFlags & 0x50400L) != 0) {

                    if (vm != null) {
                        // read vm.countJiaWai
                        vmCountJiaWai = vm.getCountJiaWai();
                    }
                    updateLiveDataRegistration(10, vmCountJiaWai);


                    if (vmCountJiaWai != null) {
                        // read android.databinding.ViewDataBinding.safeUnbox(vm.countJiaWai.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmCountJiaWaiGetValue = android.databinding.ViewDataBinding.safeUnbox(vmCountJiaWai.getValue());
                    }


                    // safeUnbox(vm.countJiaWai) > 0 ? View.VISIBLE : View.GONE
                    vmCountJiaWaiInt0ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmCountJiaWaiGetValue) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            if ((dirtyFlags & 0x50800L) != 0) {

                    if (vm != null) {
                        // read vm.countXiaoQu
                        vmCountXiaoQu = vm.getCountXiaoQu();
                    }
                    updateLiveDataRegistration(11, vmCountXiaoQu);


                    if (vmCountXiaoQu != null) {
                        // read android.databinding.ViewDataBinding.safeUnbox(vm.countXiaoQu.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmCountXiaoQuGetValue = android.databinding.ViewDataBinding.safeUnbox(vmCountXiaoQu.getValue());
                    }


                    // safeUnbox(vm.countXiaoQu) > 0 ? View.VISIBLE : View.GONE
                    vmCountXiaoQuInt0ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmCountXiaoQuGetValue) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            if ((dirtyFlags & 0x51000L) != 0) {

                    if (vm != null) {
                        // read vm.countLiaoTian
                        vmCountLiaoTian = vm.getCountLiaoTian();
                    }
                    updateLiveDataRegistration(12, vmCountLiaoTian);


                    if (vmCountLiaoTian != null) {
                        // read android.databinding.ViewDataBinding.safeUnbox(vm.countLiaoTian.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmCountLiaoTianGetValue = android.databinding.ViewDataBinding.safeUnbox(vmCountLiaoTian.getValue());
                    }


                    // safeUnbox(vm.countLiaoTian) > 0 ? View.VISIBLE : View.GONE
                    vmCountLiaoTianInt0ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmCountLiaoTianGetValue) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            if ((dirtyFlags & 0x52000L) != 0) {

                    if (vm != null) {
                        // read vm.countYuShe
                        vmCountYuShe = vm.getCountYuShe();
                    }
                    updateLiveDataRegistration(13, vmCountYuShe);


                    if (vmCountYuShe != null) {
                        // read android.databinding.ViewDataBinding.safeUnbox(vm.countYuShe.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmCountYuSheGetValue = android.databinding.ViewDataBinding.safeUnbox(vmCountYuShe.getValue());
                    }


                    // safeUnbox(vm.countYuShe) > 0 ? View.VISIBLE : View.GONE
                    vmCountYuSheInt0ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmCountYuSheGetValue) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            if ((dirtyFlags & 0x54000L) != 0) {

                    if (vm != null) {
                        // read vm.countOther
                        vmCountOther = vm.getCountOther();
                    }
                    updateLiveDataRegistration(14, vmCountOther);


                    if (vmCountOther != null) {
                        // read android.databinding.ViewDataBinding.safeUnbox(vm.countOther.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmCountOtherGetValue = android.databinding.ViewDataBinding.safeUnbox(vmCountOther.getValue());
                    }


                    // safeUnbox(vm.countOther) > 0 ? View.VISIBLE : View.GONE
                    vmCountOtherInt0ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmCountOtherGetValue) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // safeUnbox turns a null Boolean into false, so the alpha is 0.4f only when skipYSMode
            // holds true, and 1.0f otherwise, including when there is no vm.
            if ((dirtyFlags & 0x58000L) != 0) {

                    if (vm != null) {
                        // read vm.skipYSMode
                        vmSkipYSMode = vm.getSkipYSMode();
                    }
                    updateLiveDataRegistration(15, vmSkipYSMode);


                    if (vmSkipYSMode != null) {
                        // read android.databinding.ViewDataBinding.safeUnbox(vm.skipYSMode.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmSkipYSModeGetValue = android.databinding.ViewDataBinding.safeUnbox(vmSkipYSMode.getValue());
                    }


                    // vm.skipYSMode ? 0.4f : 1.0f
                    vmSkipYSModeFloat04Float10 = ((androidDatabindingViewDataBindingSafeUnboxVmSkipYSModeGetValue) ? (0.4f) : (1.0f));
            }
        }
        // Writes run only after all reads, and each repeats the mask of the read block that
        // produced its value.
        if ((dirtyFlags & 0x50001L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvNewsJiali, vmNewsJiaLiGetValue);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvNewsJiawai, vmNewsJiaWaiGetValue);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvNewsXiaoqu, vmNewsXiaoQuGetValue);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvNewsLiaotian, vmNewsLiaoTianGetValue);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvNewsYushe, vmNewsYuSheGetValue);
        }
        if ((dirtyFlags & 0x50020L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textvNewsWode, vmNewsOtherGetValue);
        }
        // The avatar String, which is null when the vm or LiveData is missing, goes to
        // BindAdaptersKt.loadAvatar together with the ImageView.
        if ((dirtyFlags & 0x50040L) != 0) {
            // api target 1

            com.brivira.menpaier.utils.BindAdaptersKt.loadAvatar(this.imgvJiali, vmAvatarJiaLiGetValue);
        }
        if ((dirtyFlags & 0x50080L) != 0) {
            // api target 1

            com.brivira.menpaier.utils.BindAdaptersKt.loadAvatar(this.imgvXiaoqu, vmAvatarXiaoQuGetValue);
        }
        if ((dirtyFlags & 0x50100L) != 0) {
            // api target 1

            com.brivira.menpaier.utils.BindAdaptersKt.loadAvatar(this.imgvLiaotian, vmAvatarLiaoTianGetValue);
        }
        // imgvAt0 to imgvAt5 show or hide, in order, with countJiaLi, countJiaWai, countXiaoQu,
        // countLiaoTian, countYuShe and countOther.
        if ((dirtyFlags & 0x50200L) != 0) {
            // api target 1

            this.imgvAt0.setVisibility(vmCountJiaLiInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50400L) != 0) {
            // api target 1

            this.imgvAt1.setVisibility(vmCountJiaWaiInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50800L) != 0) {
            // api target 1

            this.imgvAt2.setVisibility(vmCountXiaoQuInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            // api target 1

            this.imgvAt3.setVisibility(vmCountLiaoTianInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
            // api target 1

            this.imgvAt4.setVisibility(vmCountYuSheInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
            // api target 1

            this.imgvAt5.setVisibility(vmCountOtherInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
            // api target 1

            // Dims the entries that skip mode switches off; entry 4 (contacts) stays usable.
            if(getBuildSdkInt() >= 11) {

                // setAlpha exists only from API 11, so on older builds the entries are never
                // dimmed.
                this.mboundView2.setAlpha(vmSkipYSModeFloat04Float10);

                this.mboundView6.setAlpha(vmSkipYSModeFloat04Float10);

                this.mboundView9.setAlpha(vmSkipYSModeFloat04Float10);

                this.mboundView13.setAlpha(vmSkipYSModeFloat04Float10);

                this.mboundView20.setAlpha(vmSkipYSModeFloat04Float10);
            }
        }
        // Listeners are attached only on a full rebind. Each reads the activity at tap time, so
        // setVm or setActivity never needs to attach them again.
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView6.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView17.setOnClickListener(mCallback13);
            this.mboundView20.setOnClickListener(mCallback14);
            // The header view uses source id 1, which calls houseSetting.
            this.viewHouse.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 2 to 7 call jumpTo with sourceId minus 2: mboundView2 gives 0, mboundView6 1,
        // mboundView9 2, mboundView13 3, mboundView17 4 and mboundView20 5.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.brivira.menpaier.view.HouseMessageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // With no activity set, any of the seven taps is dropped without effect.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.houseSetting();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.brivira.menpaier.view.HouseMessageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // The entry at mboundView2 opens index 0.
                    activity.jumpTo(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.brivira.menpaier.view.HouseMessageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.jumpTo(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                com.brivira.menpaier.view.HouseMessageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.jumpTo(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                com.brivira.menpaier.view.HouseMessageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.jumpTo(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                com.brivira.menpaier.view.HouseMessageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.jumpTo(4);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity
                com.brivira.menpaier.view.HouseMessageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // The last entry, mboundView20, opens index 5.
                    activity.jumpTo(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newsJiaLi
        flag 1 (0x2L): vm.newsJiaWai
        flag 2 (0x4L): vm.newsXiaoQu
        flag 3 (0x8L): vm.newsLiaoTian
        flag 4 (0x10L): vm.newsYuShe
        flag 5 (0x20L): vm.newsOther
        flag 6 (0x40L): vm.avatarJiaLi
        flag 7 (0x80L): vm.avatarXiaoQu
        flag 8 (0x100L): vm.avatarLiaoTian
        flag 9 (0x200L): vm.countJiaLi
        flag 10 (0x400L): vm.countJiaWai
        flag 11 (0x800L): vm.countXiaoQu
        flag 12 (0x1000L): vm.countLiaoTian
        flag 13 (0x2000L): vm.countYuShe
        flag 14 (0x4000L): vm.countOther
        flag 15 (0x8000L): vm.skipYSMode
        flag 16 (0x10000L): vm
        flag 17 (0x20000L): activity
        flag 18 (0x40000L): null
    flag mapping end*/
    //end
}
