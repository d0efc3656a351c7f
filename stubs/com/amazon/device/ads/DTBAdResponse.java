// Stand-in for Amazon APS SDK's com.amazon.device.ads.DTBAdResponse (not on Maven Central): the bid members ApsUtils reads.
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds one bid's creative id, slot sizes, custom request parameters and bid info, which
 * SDKUtilities reads; a null parameter map reads back as an empty map.
 */
public class DTBAdResponse {

    private final String crid;
    private final List<DTBAdSize> dtbAds;
    private final Map<String, List<String>> displayParams;
    private final Map<String, String> videoParams;
    final String bidInfo;

    public DTBAdResponse(String crid, List<DTBAdSize> dtbAds, Map<String, List<String>> displayParams,
                         Map<String, String> videoParams, String bidInfo) {
        this.crid = crid;
        this.dtbAds = dtbAds;
        this.displayParams = displayParams;
        this.videoParams = videoParams;
        this.bidInfo = bidInfo;
    }

    public String getCrid() {
        return crid;
    }

    public List<DTBAdSize> getDTBAds() {
        return dtbAds;
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return displayParams != null ? displayParams : Collections.<String, List<String>>emptyMap();
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return videoParams != null ? videoParams : Collections.<String, String>emptyMap();
    }
}
