package com.brivira.menpaier;

/**
 * Build constants of the app, with the custom field Config_PageSize (the page size of every paged
 * list request).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivira.menpaier";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final long Config_PageSize = 20L;
}
