/*
 * Build constants for the SDK. As compile-time constants they are copied into the code that reads
 * them, so that code must be recompiled when they change.
 */
package app.ads;

public final class SdkBuildInfo {
    public static final String PACKAGE_NAME = "com.naver.gfpsdk";
    public static final boolean DEBUG = false;
    public static final String VENDOR = "ExampleVendor";
    public static final String BUILD_MODE = "real";
    public static final String VERSION = "8.11.0";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "external";
}
