/*
 * Contract for trackers of simple native ad views: trackView starts tracking with obstruction
 * views and local extras, and untrackView stops it.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

abstract class NativeSimpleAdTracker(val nativeSimpleAdOptions: GfpNativeSimpleAdOptions) {
    abstract fun trackView(adView: GfpNativeSimpleAdView, friendlyObstructionViews: Set<View?>, localExtras: Map<String?, Any?>)
    abstract fun untrackView(simpleAdView: GfpNativeSimpleAdView)
}
