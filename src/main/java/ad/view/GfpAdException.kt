/*
 * Carries an ad error type, sub-code and fill result alongside the message, and builds a matching
 * GfpError from them at construction.
 */
package ad.view

import app.ads.AdError2
import app.ads.FillResult
import com.naver.gfpsdk.GfpError

open class GfpAdException(message: String, errorType: AdError2, errorSubCode: String, errorCode: FillResult? = FillResult.ERROR) :
    Exception(message) {

    val errorType: AdError2
    val errorSubCode: String
    val errorCode: FillResult?
    val gfpError: GfpError

    init {
        this.errorType = errorType
        this.errorSubCode = errorSubCode
        this.errorCode = errorCode
        this.gfpError = GfpError.create(errorType, errorSubCode, message, errorCode)
    }

    /**
     * The message-only constructor fills in INTERNAL_ERROR, the GFP_INTERNAL_ERROR sub-code and
     * the default ERROR fill result.
     */
    constructor(message: String) : this(
        message = message,
        errorType = AdError2.INTERNAL_ERROR,
        errorSubCode = "GFP_INTERNAL_ERROR"
    )
}
