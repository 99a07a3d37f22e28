/*
 * Keeps the views of the picture screen layout in step with a PictureViewModel and sends four
 * clicks to the fragment or the view model. The setters and the LiveData change callbacks OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads only the LiveData whose bits are set, moves its observers onto them and
 * pushes text, visibility, alpha and enabled state to the views. The constructor has to end with
 * invalidateAll, because that first pass sets the click listeners and reads every value. Clicks
 * reach _internalCallbackOnClick with a source id, which reads mFragment or mVm at the moment of
 * the click.
 */
package obtebex.library.picture.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import creation.widget.RecyclerView;

import obtebex.library.picture.BR;
import obtebex.library.picture.R;
import obtebex.library.picture.generated.callback.OnClickListener;

import picture.model.PictureViewModel;
import picture.view.PictureFragment;

/**
 * Bits in mDirtyFlags: 0x1 to 0x80 are LiveData slots 0 to 7, 0x100 is the fragment, 0x200 is the
 * view model and 0x400 is a full refresh.
 */
public class PictureFragmentPictureBindingImpl extends PictureFragmentPictureBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Puts the views found by id into slots 7 to 11 of the bindings array; slots 0 to 6 come from
   * views the layout tags for binding.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;

      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.cl_top, 7);
      sViewsWithIds.put(R.id.rv_image, 8);
      sViewsWithIds.put(R.id.v_directory_hide, 9);
      sViewsWithIds.put(R.id.rv_directory, 10);
      sViewsWithIds.put(R.id.v_directory_tag, 11);
  }
  // dirty flags
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  /**
   * mapBindings fills a 12-slot array, one slot per view this binding keeps, from the layout tags
   * and sViewsWithIds.
   */
  public PictureFragmentPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PictureFragmentPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 8 is the number of LiveData slots this binding observes, matching local field ids 0 to
      // 7 in onFieldChange. Array slots map onto the base fields in the order the base constructor
      // takes them, for example slot 4 to clBottom and slot 1 to vBack.
      super(bindingComponent, root, 8
          , (ConstraintLayout) bindings[4]
          , (ConstraintLayout) bindings[7]
          , (RecyclerView) bindings[10]
          , (RecyclerView) bindings[8]
          , (TextView) bindings[5]
          , (TextView) bindings[6]
          , (TextView) bindings[3]
          , (TextView) bindings[2]
          , (View) bindings[1]
          , (View) bindings[9]
          , (View) bindings[11]
          );
    // Clears the tags that marked these views for mapBindings now that the views are held in
    // fields.
    this.clBottom.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textvDirectory.setTag(null);
    this.textvPreview.setTag(null);
    this.textvSubmit.setTag(null);
    this.textvTitle.setTag(null);
    this.vBack.setTag(null);
    // Stores this binding on the root view, where the data binding library looks it up from that
    // view.
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    // The source id passed here, not the field name, picks the action in _internalCallbackOnClick:
    // id 1 goes to fragment.onBackPressed, 2 to fragment.directoryClick, 3 to vm.submit and 4 to
    // vm.previewChecked.
    mCallback5 = new OnClickListener(this, 4);
    mCallback4 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    // Must run after the listeners exist, because the first pass installs them. It also replaces
    // the starting -1 in mDirtyFlags with the 0x400 bit alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 0x400 is in every mask that executeBindings tests, so the next pass re-reads all eight
    // LiveData values and sets the four click listeners. It is the only bit that sets listeners.
    synchronized(this) {
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit is still waiting for executeBindings, which clears them all at
    // once.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than fragment or vm, so a caller can tell that the layout
    // declares no such variable.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((PictureFragment) variable);
    }
    else if (BR.vm == variableId) {
      setVm((PictureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No executeBindings mask includes bit 0x100, so a new fragment changes no view. The click
   * handler picks the fragment up from mFragment when a click arrives.
   */
  public void setFragment(@Nullable PictureFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  /**
   * Bit 0x200 is in every LiveData mask, so a new view model, or null, makes the next pass re-read
   * all eight values and move each observer onto the new instance's LiveData.
   */
  public void setVm(@Nullable PictureViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: slot 0 is
    // submitTitle and slot 7 is directoryName. An unknown slot returns false, and the base class
    // then schedules no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmSubmitTitle((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeVmBottomShow((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeVmSubmitShow((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeVmPreviewShow((MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeVmPreviewEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeVmSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 7 :
        return onChangeVmDirectoryName((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData changes arrive with BR._all. Returning true makes the base class request a rebind,
   * and that rebind runs only the blocks whose mask holds 0x1, which are the submit title read and
   * textvSubmit's text.
   */
  private boolean onChangeVmSubmitTitle(MutableLiveData<String> VmSubmitTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmTitle(MutableLiveData<String> VmTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x4, so the rebind recomputes only clBottom's visibility.
   */
  private boolean onChangeVmBottomShow(MutableLiveData<Boolean> VmBottomShow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSubmitShow(MutableLiveData<Boolean> VmSubmitShow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPreviewShow(MutableLiveData<Boolean> VmPreviewShow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x20, so only textvPreview's alpha and enabled state are recomputed.
   */
  private boolean onChangeVmPreviewEnabled(MutableLiveData<Boolean> VmPreviewEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSubmitEnabled(MutableLiveData<Boolean> VmSubmitEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x80, so only textvDirectory's text is refreshed.
   */
  private boolean onChangeVmDirectoryName(MutableLiveData<String> VmDirectoryName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A change posted while the views are being
    // updated sets its bit again and asks for another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmBottomShowGetValueBoolean1 = false;
    java.lang.String vmSubmitTitleGetValue = null;
    int vmBottomShowGetValueViewVISIBLEViewGONE = 0;
    java.lang.String vmTitleGetValue = null;
    boolean vmSubmitShowGetValueBoolean8 = false;
    boolean vmPreviewShowGetValueBoolean4 = false;
    boolean vmPreviewEnabledGetValueBoolean32 = false;
    boolean vmSubmitEnabledGetValueBoolean64 = false;
    float vmPreviewEnabledGetValueBoolean132 = 0f;
    float vmSubmitEnabledGetValueBoolean132 = 0f;
    int vmSubmitShowGetValueViewVISIBLEViewGONE = 0;
    java.lang.String vmDirectoryNameGetValue = null;
    int vmPreviewShowGetValueViewVISIBLEViewGONE = 0;
    java.lang.Boolean vmBottomShowGetValue = null;
    java.lang.Boolean vmSubmitShowGetValue = null;
    android.arch.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
    android.arch.lifecycle.MutableLiveData<java.lang.String> vmSubmitTitle = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmSubmitEnabled = null;
    java.lang.Boolean vmSubmitEnabledGetValue = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmBottomShow = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmSubmitShow = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmPreviewEnabled = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmPreviewShow = null;
    java.lang.Boolean vmPreviewEnabledGetValue = null;
    android.arch.lifecycle.MutableLiveData<java.lang.String> vmDirectoryName = null;
    java.lang.Boolean vmPreviewShowGetValue = null;
    // Reads the fields once so every block in this pass sees the same vm and fragment.
    PictureViewModel vm = mVm;
    PictureFragment fragment = mFragment;

    // 0x6ff covers the eight LiveData bits, vm and full refresh but not the fragment bit 0x100. A
    // change of fragment alone therefore skips every read.
    if ((dirtyFlags & 0x6ffL) != 0) {


        if ((dirtyFlags & 0x601L) != 0) {
                if (vm != null) {
                    // read vm.submitTitle
                    vmSubmitTitle = vm.getSubmitTitle();
                }
                // Observes slot 0 on the LiveData just read and drops any earlier registration.
                // When vm is null the slot is cleared and textvSubmit gets null text.
                updateLiveDataRegistration(0, vmSubmitTitle);


                if (vmSubmitTitle != null) {
                    // read vm.submitTitle.getValue()
                    vmSubmitTitleGetValue = vmSubmitTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                updateLiveDataRegistration(1, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
        }
        // Worked case: a bottomShow holding null or false unboxes to false, so clBottom becomes
        // GONE; true makes it VISIBLE. With no vm at all the bar is hidden too.
        if ((dirtyFlags & 0x604L) != 0) {
                if (vm != null) {
                    // read vm.bottomShow
                    vmBottomShow = vm.getBottomShow();
                }
                updateLiveDataRegistration(2, vmBottomShow);


                if (vmBottomShow != null) {
                    // read vm.bottomShow.getValue()
                    vmBottomShowGetValue = vmBottomShow.getValue();
                }


                // read safeUnbox(vm.bottomShow.getValue())
                vmBottomShowGetValueBoolean1 = android.databinding.ViewDataBinding.safeUnbox(vmBottomShowGetValue);
            if((dirtyFlags & 0x604L) != 0) {
                if(vmBottomShowGetValueBoolean1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read safeUnbox(vm.bottomShow.getValue()) ? View.VISIBLE : View.GONE
                vmBottomShowGetValueViewVISIBLEViewGONE = ((vmBottomShowGetValueBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Decides textvSubmit's visibility the same way: null or false gives GONE, true gives
        // VISIBLE.
        if ((dirtyFlags & 0x608L) != 0) {
                if (vm != null) {
                    // read vm.submitShow
                    vmSubmitShow = vm.getSubmitShow();
                }
                updateLiveDataRegistration(3, vmSubmitShow);


                if (vmSubmitShow != null) {
                    // read vm.submitShow.getValue()
                    vmSubmitShowGetValue = vmSubmitShow.getValue();
                }


                // read safeUnbox(vm.submitShow.getValue())
                vmSubmitShowGetValueBoolean8 = android.databinding.ViewDataBinding.safeUnbox(vmSubmitShowGetValue);
            if((dirtyFlags & 0x608L) != 0) {
                if(vmSubmitShowGetValueBoolean8) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read safeUnbox(vm.submitShow.getValue()) ? View.VISIBLE : View.GONE
                vmSubmitShowGetValueViewVISIBLEViewGONE = ((vmSubmitShowGetValueBoolean8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Decides textvPreview's visibility, where null unboxes to false and hides the view.
        if ((dirtyFlags & 0x610L) != 0) {
                if (vm != null) {
                    // read vm.previewShow
                    vmPreviewShow = vm.getPreviewShow();
                }
                updateLiveDataRegistration(4, vmPreviewShow);


                if (vmPreviewShow != null) {
                    // read vm.previewShow.getValue()
                    vmPreviewShowGetValue = vmPreviewShow.getValue();
                }


                // read safeUnbox(vm.previewShow.getValue())
                vmPreviewShowGetValueBoolean4 = android.databinding.ViewDataBinding.safeUnbox(vmPreviewShowGetValue);
            if((dirtyFlags & 0x610L) != 0) {
                if(vmPreviewShowGetValueBoolean4) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read safeUnbox(vm.previewShow.getValue()) ? View.VISIBLE : View.GONE
                vmPreviewShowGetValueViewVISIBLEViewGONE = ((vmPreviewShowGetValueBoolean4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A disabled preview is drawn at half alpha. true gives 1.0f, while false or null gives
        // 0.5f and also disables the view below.
        if ((dirtyFlags & 0x620L) != 0) {
                if (vm != null) {
                    // read vm.previewEnabled
                    vmPreviewEnabled = vm.getPreviewEnabled();
                }
                updateLiveDataRegistration(5, vmPreviewEnabled);


                if (vmPreviewEnabled != null) {
                    // read vm.previewEnabled.getValue()
                    vmPreviewEnabledGetValue = vmPreviewEnabled.getValue();
                }


                // read safeUnbox(vm.previewEnabled.getValue())
                vmPreviewEnabledGetValueBoolean32 = android.databinding.ViewDataBinding.safeUnbox(vmPreviewEnabledGetValue);
            if((dirtyFlags & 0x620L) != 0) {
                if(vmPreviewEnabledGetValueBoolean32) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read safeUnbox(vm.previewEnabled.getValue()) ? 1.0f : 0.5f
                vmPreviewEnabledGetValueBoolean132 = ((vmPreviewEnabledGetValueBoolean32) ? (1.0f) : (0.5f));
        }
        // Example: submitEnabled posts false and onChangeVmSubmitEnabled sets 0x40. 0x40 & 0x640
        // is nonzero but 0x40 & 0x601 is zero, so only this block and its matching apply block
        // run, which leaves textvSubmit at alpha 0.5 and disabled.
        if ((dirtyFlags & 0x640L) != 0) {
                if (vm != null) {
                    // read vm.submitEnabled
                    vmSubmitEnabled = vm.getSubmitEnabled();
                }
                updateLiveDataRegistration(6, vmSubmitEnabled);


                if (vmSubmitEnabled != null) {
                    // read vm.submitEnabled.getValue()
                    vmSubmitEnabledGetValue = vmSubmitEnabled.getValue();
                }


                // read safeUnbox(vm.submitEnabled.getValue())
                vmSubmitEnabledGetValueBoolean64 = android.databinding.ViewDataBinding.safeUnbox(vmSubmitEnabledGetValue);
            if((dirtyFlags & 0x640L) != 0) {
                if(vmSubmitEnabledGetValueBoolean64) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read safeUnbox(vm.submitEnabled.getValue()) ? 1.0f : 0.5f
                vmSubmitEnabledGetValueBoolean132 = ((vmSubmitEnabledGetValueBoolean64) ? (1.0f) : (0.5f));
        }
        // Reads the directory name shown in textvDirectory. It stays null when vm or its LiveData
        // is missing.
        if ((dirtyFlags & 0x680L) != 0) {
                if (vm != null) {
                    // read vm.directoryName
                    vmDirectoryName = vm.getDirectoryName();
                }
                updateLiveDataRegistration(7, vmDirectoryName);


                if (vmDirectoryName != null) {
                    // read vm.directoryName.getValue()
                    vmDirectoryNameGetValue = vmDirectoryName.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x680L) != 0) {

        // Runs only when directoryName, vm or a full refresh is flagged, so other changes leave
        // this text alone.
        TextViewBindingAdapter.setText(this.textvDirectory, vmDirectoryNameGetValue);
    }
    // Listeners are set only on a full refresh, which the constructor triggers. Setting vm or
    // fragment never sets them again.
    if ((dirtyFlags & 0x400L) != 0) {

        this.clBottom.setOnClickListener(mCallback4);
        this.textvPreview.setOnClickListener(mCallback5);
        this.textvSubmit.setOnClickListener(mCallback3);
        this.vBack.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x604L) != 0) {

        this.clBottom.setVisibility(vmBottomShowGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x620L) != 0) {

        // setAlpha exists from API 11, so older builds get only the enabled state.
        if (getBuildSdkInt() >= 11) {
            this.textvPreview.setAlpha(vmPreviewEnabledGetValueBoolean132);
        }
        this.textvPreview.setEnabled(vmPreviewEnabledGetValueBoolean32);
    }
    if ((dirtyFlags & 0x610L) != 0) {

        this.textvPreview.setVisibility(vmPreviewShowGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x640L) != 0) {

        if (getBuildSdkInt() >= 11) {
            this.textvSubmit.setAlpha(vmSubmitEnabledGetValueBoolean132);
        }
        this.textvSubmit.setEnabled(vmSubmitEnabledGetValueBoolean64);
    }
    // Applies the submit title read in the 0x601 block. The value is null when vm or its LiveData
    // is missing.
    if ((dirtyFlags & 0x601L) != 0) {

        TextViewBindingAdapter.setText(this.textvSubmit, vmSubmitTitleGetValue);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        this.textvSubmit.setVisibility(vmSubmitShowGetValueViewVISIBLEViewGONE);
    }
    // Applies the title read in the 0x602 block, under the same null rule as the other texts.
    if ((dirtyFlags & 0x602L) != 0) {

        TextViewBindingAdapter.setText(this.textvTitle, vmTitleGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each OnClickListener in the constructor.
    switch(sourceId) {
      // Id 2 comes from clBottom's listener. With no fragment set the click does nothing.
      case 2: {
        // fragment
        PictureFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {





            fragment.directoryClick();
        }
        break;
      }
      // Id 3 comes from textvSubmit's listener. With no vm set the click is dropped.
      case 3: {
        // vm
        PictureViewModel vm = mVm;
        // vm != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (vm) != (null);
        if (viewmodelJavaLangObjectNull) {




            vm.submit();
        }
        break;
      }
      // Id 1 comes from vBack's listener and returns through the fragment's back handling when a
      // fragment is set.
      case 1: {
        // fragment
        PictureFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onBackPressed();
        }
        break;
      }
      // Id 4 comes from textvPreview's listener and reaches vm.previewChecked only while a vm is
      // set.
      case 4: {
        // vm
        PictureViewModel vm = mVm;
        // vm != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (vm) != (null);
        if (viewmodelJavaLangObjectNull) {




            vm.previewChecked();
        }
        break;
      }
    }
  }
}
