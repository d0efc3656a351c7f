// Stand-in for Amazon APS SDK's com.amazon.device.ads.SDKUtilities (not on Maven Central): reads a response's bid info.
package com.amazon.device.ads;

public final class SDKUtilities {

    private SDKUtilities() {
    }

    public static String getBidInfo(DTBAdResponse response) {
        return response.bidInfo;
    }
}
