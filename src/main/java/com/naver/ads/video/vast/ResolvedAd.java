package com.naver.ads.video.vast;

import vastbase.VastElement;

import vasttype.AdType;

import android.os.Parcelable;

import com.naver.ads.video.vast.raw.AdSystem;
import com.naver.ads.video.vast.raw.Advertiser;
import com.naver.ads.video.vast.raw.Category;
import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.Pricing;
import com.naver.ads.video.vast.raw.Verification;
import com.naver.ads.video.vast.raw.ViewableImpression;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents VAST Ad
 */
public interface ResolvedAd extends VastElement, Parcelable {

    /**
     * Scalar getters may return null when the field is absent. List getters are never null, so
     * callers need only an empty check.
     */
    @Nullable String getId();

    @NotNull AdType getAdType();

    @Nullable Integer getSequence();

    @Nullable Pricing getPricing();

    @Nullable String getSurvey();

    @Nullable AdSystem getAdSystem();

    @Nullable String getAdTitle();

    @Nullable String getDescription();

    @Nullable Advertiser getAdvertiser();

    @Nullable Integer getExpires();

    @Nullable String getAdServingId();

    /**
     * These two are primitive booleans and always have a value. getFallbackOnNoAd is boxed and may
     * be null when unset.
     */
    boolean getAllowMultipleAds();

    boolean getFollowAdditionalWrappers();

    @Nullable Boolean getFallbackOnNoAd();

    /**
     * Pod info is always present, unlike ad choices.
     */
    @NotNull ResolvedAdPodInfo getAdPodInfo();

    @Nullable ResolvedAdChoices getAdChoices();

    /**
     * Creatives come back as a non-null list that may be empty.
     */
    @NotNull List<ResolvedCreative> getCreatives();

    @NotNull List<Category> getCategories();

    @NotNull List<Verification> getAdVerifications();

    @Nullable ViewableImpression getViewableImpression();

    @NotNull List<String> getErrorUrlTemplates();

    @NotNull List<String> getBlockedAdCategories();

    @NotNull List<Extension> getExtensions();
}
