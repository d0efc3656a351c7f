/*
 * Pairs rewarded ad options with an optional click handler that defaults to null.
 */
package ad.view

import ads.util.ClickHandler
import app.ads.AdOptions

data class RewardedAdMutableParam(
    val rewardedAdOptions: AdOptions,
    val clickHandler: ClickHandler? = null,
)
