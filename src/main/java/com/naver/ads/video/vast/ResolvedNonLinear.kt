/*
 * A resolved NonLinear creative. ResolvedNonLinearImpl implements it as a parcelable data class
 * holding exactly these fields and the creative ones.
 */
package com.naver.ads.video.vast

import ads.video.player.VastIcon

import vast.media.VastResources

interface ResolvedNonLinear : ResolvedCreative, VastIcon, VastResources {

    val width: Int?

    val height: Int?

    val expandedWidth: Int?

    val expandedHeight: Int?

    val scalable: Boolean?

    val maintainAspectRatio: Boolean?

    val minSuggestedDuration: Long
}
