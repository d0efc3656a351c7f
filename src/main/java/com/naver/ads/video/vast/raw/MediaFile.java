package com.naver.ads.video.vast.raw;

import vasttype.DeliveryType;
import vasttype.MediaType;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaFile extends Parcelable {
    @Nullable String getId();

    /**
     * The URI is never null here, unlike Mezzanine.getUri.
     */
    @NotNull String getUri();

    @Nullable DeliveryType getDelivery();

    @NotNull String getType();

    @NotNull MediaType getMediaType();

    @Nullable String getCodec();

    /**
     * Width, height and bitrate are primitives and always present. Min and max bitrate and file
     * size may be null.
     */
    int getWidth();

    int getHeight();

    int getBitrate();

    @Nullable Integer getMinBitrate();

    @Nullable Integer getMaxBitrate();

    @Nullable Boolean getScalable();

    @Nullable Boolean getMaintainAspectRatio();

    @Nullable Integer getFileSize();

    @Nullable String getApiFramework();
}
