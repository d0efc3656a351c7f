package com.naver.ads.video.vast.raw;

import vasttype.TrackingEvent;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tracking event specifies a tracking event and the URL to be requested when the event occurs.
 */
public interface Tracking extends Parcelable {
    @NotNull TrackingEvent getEvent();

    /**
     * The offset is kept as a string and may be null. Event and URL are always present.
     */
    @Nullable String getOffset();

    @NotNull String getUrl();
}
