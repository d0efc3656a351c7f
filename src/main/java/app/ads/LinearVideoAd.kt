package app.ads

import ad.view.VideoAdMutableParam
import android.content.Context
import android.widget.FrameLayout
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.d_2
import com.naver.gfpsdk.mediation.AdVideoPlayer

class LinearVideoAd : d_2 {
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
     * The extra linearAdType and timeOffset are forwarded unchanged.
     */
    constructor(
        context: Context,
        adParam: AdParam,
        adVideoPlayer: AdVideoPlayer,
        adContainer: FrameLayout,
        linearAdType: ResolvedNonLinearImpl,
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
     * A null nonLinear leaves o0 unchanged rather than resetting it.
     */
    override fun R(nonLinear: NonLinear?) {
        if (nonLinear != null) {
            this.o0 = nonLinear.elapsedTime
        }
    }

    /**
     * The click handler is read from sdkProperties on each call, so a handler set later applies to
     * params built afterwards.
     */
    override fun z(): VideoAdMutableParam {
        return VideoAdMutableParam(
            H(),
            b0,
            i0,
            GfpSdk.sdkProperties.getClickHandler()
        )
    }
}
