/*
 * Adapts BaseInStreamAdManager for linear video ads. Both constructors forward to matching
 * superclass constructors, video properties set the elapsed time from their timeout, and the
 * renderer combines the manager's tracker, player and view with the SDK-wide click handler.
 */
package app.ads

import ad.view.VideoAdMutableParam
import android.content.Context
import android.widget.FrameLayout
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.BaseInStreamAdManager
import com.naver.gfpsdk.mediation.AdVideoPlayer

internal class LinearVideoAd : BaseInStreamAdManager {
    constructor(
        context: Context,
        adParam: AdParam,
        adVideoPlayer: AdVideoPlayer,
        adContainer: FrameLayout
    ) : super(
        context,
        adParam,
        adVideoPlayer,
        adContainer
    )

    /**
     * Also forwards the ad position and time offset to the superclass.
     */
    constructor(
        context: Context,
        adParam: AdParam,
        adVideoPlayer: AdVideoPlayer,
        adContainer: FrameLayout,
        linearAdType: VideoPosition,
        timeOffset: Long
    ) : super(
        context,
        adParam,
        adVideoPlayer,
        adContainer,
        linearAdType,
        timeOffset
    )

    /**
     * A null properties leaves elapsedTime unchanged rather than resetting it.
     */
    override fun setVideoProperties(properties: GfpVideoProperties?) {
        if (properties != null) {
            setElapsedTime(properties.timeoutMillis)
        }
    }

    /**
     * The click handler is read from GfpSdk.sdkProperties on each call, so it follows whatever
     * properties are current then.
     */
    override fun createAdRenderer(): VideoAdMutableParam {
        return VideoAdMutableParam(
            positionedTracker,
            adVideoPlayer,
            adView,
            GfpSdk.sdkProperties.clickHandler
        )
    }
}
