package app.ads

import android.content.Context
import com.naver.gfpsdk.AdParam

/**
 * Adds nothing; all behaviour comes from InterstitialAdManagerBase.
 */
internal class AdView2(context: Context, adParam: AdParam) :
    InterstitialAdManagerBase(context, adParam) {
}
