/*
 * Turns a parsed ad response (AdInfo2 and its NativeData) into the pieces a native ad renderer
 * needs. These are a feedback option built from the ad-choice links, the native data and style
 * type passed through Preconditions2, style visuals and slots, URLs, and a map of label assets
 * kept by the filter chosen for the style's slot key. Each helper is a standalone extension with
 * no shared state, so the order of calls does not matter.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.gfpsdk.internal.AdInfo2
import com.naver.gfpsdk.internal.AdStyleSlots
import com.naver.gfpsdk.internal.AdStyleVisual
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.NativeData
import app.ads.AdFeedbackOption
import app.ads.AdTheme
import style.AdStyleType
import ads.util.Preconditions2

/**
 * Picks the variant by which ad-choice links are non-blank: both give OptOut, only privacy gives
 * Privacy and only mute gives AdMute; with no ad choice, or both links blank, the result is null.
 */
internal fun AdInfo2.toAdAction(context: Context): AdFeedbackOption? {
    val adChoice = adChoice

    if (adChoice != null) {
        val adChoicePrivacy = adChoice.privacy
        val adChoiceFeedbackAction = adChoice.mute
        if (adChoicePrivacy.isNotBlank() && adChoiceFeedbackAction.isNotBlank()) {
            return AdFeedbackOption.OptOut(
                adChoicePrivacy,
                createMuteFeedbackOptions(context, adChoiceFeedbackAction)
            )
        } else if (adChoicePrivacy.isNotBlank()) {
            return AdFeedbackOption.Privacy(adChoicePrivacy)
        } else if (adChoiceFeedbackAction.isNotBlank()) {
            return AdFeedbackOption.AdMute(createMuteFeedbackOptions(context, adChoiceFeedbackAction))
        }
    }

    return null
}

internal fun AdInfo2.getNativeData(): NativeData {
    return Preconditions2.checkNotNull(nativeData, "Native data is null.")
}

internal fun AdInfo2.getAdMetaInfo(): AdStyleVisual? {
    return adStyle?.visual
}

internal fun AdInfo2.getAdStyle(): AdStyleSlots? {
    return adStyle?.slots
}

internal fun AdInfo2.getAdStyleType(): AdStyleType {
    return Preconditions2.checkNotNull(AdStyleType.parse(adStyle?.type), "AdStyleType is null or invalid.")
}

// Collects the fixed labels and the extra texts, keeps those accepted by the filter, keyed by asset key.
internal fun NativeData.getFilteredAssets(theme: AdTheme, filter: InteractionFilter): Map<String, LabelResource> {
    val assetList = listOf(
        "title" to title,
        "body" to desc,
        "advertiser" to sponsor,
        "call_to_action" to cta,
        "notice" to notice
    ).mapNotNull { (key, label) -> label?.toAssetItem(key, theme) }

    val extraTextList = extraText.mapNotNull { (key, label) -> label?.toAssetItem(key, theme) }

    // associateBy keeps the last item for each key, and extra texts come after the fixed labels,
    // so an extra text keyed "title" replaces the fixed title in the result.
    return (assetList + extraTextList)
        .filter(filter)
        .associateBy { it.key }
        .toMap()
}

private fun NativeAsset.Label.toAssetItem(key: String, theme: AdTheme): LabelResource {
    return LabelResource(key, link, text, theme, ext?.style)
}

internal fun NativeData.getLandingUrl(): String? {
    return media?.ext?.url
}

internal fun NativeData.getMainImageUrl(): String? {
    return icon?.ext?.url
}

internal fun AdInfo2.getAssetFilter(): InteractionFilter {
    return InteractionFilter.forTag(adStyle?.slots?.key)
}
