/*
 * Accumulates a VAST ad as its chain is unwrapped. Resolved starts from an ad with an inline part,
 * and Rejected starts from a wrapper paired with a LoadException. Each further wrapper ad goes to
 * addAd, which reads it through ResolvedWrapper and folds its data into the accumulated fields.
 * toState then hands the object to the matching AdBundleState.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.ViewableImpression
import ads.util.checkNotNull as ensureNotNull
import vast.AdType
import ads.video.LoadException

internal sealed class ResolvedOrRejectedAd {

    abstract fun addAd(ad: AdImpl)

    abstract fun toState(): AdBundleState

    internal class Rejected(
        wrapper: WrapperImpl,
        val error: LoadException
    ) : ResolvedOrRejectedAd() {
        /**
         * Starts from copies of the wrapper's errors and extensions, so later addAd calls can
         * append without changing the wrapper's own lists.
         */
        val errors: MutableList<String> = wrapper.errors.toMutableList()
        val extensions: MutableList<ExtensionImpl> = wrapper.extensions.toMutableList()

        override fun addAd(ad: AdImpl) {
            // A rejected chain keeps only the errors and extensions of each added wrapper;
            // impressions and creatives are not collected.
            val wrapper = ad.wrapper.ensureNotNull("Wrapper is required parameter.")
            val resolvedWrapper = ResolvedWrapper(wrapper)
            errors.addAll(resolvedWrapper.errors)
            extensions.addAll(resolvedWrapper.extensions)
        }

        override fun toState(): AdBundleState = AdBundleState.RejectedAdBundle(this)
    }

    internal class Resolved(ad: AdImpl) : ResolvedOrRejectedAd() {
        private val inLine: InlineAd = ad.inLine.ensureNotNull("InLine is required parameter.")
        val adId: String? = ad.id
        var sequence: Int? = ad.sequence
        val adType: AdType = ad.adType
        val adServingId: String? = inLine.adServingId
        val categories: MutableList<CategoryImpl> = inLine.categories.toMutableList()
        val expires: Int? = inLine.expires
        var viewableImpression: ViewableImpressionImpl? = inLine.viewableImpression
        val adSystem: AdSystemImpl? = inLine.adSystem
        val adTitle: String? = inLine.adTitle
        val description: String? = inLine.description
        val advertiser: AdvertiserImpl? = inLine.advertiser
        val pricing: PricingImpl? = inLine.pricing
        val survey: String? = inLine.survey
        val errors: MutableList<String> = inLine.errors.toMutableList()
        val impressions: MutableList<String> = inLine.impressions.toMutableList()
        /**
         * Filled in init by flattening each inline creative's getCreatives result, in inline
         * order.
         */
        val creatives: MutableList<CreativeWrapper<out ResolvedCreative>> = mutableListOf()
        val extensions: MutableList<ExtensionImpl> = inLine.extensions.toMutableList()
        val adVerifications: MutableList<VerificationImpl> = inLine.adVerifications.toMutableList()
        val blockedAdCategories: MutableSet<String> = mutableSetOf()
        var followAdditionalWrappers: Boolean = true
        var allowMultipleAds: Boolean = false
        var fallbackOnNoAd: Boolean? = null

        init {
            inLine.creatives.forEach {
                this.creatives.addAll(it.getCreatives())
            }
        }

        // Wrapper의 정보를 인라인 광고에 병합합니다.
        override fun addAd(ad: AdImpl) {
            val wrapper = ad.wrapper.ensureNotNull("Wrapper is required parameter.")
            val resolvedWrapper = ResolvedWrapper(wrapper)
            // The sequence and the three wrapper flags are overwritten rather than merged, so
            // after several addAd calls they hold the values from the last ad added.
            sequence = ad.sequence
            errors.addAll(resolvedWrapper.errors)
            impressions.addAll(resolvedWrapper.impressions)
            extensions.addAll(resolvedWrapper.extensions)
            // The inline value is kept, and is joined with the wrapper value when both are
            // present.
            viewableImpression =
                resolvedWrapper.viewableImpression?.let { wrapperViewableImpression ->
                    viewableImpression?.let { inlineViewableImpressionImpl ->
                        mergeViewableImpressions(inlineViewableImpressionImpl, wrapperViewableImpression)
                    }
                } ?: viewableImpression
            followAdditionalWrappers = resolvedWrapper.followAdditionalWrappers
            allowMultipleAds = resolvedWrapper.allowMultipleAds
            fallbackOnNoAd = resolvedWrapper.fallbackOnNoAd
            // Wrapper companion creatives are appended before the loop, so apply runs on them too.
            // Creatives already in the list get apply again for every later wrapper, once per
            // addAd call.
            creatives.addAll(resolvedWrapper.videoCreatives)
            creatives.forEach { creative ->
                creative.apply(resolvedWrapper)
            }
            adVerifications.addAll(resolvedWrapper.adVerifications)
            // Starts empty and is filled only from wrappers; as a set, it stores a category
            // blocked by several wrappers once.
            blockedAdCategories.addAll(resolvedWrapper.blockedAdCategories)
        }

        private fun mergeViewableImpressions(
            mine: ViewableImpression,
            other: ViewableImpression
        ): ViewableImpressionImpl {
            // Each field is combined with +, with the inline values on the left and the wrapper
            // values on the right.
            return ViewableImpressionImpl(
                mine.viewable + other.viewable,
                mine.notViewable + other.notViewable,
                mine.viewUndetermined + other.viewUndetermined
            )
        }

        override fun toState(): AdBundleState = AdBundleState.OptimizedAdBundle(this)
    }
}
