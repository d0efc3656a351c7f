/*
 * Adapts MediaCacheLookup.retryDelayMillis to a two-argument Kotlin function by casting the
 * arguments to a Ktor HttpRequestRetry.DelayContext and an Integer; any other argument types throw
 * ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import io.ktor.client.plugins.HttpRequestRetry;

public final class MediaCacheSizeValidator implements kotlin.jvm.functions.Function2 {
    public MediaCacheSizeValidator() {}

    public MediaCacheSizeValidator(int i) {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MediaCacheLookup.retryDelayMillis((HttpRequestRetry.DelayContext) obj, (Integer) obj2);
    }
}
