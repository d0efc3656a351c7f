package com.naver.ads.video.vast.raw;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A Category element of a VAST ad. */
public interface Category extends Parcelable {
    @NotNull String getAuthority();

    @Nullable String getCategoryCode();
}
