/*
 * Holds shared media constants: a default timeout of 5000 milliseconds, two string keys naming
 * HTTP request timeouts, and a clean-up limit of 10.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

public final class MediaConstants {
    public static final long DEFAULT_TIMEOUT_MILLIS = 5000;
    @NotNull
    public static final String HTTP_REQUEST_COMPLETE_TIMEOUT_KEY = "HTTP_REQUEST_COMPLETE_TIMEOUT";
    @NotNull
    public static final String HTTP_REQUEST_NOT_COMPLETE_TIMEOUT_KEY = "HTTP_REQUEST_NOT_COMPLETE_TIMEOUT";
    public static final int MAX_CLEANUP_LIMIT = 10;
}
