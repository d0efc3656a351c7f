package com.naver.gfpsdk.mediation;

import app.ads.ImageAsset;
import app.ads.BackgroundColorProvider;
import app.ads.TextStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides the essential assets for Native Simple ads.
 * <p>
 * If your creative type does not require one of these assets (e.g., a video ad may not need an image),
 * return {@code null} for that asset.
 *
 * @see Provider
 * @see NativeAssetProvider
 */
public interface NativeSimpleAssetProvider {

    /**
     * Returns a custom text asset by its name.
     *
     * @return The plain string of the text asset, or {@code null} if not available or unsupported.
     */
    @Nullable
    String getExtraText(@NonNull String key);


    /**
     * Returns a custom image asset by its name.
     *
     * @return The {@link ImageAsset}, or {@code null} if not available or unsupported.
     */
    @Nullable
    ImageAsset getExtraImage(@NonNull String key);


    /**
     * Returns a custom text asset by key, with styling support.
     *
     * @param key The name of the custom text asset.
     * @return A {@link TextStyle} object with styling information, or {@code null} if not available or unsupported.
     */
    @Nullable
    TextStyle getExtraTextWithOption(@NonNull String key);


    /**
     * Returns the main image asset of the ad.
     *
     * @return The {@link ImageAsset} for the ad, or {@code null} if not applicable.
     */
    @Nullable
    ImageAsset getImage();


    /**
     * Returns the ad style option.
     *
     * @return A {@link BackgroundColorProvider}, or {@code null} if styling is not provided.
     */
    @Nullable
    BackgroundColorProvider getAdStyleOption();

}
