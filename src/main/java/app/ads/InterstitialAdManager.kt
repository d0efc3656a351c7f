/*
 * Inherits all interstitial ad behavior from its base class, adding nothing.
 */
package app.ads

import android.content.Context
import com.naver.gfpsdk.AdParam

internal class InterstitialAdManager(context: Context, adParam: AdParam) :
    InterstitialAdManagerBase(context, adParam) {
}
