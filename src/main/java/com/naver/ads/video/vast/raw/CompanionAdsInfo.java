package com.naver.ads.video.vast.raw;

import com.naver.ads.video.vast.ResolvedCompanion;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The CompanionAds element of a VAST creative. */
public interface CompanionAdsInfo {
    @Nullable ResolvedCompanion.Required getRequired();

    @NotNull List<?> getCompanions();
}
