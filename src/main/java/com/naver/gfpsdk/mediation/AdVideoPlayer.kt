package com.naver.gfpsdk.mediation

/** The publisher's content video player that in-stream ads play around (given in VideoAdOptions). */
interface AdVideoPlayer {
    /** Current content position in milliseconds. */
    fun getCurrentPosition(): Long

    fun addPlayerCallback(callback: PlayerCallback)

    fun removePlayerCallback(callback: PlayerCallback)

    /** Hears the content player's events. */
    interface PlayerCallback {
        /** The content reached its end. */
        fun onCompleted()
    }
}
