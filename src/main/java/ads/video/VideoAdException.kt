/*
 * Base exception for video ad failures that records which operation failed (errorType) and an
 * ErrorCode, along with the usual message and cause. The three constructors differ only in which
 * of message and cause they pass to Exception.
 */
package ads.video

public open class VideoAdException: Exception {

    public companion object {
        const val KEY_REQUEST_SOURCE = "requestSource"
        const val KEY_MEDIA_DELIVERY = "mediaDelivery"
        const val KEY_MEDIA_TYPE = "mediaType"
        const val KEY_MEDIA_URL = "mediaUrl"
    }

    public val errorType: AdOperation
    public val errorCode: ErrorCode

    public constructor(errorType: AdOperation, errorCode: ErrorCode, message: String?) : super(
        message
    ) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * With only a cause, Exception takes its message from the cause's toString().
     */
    public constructor(errorType: AdOperation, errorCode: ErrorCode, cause: Throwable) : super(
        cause
    ) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    public constructor(
        errorType: AdOperation,
        errorCode: ErrorCode,
        message: String?,
        cause: Throwable
    ) : super(message, cause) {
        this.errorType = errorType
        this.errorCode = errorCode
    }
}
