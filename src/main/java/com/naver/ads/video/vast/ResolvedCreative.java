package com.naver.ads.video.vast;

import ads.video.player.VastIcon;

import android.os.Parcelable;

import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.Tracking;
import com.naver.ads.video.vast.raw.UniversalAdId;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Being Parcelable, a creative can be written to a Parcel along with its tracking and extension
 * lists.
 */
public interface ResolvedCreative extends VastIcon, Parcelable {

    @Nullable
    String getId();

    @Nullable
    Integer getSequence();

    @Nullable
    String getAdId();

    @Nullable String getApiFramework();

    /**
     * The lists are never null. The id, sequence, ad id and API framework may be null.
     */
    @NotNull
    List<Tracking> getTrackingEvents();

    @NotNull
    List<Extension> getCreativeExtensions();

    @NotNull List<UniversalAdId> getUniversalAdIds();
}
