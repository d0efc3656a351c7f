/*
 * Maps shopping visual keys to template layouts and inflates those layouts into view binders.
 * NativeSimpleAd looks a type up by key through fromAdTypeName and passes it to
 * NativeSimpleTemplateRenderer as its ViewRendererFactory; createBinder then inflates the layout
 * and wraps it with the native options and NativeNormalAd.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R

internal enum class ShoppingTemplateType(
    private val adTypeName: String,
    @LayoutRes private val layoutRes: Int
) : ViewRendererFactory {

    SHOPPING_LABEL("NORMAL_IMAGE_SHOPPINGLABEL", R.layout.gfp__ad__shopping_label_view_container),
    SPECIAL_SHOPPING_NDA("NORMAL_IMAGE_SHOPPING_H84", R.layout.gfp__ad__special_shopping_nda_view_container),
    ;

    /**
     * The index given out through ViewRendererFactory is the layout resource id itself.
     */
    override fun getIndex(): Int {
        return layoutRes
    }

    override fun getName(): String {
        return adTypeName
    }

    companion object {

        /**
         * Exact, case-sensitive match on the key; a null or unknown key returns null.
         */
        @JvmStatic
        fun fromAdTypeName(adTypeName: String?): ShoppingTemplateType? =
            values().firstOrNull { it.getName() == adTypeName }
    }

    override fun createBinder(
        parent: ViewGroup,
        nativeAdOptions: GfpNativeAdOptions,
        nativeNormalAd: NativeNormalAd
    ): NativeAdViewBinder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false, so the view is not yet added to parent; the layout
        // root must be a GfpNativeAdView or the cast below throws ClassCastException.
        val view = layoutInflater.inflate(getIndex(), parent, false)
        val nativeAdView = view as GfpNativeAdView
        val nativeSimpleTemplateView: NativeSimpleTemplateView =
            nativeAdView.findViewById(R.id.assets_container)
        return NativeAdViewBinder(
            nativeAdView,
            nativeAdOptions,
            nativeNormalAd,
            nativeSimpleTemplateView
        )
    }
}
