/*
 * Checked exception with no message and no cause; the int constructor ignores its argument, so
 * both constructors build the same empty exception.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import compose.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class MediaDownloadException extends Exception {
    public static final int $stable = 0;

    public MediaDownloadException() {}

    public MediaDownloadException(int i) {}
}
