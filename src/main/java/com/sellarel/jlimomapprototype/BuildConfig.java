package com.sellarel.jlimomapprototype;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.express.mobile.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cheers";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "1.001.167";
}
