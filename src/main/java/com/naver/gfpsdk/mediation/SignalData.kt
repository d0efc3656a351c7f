/*
 * Holds the context, ad unit id and optional product type for signal collection.
 */
package com.naver.gfpsdk.mediation

import ad.view.ProductType
import android.content.Context

data class SignalData(
        val context: Context,
        val adUnitId: String?,
        val productType: ProductType? = null,
)
