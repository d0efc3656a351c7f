/*
 * Adds nothing to BaseRewardedAd and passes context and parameters straight through.
 */
package app.ads

import android.content.Context
import com.naver.gfpsdk.AdParam

class InitAdLoader(context: Context, initAdParam: AdParam) :
    BaseRewardedAd(context, initAdParam) {
}
