package com.sollera.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sollera.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 603;
  public static final String VERSION_NAME = "6.0.3";
  public static final String BASE_URL = "https://api.rental.example";
}
