package com.naver.ads.video.vast.raw;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The Pricing element of a VAST ad. */
public interface Pricing extends Parcelable {
    @NotNull String getModel();

    @NotNull String getCurrency();

    @Nullable String getPrice();
}
