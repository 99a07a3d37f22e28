/*
 * Binds the house-list fragment layout. It fills seventeen view slots from one lookup and keeps
 * the root and two clickable views as its own fields. It wires five click or long-click listeners
 * that forward to a HouseListFragment or a HomeActivity held in the bindable fields. The setters
 * only record the object and schedule a rebind, and executeBindings attaches the listeners only on
 * a full rebind. Each listener reads the current fragment or home when the click happens, so
 * swapping either object needs no further rebind to take effect.
 */
package com.brivira.menpaier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.brivira.menpaier.R;
import com.brivira.menpaier.generated.callback.OnClickListener;
import com.brivira.menpaier.generated.callback.OnLongClickListener;
import com.brivira.menpaier.view.HomeActivity;
import com.brivira.menpaier.view.HouseListFragment;
import com.brivira.menpaier.widget.LoadingView;
import com.brivira.menpaier.widget.MultipleAvatarView;

import creation.widget.RecyclerView;

public class FragmentHouseListBindingImpl extends FragmentHouseListBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 4
        // do not appear here; the constructor takes those from the same array and clears their
        // tags.
        sViewsWithIds.put(R.id.v0, 5);
        sViewsWithIds.put(R.id.line_title, 6);
        sViewsWithIds.put(R.id.cl_created_house, 7);
        sViewsWithIds.put(R.id.v_created_house, 8);
        sViewsWithIds.put(R.id.textv_created_house, 9);
        sViewsWithIds.put(R.id.textv_tag, 10);
        sViewsWithIds.put(R.id.rv_house, 11);
        // The order of the put calls does not matter because each id keys its own slot: the
        // constructor reads bindings[13] as a RecyclerView and bindings[12] as a
        // creation.widget.TextView, matching these ids.
        sViewsWithIds.put(R.id.rv_preset, 13);
        sViewsWithIds.put(R.id.textv_preview, 12);
        sViewsWithIds.put(R.id.barrier_house, 14);
        sViewsWithIds.put(R.id.lv_house, 15);
        sViewsWithIds.put(R.id.lv_preset, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final View mSettingView;
    @NonNull
    private final View mCreatedHouseView;
    // listeners
    @Nullable
    private final View.OnLongClickListener mTestLongClickListener;
    @Nullable
    private final View.OnClickListener mCreatedHouseClickListener;
    @Nullable
    private final View.OnClickListener mNameClickListener;
    @Nullable
    private final View.OnClickListener mAvatarClickListener;
    @Nullable
    private final View.OnClickListener mSettingClickListener;
    // dirty flag bits: 0x1 fragment, 0x2 home, 0x4 rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The count 17 sizes the bindings array for slots 0 to 16; adding a slot above 16 means
     * raising this count too.
     */
    public FragmentHouseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHouseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding registers no observable fields, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (Barrier) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[6]
            , (LoadingView) bindings[15]
            , (LoadingView) bindings[16]
            , (MultipleAvatarView) bindings[1]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (creation.widget.TextView) bindings[12]
            , (creation.widget.TextView) bindings[10]
            , (View) bindings[8]
            );
        // The views at slots 0 to 4 are located by their tags rather than by id, and each tag is
        // reset to null once the view is held.
        this.mav.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSettingView = (View) bindings[3];
        this.mSettingView.setTag(null);
        this.mCreatedHouseView = (View) bindings[4];
        this.mCreatedHouseView.setTag(null);
        this.textvName.setTag(null);
        setRootTag(root);
        // listeners
        mTestLongClickListener = new OnLongClickListener(this, 4);
        mCreatedHouseClickListener = new OnClickListener(this, 5);
        mNameClickListener = new OnClickListener(this, 2);
        mAvatarClickListener = new OnClickListener(this, 1);
        mSettingClickListener = new OnClickListener(this, 3);
        // Sets the rebind-all bit so the first executeBindings attaches the listeners; this also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped; nothing is
                // lost because executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for any set bit, including 0x1 or 0x2 from the setters, even though
            // those bits lead to no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: fragment, 15: home
        if (2 == variableId) {
            setFragment((HouseListFragment) variable);
        }
        else if (15 == variableId) {
            setHome((HomeActivity) variable);
        }
        else {
            // Unknown ids leave both fields unchanged and return false. A known id given an object
            // of the wrong type throws ClassCastException from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable HouseListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only 0x1 is raised, and executeBindings does not test it. The requested rebind just
            // clears the flags, and the new fragment takes effect because the listeners read
            // mFragment when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHome(@Nullable HomeActivity Home) {
        this.mHome = Home;
        synchronized(this) {
            // Same pattern as setFragment, with bit 0x2 and property id 15; the avatar and name
            // listeners read mHome at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during binding sets its
            // bit for the next pass instead of having it wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HouseListFragment fragment = mFragment;
        HomeActivity home = mHome;
        // Listeners are attached only on a full rebind. For example, after setHome alone the flags
        // are 0x2, 0x2 & 0x4 is 0, and nothing here runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mav.setOnClickListener(mAvatarClickListener);
            this.mSettingView.setOnClickListener(mSettingClickListener);
            // The setting view carries both a click listener (id 3) and a long-click listener (id
            // 4).
            this.mSettingView.setOnLongClickListener(mTestLongClickListener);
            this.mCreatedHouseView.setOnClickListener(mCreatedHouseClickListener);
            this.textvName.setOnClickListener(mNameClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        HouseListFragment fragment = mFragment;

        // sourceId is not checked because id 4 is the only long-click source. With no fragment
        // this returns false, telling the view the long click was not consumed; otherwise
        // startTest's result decides.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            return fragment.startTest();
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 2 both call houseMessage on the home activity, while 3 and 5 go to the
        // fragment; an id with no case, such as 4, does nothing. Each case reads its field at
        // click time, and a null target turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // home != null
                boolean homeJavaLangObjectNull = false;
                HomeActivity home = mHome;

                homeJavaLangObjectNull = (home) != (null);
                if (homeJavaLangObjectNull) {
                    home.houseMessage();
                }
                break;
            }
            case 2: {
                // home != null
                boolean homeJavaLangObjectNull = false;
                HomeActivity home = mHome;

                homeJavaLangObjectNull = (home) != (null);
                if (homeJavaLangObjectNull) {
                    home.houseMessage();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                HouseListFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.startSetting();
                }
                break;
            }
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                HouseListFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.startCreatedHouse();
                }
                break;
            }
        }
    }
}
