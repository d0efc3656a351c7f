/*
 * A resolved Icon of a linear creative, as listed by ResolvedLinear.icons. It is also a VastIcon
 * and carries VastResources.
 */
package com.naver.ads.video.vast

import vastbase.VastElement
import ads.video.player.VastIcon

import android.os.Parcelable

import vast.media.VastResources

interface ResolvedIcon : VastIcon, VastElement, VastResources, Parcelable {
    val width: Int?

    val height: Int?

    val xPosition: String?

    val yPosition: String?

    val duration: Long

    val offset: Long

    val apiFramework: String?

    val program: String?

    val clickThroughUrlTemplate: String?

    val clickTrackingUrlTemplates: List<String>

    val impressionUrlTemplates: List<String>

}
