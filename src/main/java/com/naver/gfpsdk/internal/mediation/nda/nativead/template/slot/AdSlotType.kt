/*
 * Defines the native slot ad types, each tied to a layout resource, a numeric code, a string
 * visual key, a resolver that picks a SlotNativeTemplateView.AspectRatioCase for an ad, and a
 * padding flag. createView builds a NativeAdViewHolder around an AsyncNativeAdViewStub that
 * inflates the entry's layout with that flag. The Lookup companion maps a code or a visual key
 * back to an entry and returns null when nothing matches.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.naver.gfpsdk.internal.mediation.nda.AdIdentifier
import com.naver.gfpsdk.internal.mediation.nda.AsyncNativeAdViewStub
import com.naver.gfpsdk.internal.mediation.nda.NativeAdViewHolder
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel.SmartChannelFlickingView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday.NaverTodayView
import com.naver.gfpsdk.mediation.nda.R

/**
 * Each ad slot type is defined by a custom layout resource,
 * and a function using which an appropriate [SlotNativeTemplateView.AspectRatioCase]
 * can be found for any ad.
 */
internal enum class AdSlotType(
    override val visualKey: String,
    @LayoutRes private val layoutRes: Int,
    val code: Int,
    val caseResolver: (ViewGroup, ResolvedAdForTemplate) -> SlotNativeTemplateView.AspectRatioCase,
    private val padded: Boolean = false
) : AdIdentifier {
    /**
     * Codes run 1 to 9 and visual keys "1" to "9", one per entry, so each lookup matches at most
     * one entry.
     */
    SHOPPING_NDA(
        visualKey = "1",
        layoutRes = R.layout.gfp__ad__shopping_nda_view_container,
        code = 1,
        caseResolver = ShoppingNdaView.Companion::getAspectRatioCase,
    ),
    SHOPPING_SEARCH(
        visualKey = "2",
        layoutRes = R.layout.gfp__ad__shopping_search_view_container,
        code = 2,
        caseResolver = ShoppingSearchView.Companion::getAspectRatioCase,
    ),
    SHOPPING_1PLUS3(
        visualKey = "3",
        layoutRes = R.layout.gfp__ad__shopping_1plus3_view_container,
        code = 3,
        caseResolver = Shopping1Plus3View.Companion::getAspectRatioCase,
    ),
    /**
     * Only NAVER_TODAY, SMART_CHANNEL_FLICKING and TRAVELLING_NDA set padded to true; every other
     * entry keeps the default false.
     */
    NAVER_TODAY(
        visualKey = "4",
        layoutRes = R.layout.gfp__ad__naver_today_view_container,
        code = 4,
        caseResolver = NaverTodayView.Companion::getAspectRatioCase,
        padded = true,
    ),
    SMART_CHANNEL_FLICKING(
        visualKey = "5",
        layoutRes = R.layout.gfp__ad__smart_channel_flicking_view_container,
        code = 5,
        caseResolver = SmartChannelFlickingView.Companion::getAspectRatioCase,
        padded = true,
    ),
    SHOPPING_1_PLUS_N(
        visualKey = "6",
        layoutRes = R.layout.gfp__ad__shopping_1plusn_view_container,
        code = 6,
        caseResolver = Shopping1PlusNView.Companion::getAspectRatioCase,
    ),
    SHOPPING_SEARCH_FULLSLIDE(
        visualKey = "7",
        layoutRes = R.layout.gfp__ad__shopping_search_view_fullslide_container,
        code = 7,
        caseResolver = ShoppingSearchFullSlideView.Companion::getAspectRatioCase,
    ),
    TRAVELLING_NDA(
        visualKey = "8",
        layoutRes = R.layout.gfp__ad__travelling_nda_view_container,
        code = 8,
        caseResolver = TravellingNdaView.Companion::getAspectRatioCase,
        padded = true,
    ),
    INTERACTION_COLLECTION_SLIDE(
        visualKey = "9",
        layoutRes = R.layout.gfp__ad__interaction_collection_slide_container,
        code = 9,
        caseResolver = InteractionCollectionSlideView.Companion::getAspectRatioCase,
    );

    /**
     * Gives read-only public access to the private padded flag.
     */
    val isPadded get() = padded

    /**
     * The AdIdentifier index is the layout resource id, which createView passes to inflateAsync as
     * the layout to inflate.
     */
    override val index get() = layoutRes

    /**
     * The stub uses the parent's context and starts inflation of index with the padded flag inside
     * apply, before it is wrapped in the holder that is returned.
     */
    fun createView(parent: ViewGroup): NativeAdViewHolder =
        AsyncNativeAdViewStub(parent.context).apply { inflateAsync(parent, index, padded) }
            .let(::NativeAdViewHolder)

    companion object Lookup {
        @JvmStatic
        fun fromCode(code: Int) = values().firstOrNull { it.code == code }
        @JvmStatic
        fun fromVisualKey(visualKey: String) = values().firstOrNull { it.visualKey == visualKey }
    }
}
