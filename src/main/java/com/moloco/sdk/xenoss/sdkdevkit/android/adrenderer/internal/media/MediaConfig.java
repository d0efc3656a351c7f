/*
 * Immutable value type holding four media settings: a chunk size, a streaming flag, a double
 * minimum playable duration and a disk clean-up limit. Each field is public and final and can also
 * be read through a getter and through a positional componentN accessor, numbered in declaration
 * order. copy builds a new instance from four explicit values, while copy$default uses a bitmask
 * to decide which of those values come from an existing instance instead. equals compares all four
 * fields, and hashCode reads the same four fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.compose.foundation.M_2;

import compose.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;
    public final int mediaCacheDiskCleanUpLimit;
    public static final int $stable = 0;

    public MediaConfig(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
        this.mediaCacheDiskCleanUpLimit = mediaCacheDiskCleanUpLimit;
    }

    // Each set bit in mask keeps the corresponding field of mediaConfig instead of the passed value.
    public static MediaConfig copy$default(MediaConfig mediaConfig, int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit, int mask, Object obj) {
        if ((mask & 1) != 0) {
            chunkSize = mediaConfig.chunkSize;
        }
        if ((mask & 2) != 0) {
            isStreamingEnabled = mediaConfig.isStreamingEnabled;
        }
        if ((mask & 4) != 0) {
            minStreamingPlayableDurationOnTimeoutSecs = mediaConfig.minStreamingPlayableDurationOnTimeoutSecs;
        }
        if ((mask & 8) != 0) {
            mediaCacheDiskCleanUpLimit = mediaConfig.mediaCacheDiskCleanUpLimit;
        }
        // Dereferences mediaConfig so that a null instance throws NullPointerException here, even
        // when mask is 0 and none of its fields were read above.
        mediaConfig.getClass();
        return new MediaConfig(chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
    }

    public final int getChunkSize() {
        return this.chunkSize;
    }

    public final boolean isStreamingEnabled() {
        return this.isStreamingEnabled;
    }

    public final double getMinStreamingPlayableDurationOnTimeoutSecs() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final int getMediaCacheDiskCleanUpLimit() {
        return this.mediaCacheDiskCleanUpLimit;
    }

    /**
     * component1 to component4 return the fields in constructor order, which Kotlin destructuring
     * relies on; reordering the fields or the constructor parameters changes what each one
     * returns.
     */
    public final int component1() {
        return this.chunkSize;
    }

    public final boolean component2() {
        return this.isStreamingEnabled;
    }

    public final double component3() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final int component4() {
        return this.mediaCacheDiskCleanUpLimit;
    }

    @NotNull
    public final MediaConfig copy(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        return new MediaConfig(chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
    }

    @Override
    @NotNull
    public String toString() {
        return "MediaConfig(chunkSize=" + this.chunkSize + ", isStreamingEnabled=" + this.isStreamingEnabled + ", minStreamingPlayableDurationOnTimeoutSecs=" + this.minStreamingPlayableDurationOnTimeoutSecs + ", mediaCacheDiskCleanUpLimit=" + this.mediaCacheDiskCleanUpLimit + ')';
    }

    @Override
    public int hashCode() {
        // Reads the same four fields that equals compares, starting from chunkSize times 31, so
        // instances that compare equal produce the same hash.
        return Integer.hashCode(this.mediaCacheDiskCleanUpLimit) + ((Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs) + M_2.a(this.isStreamingEnabled, Integer.hashCode(this.chunkSize) * 31, 31)) * 31);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaConfig)) {
            return false;
        }
        MediaConfig mediaConfig = (MediaConfig) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode and differs from comparing the doubles with ==.
        return this.chunkSize == mediaConfig.chunkSize && this.isStreamingEnabled == mediaConfig.isStreamingEnabled && Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, mediaConfig.minStreamingPlayableDurationOnTimeoutSecs) == 0 && this.mediaCacheDiskCleanUpLimit == mediaConfig.mediaCacheDiskCleanUpLimit;
    }
}
