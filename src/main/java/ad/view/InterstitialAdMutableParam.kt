/*
 * Pairs an interstitial theme config with an optional click handler.
 */
package ad.view

import ads.util.ClickHandler
import app.ads.ThemeConfig

data class InterstitialAdMutableParam(
    val interstitialAdOptions: ThemeConfig,
    val clickHandler: ClickHandler? = null,
)
