package app.ads

import android.content.Context
import com.naver.gfpsdk.b_2

/**
 * Adds nothing to BaseRewardedAd. Context and param pass straight through.
 */
class InitAdLoader(context: Context, initAdParam: b_2) :
    BaseRewardedAd(context, initAdParam) {
}
