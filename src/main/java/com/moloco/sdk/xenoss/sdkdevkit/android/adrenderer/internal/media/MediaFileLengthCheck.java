/*
 * Adapts MediaFileProcessor.checkFileLength to a one-argument Kotlin function by casting its
 * argument to File; any other argument type throws ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

public final class MediaFileLengthCheck implements kotlin.jvm.functions.Function1 {
    public MediaFileLengthCheck() {}

    public MediaFileLengthCheck(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return MediaFileProcessor.checkFileLength((File) obj);
    }
}
