package com.naver.ads.video.vast.raw;

import vasttype.DeliveryType;
import vasttype.MediaType;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Mezzanine extends Parcelable {
    @Nullable String getId();

    /**
     * Unlike MediaFile, the URI may be null while delivery is never null.
     */
    @Nullable String getUri();

    @NotNull DeliveryType getDelivery();

    @NotNull String getType();

    @NotNull MediaType getMediaType();

    @Nullable String getCodec();

    int getWidth();

    int getHeight();

    @Nullable Integer getFileSize();
}
