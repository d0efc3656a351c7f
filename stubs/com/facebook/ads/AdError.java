// Stand-in for Meta Audience Network SDK's com.facebook.ads.AdError (6.x API; only 5.8.0 is served): the code and message a failed load reports.
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** No network SDK is present, so a load posts the no-fill error to the listener on the main looper. */
    static void postNoFill(Ad ad, AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onError(ad, NO_FILL));
        }
    }
}
