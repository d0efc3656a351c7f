package com.naver.gfpsdk.internal

abstract class AbstractMediaPlayer {
    /**
     * 재생 가능한 상태로 만듭니다.
     */
    fun play() {
        // play() only calls setPlaying(true); what starting playback does is up to the subclass.
        setPlaying(true)
    }

    /**
     * 재생 준비(prepare)가 되었는지 여부를 설정합니다.
     *
     * @param playing 재생 준비가 되었는지 여부
     */
    abstract fun setPlaying(playing: Boolean)

    /**
     * 재생할 Uri를 반환합니다.
     */
    abstract val uri: String

    /**
     * 재생 상태를 나타냅니다.
     */
    interface PlaybackState {
        val isFinished: Boolean
        val progress: Boolean
        val key: String
    }

    abstract val title: String

    abstract val isLooping: Boolean

    abstract val isReady: Boolean

    var label: String? = null
}
