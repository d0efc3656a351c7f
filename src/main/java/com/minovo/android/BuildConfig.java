package com.minovo.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.minovo.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "onestorelive";
  public static final int VERSION_CODE = 294;
  public static final String VERSION_NAME = "5.0.2";
  public static final boolean FEATURE_FLAG_G = true;
  public static final boolean FEATURE_FLAG_H = true;
  public static final boolean FEATURE_FLAG_I = false;
  public static final String URL_SCHEME = "https://";
  public static final String MOBILE_PREFIX = "m";
}
