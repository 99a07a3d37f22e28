/*
 * Resolves data binding for the picture module's layouts. A layout resource id is first turned
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is checked
 * against the expected "layout/<name>_0" text before the matching BindingImpl is built.
 * getLayoutId maps the other way, from tag text to layout resource id, and convertBrIdToString
 * turns a BR id into its variable name. Unknown ids give null, 0 or a null name, and
 * collectDependencies names the base adapters mapper and the creation module's mapper so that they
 * can answer instead. Both lookup tables and the BR table are filled in static initialisers when
 * their class loads.
 */
package obtebex.library.picture;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obtebex.library.picture.databinding.PictureActivityPictureBindingImpl;
import obtebex.library.picture.databinding.PictureActivityPictureCameraBindingImpl;
import obtebex.library.picture.databinding.PictureActivityPictureCropBindingImpl;
import obtebex.library.picture.databinding.PictureActivityPictureVideoBindingImpl;
import obtebex.library.picture.databinding.PictureFragmentPictureBindingImpl;
import obtebex.library.picture.databinding.PictureFragmentPreviewBindingImpl;
import obtebex.library.picture.databinding.PictureItemDirectoryBindingImpl;
import obtebex.library.picture.databinding.PictureItemImageBindingImpl;

/**
 * Maps layout ids, view tags and BR ids to the binding classes and names of the picture module's
 * layouts. Layout ids it does not know return null or 0, so the other mappers can answer for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_PICTUREACTIVITYPICTURE = 1;

  private static final int LAYOUT_PICTUREACTIVITYPICTURECAMERA = 2;

  private static final int LAYOUT_PICTUREACTIVITYPICTURECROP = 3;

  private static final int LAYOUT_PICTUREACTIVITYPICTUREVIDEO = 4;

  private static final int LAYOUT_PICTUREFRAGMENTPICTURE = 5;

  private static final int LAYOUT_PICTUREFRAGMENTPREVIEW = 6;

  private static final int LAYOUT_PICTUREITEMDIRECTORY = 7;

  private static final int LAYOUT_PICTUREITEMIMAGE = 8;

  /**
   * Keyed by R.layout id, valued by the local indices above; the capacity of 8 matches the eight
   * put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Any layout missing from this block is treated as foreign, and getDataBinder returns null for
    // it instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_activity_picture, LAYOUT_PICTUREACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_activity_picture_camera, LAYOUT_PICTUREACTIVITYPICTURECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_activity_picture_crop, LAYOUT_PICTUREACTIVITYPICTURECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_activity_picture_video, LAYOUT_PICTUREACTIVITYPICTUREVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_fragment_picture, LAYOUT_PICTUREFRAGMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_fragment_preview, LAYOUT_PICTUREFRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_item_directory, LAYOUT_PICTUREITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_item_image, LAYOUT_PICTUREITEMIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0 here, so the whole branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched to a layout, so this fails with a RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag text. For example, R.layout.picture_item_image gives
      // local index 8, and the tag must then equal "layout/picture_item_image_0"; any other tag
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_PICTUREACTIVITYPICTURE: {
          if ("layout/picture_activity_picture_0".equals(tag)) {
            return new PictureActivityPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_activity_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREACTIVITYPICTURECAMERA: {
          if ("layout/picture_activity_picture_camera_0".equals(tag)) {
            return new PictureActivityPictureCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_activity_picture_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREACTIVITYPICTURECROP: {
          if ("layout/picture_activity_picture_crop_0".equals(tag)) {
            return new PictureActivityPictureCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_activity_picture_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREACTIVITYPICTUREVIDEO: {
          if ("layout/picture_activity_picture_video_0".equals(tag)) {
            return new PictureActivityPictureVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_activity_picture_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREFRAGMENTPICTURE: {
          if ("layout/picture_fragment_picture_0".equals(tag)) {
            return new PictureFragmentPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_fragment_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREFRAGMENTPREVIEW: {
          if ("layout/picture_fragment_preview_0".equals(tag)) {
            return new PictureFragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREITEMDIRECTORY: {
          if ("layout/picture_item_directory_0".equals(tag)) {
            return new PictureItemDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_item_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREITEMIMAGE: {
          if ("layout/picture_item_image_0".equals(tag)) {
            return new PictureItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_item_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because all eight local indices have a
    // case that either returns or throws.
    return null;
  }

  /**
   * For a known layout this overload only checks that the first view carries a tag; it returns
   * null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/picture_fragment_preview_0" gives R.layout.picture_fragment_preview,
    // while "layout/other_0" is missing and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers are listed. The creation module's mapper has no layouts and knows only BR id 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new obtebex.library.creation.DataBinderMapperImpl());
    return result;
  }

  /**
   * The seven names use the same numbers as obtebex.library.picture.BR; for example, BR.vm = 5
   * gives "vm".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "duration");
      sKeys.put(2, "fragment");
      sKeys.put(3, "adapter");
      sKeys.put(4, "activity");
      sKeys.put(5, "vm");
      sKeys.put(6, "info");
    }
  }

  /**
   * This is the tag-text side of INTERNAL_LAYOUT_ID_LOOKUP, and both tables must list the same
   * eight layouts for bind and getLayoutId to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/picture_activity_picture_0", R.layout.picture_activity_picture);
      sKeys.put("layout/picture_activity_picture_camera_0", R.layout.picture_activity_picture_camera);
      sKeys.put("layout/picture_activity_picture_crop_0", R.layout.picture_activity_picture_crop);
      sKeys.put("layout/picture_activity_picture_video_0", R.layout.picture_activity_picture_video);
      sKeys.put("layout/picture_fragment_picture_0", R.layout.picture_fragment_picture);
      sKeys.put("layout/picture_fragment_preview_0", R.layout.picture_fragment_preview);
      sKeys.put("layout/picture_item_directory_0", R.layout.picture_item_directory);
      sKeys.put("layout/picture_item_image_0", R.layout.picture_item_image);
    }
  }
}
