package com.naver.ads.video.player;

import annotations.PublicApi;

import androidx.annotation.IntRange;
import androidx.annotation.WorkerThread;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import builder.VideoPlayerBuilder;
import factory.VideoPlayerFactory;

/**
 * Describes an on-disk video cache whose directory and size limit in megabytes can be read and
 * changed, with deletion marked for a worker thread and able to throw IOException. The static
 * getInstance asks the Companion to fetch the cache manager from the factory returned by
 * VideoPlayerBuilder. The result therefore depends on whichever provider is installed, and it may
 * be null.
 */
public interface VideoCache {

    static int DEFAULT_SIZE_MB = 100;
    @NotNull
    static String CACHE_DIR_NAME = "videoCache";

    void setCacheDir(@NotNull String cacheDir);

    void setCacheSizeMb(@IntRange(from = 0L) int sizeMb);

    @NotNull
    String getCacheDir();

    int getCacheSizeMb();

    @WorkerThread
    void deleteCache() throws IOException;

    final class Companion {

        public static final int DEFAULT_SIZE_MB = 100;
        @NotNull
        public static final String CACHE_DIR_NAME = "videoCache";
        public static final Companion $$INSTANCE = new Companion(0);

        public Companion() {
        }

        public Companion(int marker) {
        }

        @PublicApi
        public static void warmUp() {
        }

        @Nullable
        public final VideoCache resolveCacheManager() {
            // The provider is looked up again on every call rather than kept in a field, so a
            // provider installed later is picked up by the next lookup.
            VideoPlayerFactory videoManager = VideoPlayerBuilder.getProvider();
            return videoManager.getCacheManager();
        }
    }

    @NotNull
    public static final Companion INSTANCE = Companion.$$INSTANCE;

    /**
     * Returns the cache manager of the video manager.
     *
     * @return The video cache manager instance, or `null`.
     */
    @Nullable
    static VideoCache getInstance() {
        return INSTANCE.resolveCacheManager();
    }
}
