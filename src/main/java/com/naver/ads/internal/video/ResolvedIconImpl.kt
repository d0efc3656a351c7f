/*
 * Holds one VAST icon in resolved, parcelable form. The secondary constructor copies the raw
 * Icon's layout, timing and resources one field at a time, and turns its IconClicks and view
 * tracking into the three URL fields. The primary constructor's defaults let an icon be built
 * without any click or impression URLs.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.raw.Icon
import com.naver.ads.video.vast.raw.StaticResource
import kotlinx.parcelize.Parcelize

/** The resolved form of a VAST Icon of a linear creative. */
@Parcelize
internal data class ResolvedIconImpl(
    override val width: Int?,
    override val height: Int?,
    override val xPosition: String?,
    override val yPosition: String?,
    override val duration: Long,
    override val offset: Long,
    override val apiFramework: String?,
    override val program: String?,
    override val staticResources: List<StaticResource>,
    override val htmlResources: List<String>,
    override val iFrameResources: List<String>,
    override val clickThroughUrlTemplate: String? = null,
    override val clickTrackingUrlTemplates: List<String> = emptyList(),
    override val impressionUrlTemplates: List<String> = emptyList()
) : ResolvedIcon {

    /**
     * With no IconClicks, the click-through is null and the click trackings are empty. A null
     * iconViewTracking gives an empty impression list, and a present one gives a list of one
     * entry.
     */
    constructor(icon: Icon) : this(
        icon.width, icon.height, icon.xPosition, icon.yPosition, icon.duration, icon.offset,
        icon.apiFramework, icon.program, icon.staticResources, icon.htmlResources, icon.iFrameResources,
        icon.iconClicks?.iconClickThrough, icon.iconClicks?.iconClickTrackings.orEmpty(), listOfNotNull(icon.iconViewTracking)
    )
}
