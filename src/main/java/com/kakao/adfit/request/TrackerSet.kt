/*
 * Tracker URL lists for like, like-cancel and share social events.
 */
package com.kakao.adfit.request

internal class TrackerSet(
    val likeTrackers: List<String>,
    val likeCancelTrackers: List<String>,
    val shareTrackers: List<String>,
)
