// Stand-in for Meta Audience Network SDK's com.facebook.ads.AdSettings (6.x API; only 5.8.0 is served): with no network behind it the settings have no effect.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
    }

    public static void setMixedAudience(boolean mixedAudience) {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
