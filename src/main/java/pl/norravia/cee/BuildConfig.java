package pl.norravia.cee;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pl.tablica";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "olxpl";

  public static final int VERSION_CODE = 6343;

  public static final String VERSION_NAME = "5.112.5";

  public static final Boolean DEV = Boolean.FALSE;
}
