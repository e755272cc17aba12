package com.ralrobex.quickclean;

/**
 * A class present build app detail
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sylabex.king";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 106;

    public static final String VERSION_NAME = "1.106";

    public static final String app_host_type = "test";
    public static final String app_host_dev = "dev";
    public static final String app_host_test = "test";
    public static final String app_host_release = "release";

    public static final String app_build_version = "build_1";


}
