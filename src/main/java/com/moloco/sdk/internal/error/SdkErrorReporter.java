package com.moloco.sdk.internal.error;

import annotations2.i0_2;

import org.jetbrains.annotations.NotNull;

public final class SdkErrorReporter {

    @NotNull
    public static final String REPORT_SDK_ERROR_TAG = "ReportSDKError";

    @i0_2
    public static void reportSdkError() {
    }
}
