/*
 * Declares a cache-backed download contract: a Kotlin suspend-style downloadMedia that takes a
 * URL, a target file, a cache key and an optional stream callback, together with checks on a cache
 * directory and on a file. The nested DownloadMediaDefaults applies the default null callback
 * before delegating to the instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamCallback;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaDownloadCache {

    /**
     * Continuation-passing form of a suspend function: the Object it returns is either the
     * DownloadResult or Kotlin's coroutine suspension marker, which is why the return type is
     * Object.
     */
    @Nullable
    Object downloadMedia(@NotNull String url, @NotNull File file, @NotNull String cacheKey, @Nullable StreamCallback streamCallback, @NotNull coroutines.Continuation<? super CreativeExtension.DownloadResult> continuation);

    boolean isCached(@NotNull File cacheDir);

    boolean isValid(@NotNull File file);

    
    public static final class DownloadMediaDefaults {
        // Bit 3 of the mask means the caller left streamCallback at its default (null).
        public static Object downloadMedia(MediaDownloadCache mediaDownloadCache, String url, File file, String cacheKey, StreamCallback streamCallback, coroutines.Continuation continuation, int i, Object obj) {
            // A non-null last argument marks a super call that uses default arguments, which this
            // helper rejects before doing anything else.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadMedia");
            }
            // For example, i = 8 replaces any passed callback with null, while i = 0 forwards the
            // callback exactly as given.
            if ((i & 8) != 0) {
                streamCallback = null;
            }
            return mediaDownloadCache.downloadMedia(url, file, cacheKey, streamCallback, continuation);
        }
    }
}
