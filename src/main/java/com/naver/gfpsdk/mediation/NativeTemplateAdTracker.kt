/*
 * A simple ad tracker whose track and untrack calls do nothing, so using it for a template ad adds
 * no tracking and changes no views.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

class NativeTemplateAdTracker(nativeSimpleAdOptions: GfpNativeSimpleAdOptions) :
    NativeSimpleAdTracker(nativeSimpleAdOptions) {
    override fun trackView(
        adView: GfpNativeSimpleAdView,
        friendlyObstructionViews: Set<View?>,
        localExtras: Map<String?, Any?>
    ) {
        // do nothing.
    }

    override fun untrackView(simpleAdView: GfpNativeSimpleAdView) {
        // do nothing.
    }
}
