package com.naver.ads.video.vast;

import vastbase.VastElement;
import ads.video.player.VastIcon;

import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

import vast.media.VastResources;

public interface ResolvedIcon extends VastIcon, VastElement, VastResources, Parcelable {
    @Nullable
    Integer getWidth();

    @Nullable
    Integer getHeight();

    @Nullable
    String getXPosition();

    @Nullable
    String getYPosition();

    /**
     * Duration and offset are primitive longs and always present. Size, position, API framework
     * and program may be null.
     */
    long getDuration();

    long getOffset();

    @Nullable
    String getApiFramework();

    @Nullable
    String getProgram();

}
