package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine

/** A resolved VAST Linear creative: the video, its clicks, skip offset and icons. */
interface ResolvedLinear : ResolvedCreative {
    /** Duration in milliseconds. */
    val duration: Long
    /** Skip offset in milliseconds; 0 or less means the ad is not skippable. */
    val skipOffset: Long
    val mediaFiles: List<MediaFile>
    val mezzanine: Mezzanine?
    val interactiveCreativeFile: InteractiveCreativeFile?
    val closedCaptionFiles: List<ClosedCaptionFile>
    val icons: List<ResolvedIcon>
}
