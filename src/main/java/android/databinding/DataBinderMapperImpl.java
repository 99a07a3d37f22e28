package android.databinding;

/**
 * The mapper DataBindingUtil creates. It holds the app's mapper, and through its
 * collectDependencies the mappers of the base adapters and of the library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivira.menpaier.DataBinderMapperImpl());
  }
}
