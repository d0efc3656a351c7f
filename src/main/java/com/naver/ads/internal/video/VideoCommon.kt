/*
 * Helpers for ranking VAST companion creatives. selectBestResource picks one displayable resource,
 * and getFitScore combines that resource's weight with how closely the companion's size matches an
 * expected slot.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCompanion
import vast.media.VastResources
import java.util.Locale
import kotlin.math.abs

/**
 * The static resource's creativeType is lowercased before the lookup, so "IMAGE/PNG" matches.
 */
@JvmField
internal val IMAGE_MIME_TYPES: List<String> =
    listOf("image/jpeg", "image/jpg", "image/png", "image/bmp", "image/gif")

internal fun <T> MutableCollection<T>.addIfNotNull(element: T?) {
    if (element != null) {
        add(element)
    }
}

/**
 * Returns the first usable resource, preferring HTML, then iframe, then static image resources.
 */
internal fun VastResources.selectBestResource(): VastResources.Resource? {
    // Blank strings are dropped before wrapping, so a whitespace-only HTML entry falls through to
    // the iframe candidates.
    val htmlResources = htmlResources.mapNotNull {
        it.takeIf { it.isNotBlank() }
    }.mapTo(mutableListOf<VastResources.Resource>()) {
        VastResources.Resource.Html(it)
    }
    return htmlResources.getOrNull(0)
        ?: iFrameResources.mapNotNull {
            it.takeIf { it.isNotBlank() }
        }.mapTo(mutableListOf<VastResources.Resource>()) {
            VastResources.Resource.IFrame(it)
        }.getOrNull(0)
        ?: staticResources.mapNotNull {
            with(it) {
                val creativeType1 = creativeType

                content
                    ?.takeIf {
                        creativeType1.lowercase(Locale.ROOT).let { it in IMAGE_MIME_TYPES }
                    }?.let {
                        VastResources.Resource.Image(it)
                    }
            }
        }.getOrNull(0)
}

/**
 * Scores how well this companion fits the expected size; 0 when it has no usable resource
 * or either height is zero.
 */
internal fun ResolvedCompanion.getFitScore(
    expectedWith: Int,
    expectedHeight: Int
): Double {
    val resource = selectBestResource() ?: return 0.0

    // Guards both divisions by height.
    if (expectedHeight == 0 || height == 0) return 0.0

    // Expected 300x250 (ratio 1.2) against a 300x300 companion (ratio 1.0) gives 0.2.
    val rawRatioDiff =
        expectedWith.toDouble() / expectedHeight.toDouble() - width.toDouble() / height

    val sizeDiff = (expectedWith.toDouble() - width) / expectedWith
    // Example: with the size diff 0 and the ratio diff 0.2, the score is weight / 1.2; an exact
    // match returns the full weight.
    return resource.weight / (1 + (abs(sizeDiff) + abs(rawRatioDiff)))
}
