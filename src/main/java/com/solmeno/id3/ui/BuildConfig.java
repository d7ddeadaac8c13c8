package com.solmeno.id3.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.smarthome.app.connector";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "eu";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "2.2.7.0824";
}
