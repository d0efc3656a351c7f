package tasks;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.naver.ads.deferred";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.14.0";
}
