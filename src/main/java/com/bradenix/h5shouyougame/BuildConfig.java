package com.bradenix.h5shouyougame;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradenix.h5shouyougame";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sydx_main";
  public static final int VERSION_CODE = 449;
  public static final String VERSION_NAME = "4.4.9";
  public static final String REF = "APP_ANDROID_main_手游大侠";
}
