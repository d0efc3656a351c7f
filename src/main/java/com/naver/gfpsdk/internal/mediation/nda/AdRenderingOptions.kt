package com.naver.gfpsdk.internal.mediation.nda

import ads.util.ClickHandler
import android.view.View

/** Rendering options of a clickable ad: the click handler and the views OMID treats as friendly obstructions. */
interface AdRenderingOptions {
    val clickHandler: ClickHandler

    val friendlyObstructionViews: Set<View>?
}
