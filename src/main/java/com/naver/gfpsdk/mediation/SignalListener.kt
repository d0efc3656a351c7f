package com.naver.gfpsdk.mediation

/** Gets the bidding signals (token) an RTB provider collects, or why it could not. */
interface SignalListener {
    fun onSuccess(signals: String)

    fun onFailure(error: String)
}
