package ads.video.player

import ads.video.ErrorCode
import com.naver.ads.video.vast.ResolvedNonLinear

/**
 * It is a class describing the result of [NonLinearAd].
 *
 * @property resolvedNonLinear The video ad to which the event applies.
 */
sealed class NonLinearAdResult(
    val resolvedNonLinear: ResolvedNonLinear
): EventProvider {

    /**
     * Each ResultVariant subclass carries only the shared resolvedNonLinear; Failure is the one
     * subclass that adds data, an errorCode.
     */
    class ResultVariantA(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)

    class ResultVariantB(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)

    class ResultVariantC(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)

    class ResultVariantD(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)

    class ResultVariantE(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)

    class ResultVariantF(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)

    /**
     * It defines the event that occurred during playback of an ad.
     *
     * @property errorCode Error code.
     */
    class Failure(
        resolvedNonLinear: ResolvedNonLinear,
        val errorCode: ErrorCode
    ): NonLinearAdResult(resolvedNonLinear)

    class ResultVariantH(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)

    class ResultVariantI(resolvedNonLinear: ResolvedNonLinear): NonLinearAdResult(resolvedNonLinear)
}
