/*
 * Describes a raw VAST Icon, which ResolvedIconImpl copies. Duration and offset are non-null Long,
 * while size and position are nullable.
 */
package com.naver.ads.video.vast.raw

/** The Icon element of a VAST linear creative. */
interface Icon {
    val program: String?
    val width: Int?
    val height: Int?
    val xPosition: String?
    val yPosition: String?
    val duration: Long
    val offset: Long
    val apiFramework: String?
    val staticResources: List<StaticResource>
    val iFrameResources: List<String>
    val htmlResources: List<String>
    val iconClicks: IconClicks?
    val iconViewTracking: String?
}
