/*
 * Exception for failures while loading ads: each constructor passes its error code, message and
 * cause to VideoAdException with the operation fixed to AdOperation.LOAD.
 */
package ads.video

public class LoadException : VideoAdException {
    public constructor(errorCode: ErrorCode, message: String?) : super(
        AdOperation.LOAD,
        errorCode,
        message
    )

    public constructor(errorCode: ErrorCode, cause: Throwable) : super(
        AdOperation.LOAD,
        errorCode,
        cause
    )

    public constructor(errorCode: ErrorCode, message: String?, cause: Throwable) : super(
        AdOperation.LOAD,
        errorCode,
        message,
        cause
    )
}
