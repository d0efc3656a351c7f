/*
 * Collects string keys for SDK error and failure conditions as compile-time constants. Each value
 * is the constant's own name prefixed with GFP_, for example NO_FILL holds GFP_NO_FILL, so a key
 * can be derived from its name and back.
 */
package app.ads;

/**
 * Because the fields are static final String literals, Java inlines them into calling classes;
 * changing a value needs those callers recompiled too.
 */
public final class AppResources {

    /**
     * Keys for failures while rendering rewarded and interstitial ads.
     */
    public static final String FAILED_TO_RENDER_REWARDED_AD = "GFP_FAILED_TO_RENDER_REWARDED_AD";
    public static final String FAILED_TO_RENDER_INTERSTITIAL_AD = "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD";

    public static final String NOT_SUPPORTED_SLOTS_TYPE = "GFP_NOT_SUPPORTED_SLOTS_TYPE";
    public static final String NOT_SUPPORTED_VISUAL_KEY = "GFP_NOT_SUPPORTED_VISUAL_KEY";

    public static final String FAILED_TO_BIND_SLOT_VIEW = "GFP_FAILED_TO_BIND_SLOT_VIEW";

    public static final String INVALID_SLOTS_RESPONSE = "GFP_INVALID_SLOTS_RESPONSE";

    /**
     * General failure keys: unspecified, network, server, internal and two timeout kinds.
     */
    public static final String UNSPECIFIED_ERROR = "GFP_UNSPECIFIED_ERROR";
    public static final String NETWORK_ERROR = "GFP_NETWORK_ERROR";
    public static final String SERVER_ERROR = "GFP_SERVER_ERROR";
    public static final String INTERNAL_ERROR = "GFP_INTERNAL_ERROR";
    public static final String ADAPTER_LOAD_TIMEOUT = "GFP_ADAPTER_LOAD_TIMEOUT";
    public static final String REQUEST_TIMEOUT = "GFP_REQUEST_TIMEOUT";

    /**
     * Provider and adapter setup failures, with one missing-adapter key per ad format, plus
     * missing parameters, invalid properties and a missing activity.
     */
    public static final String NOT_REGISTERED_PROVIDER = "GFP_NOT_REGISTERED_PROVIDER";
    public static final String NOT_FOUND_UNKNOWN_ADAPTER = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";
    public static final String NOT_FOUND_BANNER_ADAPTER = "GFP_NOT_FOUND_BANNER_ADAPTER";
    public static final String NOT_FOUND_VIDEO_ADAPTER = "GFP_NOT_FOUND_VIDEO_ADAPTER";
    public static final String NOT_FOUND_NATIVE_ADAPTER = "GFP_NOT_FOUND_NATIVE_ADAPTER";
    public static final String NOT_FOUND_REWARDED_ADAPTER = "GFP_NOT_FOUND_REWARDED_ADAPTER";
    public static final String NOT_FOUND_INTERSTITIAL_ADAPTER = "GFP_NOT_FOUND_INTERSTITIAL_ADAPTER";
    public static final String NOT_FOUND_COMBINED_ADAPTER = "GFP_NOT_FOUND_COMBINED_ADAPTER";
    public static final String MISSING_WEBVIEW_PROVIDER = "GFP_MISSING_WEBVIEW_PROVIDER";
    public static final String MISSING_PARAM = "GFP_MISSING_PARAM";
    public static final String RECEIVED_INVALID_PROPERTY = "GFP_RECEIVED_INVALID_PROPERTY";
    public static final String THIRD_PARTY_INIT_ERROR = "GFP_THIRD_PARTY_INIT_ERROR";
    public static final String INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE = "GFP_INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE";
    public static final String NOT_FOUND_ACTIVITY = "GFP_NOT_FOUND_ACTIVITY";

    /**
     * Keys for the empty-result cases: no fill, no fill under an ad rule and an empty schedule.
     */
    public static final String NO_FILL = "GFP_NO_FILL";
    public static final String AD_RULE_NO_FILL = "GFP_AD_RULE_NO_FILL";
    public static final String AD_SCHEDULE_EMPTY = "GFP_AD_SCHEDULE_EMPTY";

    /**
     * Remaining single-purpose failures for resolving, untracking and native rendering follow.
     */
    public static final String FAILED_TO_RESOLVE = "GFP_FAILED_TO_RESOLVE";

    public static final String FAILED_TO_UNTRACK = "GFP_FAILED_TO_UNTRACK";

    public static final String FAILED_TO_RENDER_NATIVE_AD = "GFP_FAILED_TO_RENDER_NATIVE_AD";
}
