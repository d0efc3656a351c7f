package com.naver.gfpsdk.mediation;

/**
 * Outcome of resolving a native ad's premium (media extension) part; value is what event reports
 * send under "prm" (NOT_PREMIUM is never sent).
 */
public enum NativeAdResolveResult {
    NOT_PREMIUM(0),
    PREMIUM(1),
    PREMIUM_BUT_FAILED(2);

    private final int value;

    NativeAdResolveResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
