/*
 * Declares one suspend-style download call that takes a URL and a target file, returns a
 * DownloadResult through a Continuation, and may throw MediaDownloadException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaDownloader {

    @Nullable
    Object downloadMedia(@NotNull String url, @NotNull File file, @NotNull coroutines.Continuation<? super CreativeExtension.DownloadResult> continuation) throws MediaDownloadException;
}
