package com.galdatec.zhideyouhui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baiduzhushou";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
  public static final String BASE_URL = "http://shop.example/";
  public static final String STATIS_URL = "http://stats.example/event/v2/batchAdd";
  public static final String STATIS_COMMON_URL = "http://stats.example/event/v2/batchAddCommon";
}
