/*
 * Exception for failures during ad playback: each constructor passes its error code, message and
 * cause to VideoAdException with the operation fixed to AdOperation.PLAY.
 */
package ads.video

public class PlayException : VideoAdException {
    public constructor(errorCode: ErrorCode, message: String?) : super(
        AdOperation.PLAY,
        errorCode,
        message
    )

    public constructor(errorCode: ErrorCode, cause: Throwable) : super(
        AdOperation.PLAY,
        errorCode,
        cause
    )

    public constructor(errorCode: ErrorCode, message: String?, cause: Throwable) : super(
        AdOperation.PLAY,
        errorCode,
        message,
        cause
    )
}
