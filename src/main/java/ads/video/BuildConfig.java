package ads.video;

public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.naver.ads.video";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.14.0";
}
