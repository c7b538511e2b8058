package com.evlenia.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlenia.android.consumer";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20505;
  public static final String VERSION_NAME = "2.5.5";
  // Fields from default config.
  public static final int APP_DEFAULT_ENVIRONMENT = 3;
}
