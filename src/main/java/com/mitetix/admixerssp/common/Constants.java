/*
 * Holds SDK-wide values: a version string built into the log tag, API endpoint URLs derived from
 * baseUrl, ad format names, millisecond timings and a list of package names.
 */
package com.mitetix.admixerssp.common;

public abstract class Constants {
    public static final String VERSION_NAME = "1.0.20";

    // log tag
    static final String LOGTAG = "AdMixerSDK::" + VERSION_NAME;

    public static String baseUrl = "https://ssp-api.example";
    /**
     * Each URL is concatenated once when the class initializes, so reassigning baseUrl afterwards
     * does not change them.
     */
    public static String mediaConfUrl = baseUrl + "/api/v1/mda/media-conf";
    public static String networkLogUrl = baseUrl + "/api/v1/mda/network-log";
    public static String networkEventLogUrl = baseUrl + "/api/v1/mda/network-event-log?event=rewardPaid";
    public static String gaUrl = baseUrl + "/api/v1/mda/ga";
    public static String adsUrl = baseUrl + "/api/v1/mad/ads";
    public static String hadsUrl = baseUrl + "/api/v1/mad/hads";

    // ad formats
    public static final String ADFORMAT_BANNER = "banner";
    public static final String ADFORMAT_NATIVE = "native";
    public static final String ADFORMAT_REWARD = "reward";
    public static final String ADFORMAT_VIDEO = "video";
    // ms
    public static long reloadDelay = 20 * 1000;
    /**
     * 300000 ms; requestTimeout below is 20000 ms.
     */
    public static int backgroundTimeout = 5 * 60 * 1000;
    public static int requestTimeout = 20 * 1000;

    public static String[] allowedPackages = {
            "com.mitetix.admixerssp.core",
            "com.admixer",
            "com.admixer.core",
            "com.mitetix.admanager"};
}
