/*
 * Looks up ad components of five resource kinds by a non-null ad id, and any lookup may return
 * null. destroy ends the provider's use.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdComponentProvider {
    @Nullable
    MarkupResource getNativeAd(@NotNull String adId);

    @Nullable
    TrackingResource getNativeAdView(@NotNull String adId);

    @Nullable
    ImageResource getFullScreenAd(@NotNull String adId);

    @Nullable
    LabelResource getBanner(@NotNull String adId);

    @Nullable
    VideoResource getTemplateAd(@NotNull String adId);

    void destroy();
}
