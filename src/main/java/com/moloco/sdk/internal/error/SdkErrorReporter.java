/*
 * Holds the string constant REPORT_SDK_ERROR_TAG and a static reportSdkError method marked visible
 * for testing.
 */
package com.moloco.sdk.internal.error;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class SdkErrorReporter {

    @NotNull
    public static final String REPORT_SDK_ERROR_TAG = "ReportSDKError";

    @VisibleForTesting
    public static void reportSdkError() {
    }
}
