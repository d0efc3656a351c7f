/*
 * Resolve failure carrying an error subtype and an optional NativeAdResolveResult. The
 * constructors differ only in whether a message or a cause is passed and in which of the two
 * fields are supplied.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.mediation.NativeAdResolveResult

class ResolveException : Exception {

    val errorSubType: String

    val result: NativeAdResolveResult?

    constructor(result: NativeAdResolveResult?, msg: String?) : super(msg) {
        // Constructors taking no subtype use GFP_FAILED_TO_RESOLVE.
        errorSubType = "GFP_FAILED_TO_RESOLVE"
        this.result = result
    }

    constructor(result: NativeAdResolveResult?, cause: Throwable?) : super(cause) {
        errorSubType = "GFP_FAILED_TO_RESOLVE"
        this.result = result
    }

    /**
     * Constructors without a result parameter always leave result null.
     */
    constructor(errorSubType: String, msg: String?) : super(msg) {
        this.errorSubType = errorSubType
        this.result = null
    }

    constructor(errorSubType: String, cause: Throwable?) : super(cause) {
        this.errorSubType = errorSubType
        this.result = null
    }

    constructor(errorSubType: String, result: NativeAdResolveResult?, msg: String?) : super(msg) {
        this.errorSubType = errorSubType
        this.result = result
    }

    constructor(errorSubType: String, result: NativeAdResolveResult?, cause: Throwable?) : super(cause) {
        this.errorSubType = errorSubType
        this.result = result
    }
}
