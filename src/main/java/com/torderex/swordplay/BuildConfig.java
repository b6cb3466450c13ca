package com.torderex.swordplay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torderex.swordplay";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "10.7.0";
  public static final int VERSION_CODE = 969;
}
