package com.naver.ads.video.vast;

import ads.video.player.VastIcon;

import org.jetbrains.annotations.Nullable;

import vast.media.VastResources;

public interface ResolvedNonLinear extends ResolvedCreative, VastIcon, VastResources {

    @Nullable
    Integer getWidth();

    @Nullable
    Integer getHeight();

    @Nullable
    Integer getExpandedWidth();

    @Nullable
    Integer getExpandedHeight();

    @Nullable
    Boolean getScalable();

    @Nullable
    Boolean getMaintainAspectRatio();

    /**
     * This primitive long is always set. Dimensions and the scaling flags may be null.
     */
    long getMinSuggestedDuration();
}
