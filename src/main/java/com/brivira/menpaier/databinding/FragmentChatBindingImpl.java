/*
 * Binds the chat screen's layout to a ChatFragment by turning clicks on thirteen views into calls
 * on that fragment. The constructor collects the layout's views into a 42-slot array through
 * mapBindings and passes them to the FragmentChatBinding base constructor. It then wraps this
 * object in thirteen OnClickListener instances, each with its own source id. On the first binding
 * pass, executeBindings attaches those wrappers to the views. A click reaches
 * _internalCallbackOnClick, which switches on the id and calls the matching fragment method. A
 * long of dirty bits, guarded by synchronizing on this, records pending work: 0x4 means "attach
 * listeners" and 0x1 means "fragment changed".
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.model.ChatViewModel;
import com.brivira.menpaier.view.ChatFragment;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.MultipleAvatarView;
import com.brivira.menpaier.widget.SubmitButton;

import creation.widget.RecyclerView;

/**
 * Implements OnClickListener.Listener so every click wrapper created below calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 14–41 are views found by id that
        // have no binding expression. Slots 0–13 do not appear here; mapBindings fills them from
        // the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar_in, 14);
        sViewsWithIds.put(R.id.textv_red_out, 15);
        sViewsWithIds.put(R.id.cl_title_bar_community, 16);
        sViewsWithIds.put(R.id.rl_list_root, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.lv, 19);
        sViewsWithIds.put(R.id.cl_send, 20);
        sViewsWithIds.put(R.id.imgv_expression_sw, 21);
        sViewsWithIds.put(R.id.imgv_more, 22);
        sViewsWithIds.put(R.id.et_content, 23);
        sViewsWithIds.put(R.id.textv_audio, 24);
        sViewsWithIds.put(R.id.v_lock_content, 25);
        sViewsWithIds.put(R.id.ll_expression, 26);
        sViewsWithIds.put(R.id.ll_more, 27);
        sViewsWithIds.put(R.id.imgv_more_camera, 28);
        sViewsWithIds.put(R.id.textv_more_camera, 29);
        sViewsWithIds.put(R.id.imgv_more_album, 30);
        sViewsWithIds.put(R.id.textv_more_album, 31);
        sViewsWithIds.put(R.id.imgv_more_audio, 32);
        sViewsWithIds.put(R.id.textv_more_audio, 33);
        sViewsWithIds.put(R.id.imgv_more_video, 34);
        sViewsWithIds.put(R.id.textv_more_video, 35);
        sViewsWithIds.put(R.id.v_hide, 36);
        sViewsWithIds.put(R.id.cl_audio, 37);
        sViewsWithIds.put(R.id.imgv_audio_cancel, 38);
        sViewsWithIds.put(R.id.imgv_audio_r, 39);
        sViewsWithIds.put(R.id.textv_audio_countdown, 40);
        sViewsWithIds.put(R.id.textv_audio_hint, 41);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback148;
    @Nullable
    private final View.OnClickListener mCallback144;
    @Nullable
    private final View.OnClickListener mCallback156;
    @Nullable
    private final View.OnClickListener mCallback152;
    @Nullable
    private final View.OnClickListener mCallback149;
    @Nullable
    private final View.OnClickListener mCallback145;
    @Nullable
    private final View.OnClickListener mCallback153;
    @Nullable
    private final View.OnClickListener mCallback146;
    @Nullable
    private final View.OnClickListener mCallback154;
    @Nullable
    private final View.OnClickListener mCallback150;
    @Nullable
    private final View.OnClickListener mCallback147;
    @Nullable
    private final View.OnClickListener mCallback155;
    @Nullable
    private final View.OnClickListener mCallback151;

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array length, one slot for each index 0 through 41 that is read below. A slot
        // index of 42 or more would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so each cast must match the
        // view type at its slot. The 0 is the local field count, because this binding observes no
        // fields.
        super(bindingComponent, root, 0
            , (SubmitButton) bindings[9]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (EditText) bindings[23]
            , (ImageView) bindings[8]
            , (ImageView) bindings[38]
            , (ImageView) bindings[39]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[30]
            , (ImageView) bindings[32]
            , (ImageView) bindings[28]
            , (ImageView) bindings[34]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LoadingView) bindings[19]
            , (MultipleAvatarView) bindings[5]
            , (MultipleAvatarView) bindings[1]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[24]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[29]
            , (TextView) bindings[35]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (View) bindings[36]
            , (View) bindings[3]
            , (View) bindings[25]
            , (View) bindings[7]
            );
        // Clears the binding tags on slots 0–13 once mapBindings has found those views. setRootTag
        // then tags the root with this binding so that DataBindingUtil.getBinding can look it up
        // from the view.
        this.btnSend.setTag(null);
        this.imgvAudio.setTag(null);
        this.llMoreAudio.setTag(null);
        this.llMoreVideo.setTag(null);
        this.mavCommunity.setTag(null);
        this.mavIn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textvNameCommunity.setTag(null);
        this.textvNameIn.setTag(null);
        this.vLetter.setTag(null);
        this.vMoreCommunity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 5);
        mCallback144 = new OnClickListener(this, 1);
        mCallback156 = new OnClickListener(this, 13);
        mCallback152 = new OnClickListener(this, 9);
        mCallback149 = new OnClickListener(this, 6);
        mCallback145 = new OnClickListener(this, 2);
        mCallback153 = new OnClickListener(this, 10);
        mCallback146 = new OnClickListener(this, 3);
        mCallback154 = new OnClickListener(this, 11);
        mCallback150 = new OnClickListener(this, 7);
        mCallback147 = new OnClickListener(this, 4);
        mCallback155 = new OnClickListener(this, 12);
        mCallback151 = new OnClickListener(this, 8);
        // Narrows the dirty bits to 0x4, so the first executeBindings pass attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the "fragment" variable, 5 is "vm"
        if (2 == variableId) {
            setFragment((ChatFragment) variable);
        }
        else if (5 == variableId) {
            setVm((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChatFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ChatViewModel Vm) {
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
        ChatFragment fragment = mFragment;
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view gets the wrapper whose id leads to its fragment method. For example,
            // btnSend gets id 9 and calls send(), imgvAudio gets id 8 and calls audio(), and
            // mboundView11 gets id 11 and calls picture().
            this.btnSend.setOnClickListener(mCallback152);
            this.imgvAudio.setOnClickListener(mCallback151);
            this.llMoreAudio.setOnClickListener(mCallback155);
            this.llMoreVideo.setOnClickListener(mCallback156);
            this.mavCommunity.setOnClickListener(mCallback148);
            this.mavIn.setOnClickListener(mCallback144);
            this.mboundView10.setOnClickListener(mCallback153);
            this.mboundView11.setOnClickListener(mCallback154);
            this.mboundView4.setOnClickListener(mCallback147);
            this.textvNameCommunity.setOnClickListener(mCallback149);
            this.textvNameIn.setOnClickListener(mCallback145);
            this.vLetter.setOnClickListener(mCallback146);
            this.vMoreCommunity.setOnClickListener(mCallback150);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChatFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Ids 1, 2, 5 and 6 (mavIn, textvNameIn, mavCommunity, textvNameCommunity) all call
            // houseMessage. Ids 3 and 4 (vLetter, mboundView4) both call startOut. An id outside
            // 1–13 matches no case and calls nothing.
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
                    // fragment.startOut()
                    fragment.startOut();
                    break;
                }
                case 4: {
                    // fragment.startOut()
                    fragment.startOut();
                    break;
                }
                case 5: {
                    // fragment.houseMessage()
                    fragment.houseMessage();
                    break;
                }
                case 6: {
                    // fragment.houseMessage()
                    fragment.houseMessage();
                    break;
                }
                case 7: {
                    // fragment.communityMore()
                    fragment.communityMore();
                    break;
                }
                case 8: {
                    // fragment.audio()
                    fragment.audio();
                    break;
                }
                case 9: {
                    // fragment.send()
                    fragment.send();
                    break;
                }
                case 10: {
                    // fragment.camera()
                    fragment.camera();
                    break;
                }
                case 11: {
                    // fragment.picture()
                    fragment.picture();
                    break;
                }
                case 12: {
                    // fragment.chatAudio()
                    fragment.chatAudio();
                    break;
                }
                case 13: {
                    // fragment.chatVideo()
                    fragment.chatVideo();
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
