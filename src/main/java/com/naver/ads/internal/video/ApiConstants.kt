package com.naver.ads.internal.video

/** A companion slot that wants its displayed companion view tagged, so the tag marks the view whose display is required. */
interface ApiConstants {
    fun companionDisplayRequiredViewTag(): Any?
}
