package com.naver.ads.internal.video

import ads.video.LoadException
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdChoices
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression
import kotlinx.parcelize.Parcelize
import vast.AdType

/**
 * The outcome of resolving one VAST ad: a resolved ad, or the rejection of its wrapper chain.
 */
internal sealed interface AdBundleState {

    /**
     * A resolved ad. Pod info and ad choices are set by the parser once all ads are known.
     */
    @Parcelize
    class OptimizedAdBundle(
        override val id: String?,
        override val sequence: Int?,
        override val adType: AdType,
        override val adServingId: String?,
        override val categories: List<Category>,
        override val expires: Int?,
        override val viewableImpression: ViewableImpression?,
        override val adSystem: AdSystem?,
        override val adTitle: String?,
        override val description: String?,
        override val advertiser: Advertiser?,
        override val pricing: Pricing?,
        override val survey: String?,
        override val errorUrlTemplates: List<String>,
        override val impressionUrlTemplates: List<String>,
        override val creatives: List<ResolvedCreative>,
        override val extensions: List<Extension>,
        override val adVerifications: List<Verification>,
        override val blockedAdCategories: List<String>,
        override val followAdditionalWrappers: Boolean,
        override val allowMultipleAds: Boolean,
        override val fallbackOnNoAd: Boolean?,
        override var adPodInfo: ResolvedAdPodInfo = ResolvedAdPodInfoImpl(),
        override var adChoices: ResolvedAdChoices? = null,
    ) : AdBundleState, ResolvedAd {

        /** The inline ad with every wrapper of its chain merged in. */
        constructor(ad: ResolvedOrRejectedAd.Resolved) : this(
            ad.adId, ad.sequence, ad.adType, ad.adServingId, ad.categories.toList(), ad.expires,
            ad.viewableImpression, ad.adSystem, ad.adTitle, ad.description, ad.advertiser, ad.pricing,
            ad.survey, ad.errors.toList(), ad.impressions.toList(), ad.creatives.mapNotNull { it.build() },
            ad.extensions.toList(), ad.adVerifications.toList(), ad.blockedAdCategories.toList(),
            ad.followAdditionalWrappers, ad.allowMultipleAds, ad.fallbackOnNoAd,
        )

        /** A copy of [ad] that holds [creatives] in place of its own. */
        constructor(ad: ResolvedAd, creatives: List<ResolvedCreative>) : this(
            ad.id, ad.sequence, ad.adType, ad.adServingId, ad.categories, ad.expires,
            ad.viewableImpression, ad.adSystem, ad.adTitle, ad.description, ad.advertiser, ad.pricing,
            ad.survey, ad.errorUrlTemplates, ad.impressionUrlTemplates, creatives, ad.extensions,
            ad.adVerifications, ad.blockedAdCategories, ad.followAdditionalWrappers,
            ad.allowMultipleAds, ad.fallbackOnNoAd, ad.adPodInfo, ad.adChoices,
        )
    }

    /** A wrapper chain that gave no ad: its error and the error URLs and extensions gathered. */
    class RejectedAdBundle(ad: ResolvedOrRejectedAd.Rejected) : AdBundleState {
        val error: LoadException = ad.error
        val errorUrlTemplates: List<String> = ad.errors.toList()
        val extensions: List<Extension> = ad.extensions.toList()
    }
}
