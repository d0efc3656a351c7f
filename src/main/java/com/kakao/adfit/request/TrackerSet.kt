package com.kakao.adfit.request

/**
 * One URL list per event type. Absent types are empty, never null.
 */
internal class TrackerSet(
    private val likeTrackers: List<String>,
    private val likeCancelTrackers: List<String>,
    private val shareTrackers: List<String>,
)
