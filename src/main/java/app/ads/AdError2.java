/*
 * Defines a fixed catalogue of ad SDK error kinds, each pairing a numeric code with a
 * human-readable message. Codes form a hierarchy by digit position: the thousands digit picks the
 * stage or ad format, the hundreds digit a sub-area and the tens digit a specific cause. Callers
 * read code and message either through the public final fields or the matching getters, which
 * return the same values. all() returns the constants as an array.
 */
package app.ads;

public enum AdError2 {

    /**
     * Category roots end in 000, such as 1000 here; their children share the leading digit.
     */
    INTERNAL_ERROR(1000, "Internal adError."),

    INIT_ERROR(2000, "Initialization adError."),
    /**
     * Example of nesting: 2210 shares 22 with 2200 (provider), which shares 2 with 2000
     * (initialization), so its digits place it under both.
     */
    INIT_PARAM_ERROR(2100, "Error caused by parameter during initialization."),
    INIT_PROVIDER_ERROR(2200, "Error caused by provider during initialization."),
    INIT_UNKNOWN_PROVIDER_ERROR(2210, "Error caused by unknown provider during initialization."),
    INIT_BANNER_PROVIDER_ERROR(2220, "Error caused by banner provider during initialization."),
    INIT_VIDEO_PROVIDER_ERROR(2230, "Error caused by video provider during initialization."),
    INIT_NATIVE_PROVIDER_ERROR(2240, "Error caused by native provider during initialization."),
    INIT_COMBINED_PROVIDER_ERROR(2250, "Error caused by combined provider during initialization."),
    INIT_API_PARAM_ERROR(2300, "Error caused by parameter during initialApi."),
    INIT_API_REQUEST_ERROR(2310, "Error during initialApi request."),
    INIT_API_PARSE_ERROR(2320, "Error during initialApi response parse."),

    LOAD_ERROR(3000, "Load adError."),
    LOAD_PARAM_ERROR(3100, "Error caused by parameter during loading."),
    LOAD_MISSING_AD_UNIT_ID_ERROR(3110, "Unable to serve ad due to missing or empty ad unit ID."),
    LOAD_INVALID_AD_PARAM_ERROR(3120, "Failed due to invalid ad parameter."),
    LOAD_ALREADY_LOADED_AD_PARAM(3130, "Ad has already been requested for the ad unit id."),
    /**
     * Waterfall entries sit at 3200 to 3220; the 32 prefix groups them apart from the parameter
     * causes at 3100 to 3130.
     */
    LOAD_WF_ERROR(3200, "Error related to waterfall list processing."),
    LOAD_REQUEST_WF_ERROR(3210, "Error during waterfall list request."),
    LOAD_PARSE_WF_ERROR(3220, "Error during waterfall list parse."),
    LOAD_AD_SELECTION_ERROR(3300, "Ad selection is failed."),
    LOAD_NO_FILL_ERROR(3310, "No ads found."),
    LOAD_NOT_SUPPORTED_RENDERING_TYPE(3320, "Not supported rendering type."),
    /**
     * The timeout cause has its own sub-area, 3400, with no tens-level children.
     */
    LOAD_REQUEST_TIMEOUT_ERROR(3400, "Network failed to respond in a timely manner."),

    VIDEO_ERROR(4000, "Video adError."),
    VIDEO_PLAYBACK_ERROR(4100, "Error playing a video."),

    NATIVE_ERROR(5000, "Native adError."),
    NATIVE_RENDERING_ERROR(5100, "Native rendering adError."),

    REWARDED_ERROR(6000, "Rewarded adError"),
    REWARDED_RENDERING_ERROR(6100, "Error rendering a rewarded video."),

    INTERSTITIAL_ERROR(7000, "Interstitial adError."),
    INTERSTITIAL_RENDERING_ERROR(7100, "Error rendering a interstitial."),

    /**
     * Schedule errors use the 9000 range; the request and parse causes are 9210 and 9220.
     */
    VIDEO_SCHEDULE_ERROR(9000, "Video ad schedule error."),
    VIDEO_SCHEDULE_PARAM_ERROR(9100, "Error caused by parameter during schedule."),
    VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR(9110, "Unable to serve ad due to missing or empty ad schedule ID."),
    VIDEO_SCHEDULE_INVALID_AD_SCHEDULE_PARAM_ERROR(9120, "Failed due to invalid ad schedule parameter."),
    VIDEO_SCHEDULE_REQUEST_ERROR(9210, "Error during video ad schedule info request."),
    VIDEO_SCHEDULE_PARSE_ERROR(9220, "Error during video ad schedule info parse.");

    /**
     * Public and final, so the code can be read directly; it holds the same value getCode returns.
     */
    public final int code;
    public final String message;

    /**
     * Enum constructors run once per constant during class initialisation, so the values given
     * above are the only ones ever stored.
     */
    AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Builds a new array on each call, so a caller may change it without affecting others. It
     * lists all 38 constants in declaration order, matching values(); a new constant must be added
     * here as well or all() will leave it out.
     */
    public static AdError2[] all() {
        return new AdError2[]{
                INTERNAL_ERROR,
                INIT_ERROR,
                INIT_PARAM_ERROR,
                INIT_PROVIDER_ERROR,
                INIT_UNKNOWN_PROVIDER_ERROR,
                INIT_BANNER_PROVIDER_ERROR,
                INIT_VIDEO_PROVIDER_ERROR,
                INIT_NATIVE_PROVIDER_ERROR,
                INIT_COMBINED_PROVIDER_ERROR,
                INIT_API_PARAM_ERROR,
                INIT_API_REQUEST_ERROR,
                INIT_API_PARSE_ERROR,
                LOAD_ERROR,
                LOAD_PARAM_ERROR,
                LOAD_MISSING_AD_UNIT_ID_ERROR,
                LOAD_INVALID_AD_PARAM_ERROR,
                LOAD_ALREADY_LOADED_AD_PARAM,
                LOAD_WF_ERROR,
                LOAD_REQUEST_WF_ERROR,
                LOAD_PARSE_WF_ERROR,
                LOAD_AD_SELECTION_ERROR,
                LOAD_NO_FILL_ERROR,
                LOAD_NOT_SUPPORTED_RENDERING_TYPE,
                LOAD_REQUEST_TIMEOUT_ERROR,
                VIDEO_ERROR,
                VIDEO_PLAYBACK_ERROR,
                NATIVE_ERROR,
                NATIVE_RENDERING_ERROR,
                REWARDED_ERROR,
                REWARDED_RENDERING_ERROR,
                INTERSTITIAL_ERROR,
                INTERSTITIAL_RENDERING_ERROR,
                VIDEO_SCHEDULE_ERROR,
                VIDEO_SCHEDULE_PARAM_ERROR,
                VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR,
                VIDEO_SCHEDULE_INVALID_AD_SCHEDULE_PARAM_ERROR,
                VIDEO_SCHEDULE_REQUEST_ERROR,
                VIDEO_SCHEDULE_PARSE_ERROR
        };
    }

}
