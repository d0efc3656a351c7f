package com.naver.ads.video.vast.raw

/** The MediaFiles element of a VAST linear creative. */
interface MediaFilesSource {
    val mediaFile: List<MediaFile>
    val mezzanine: Mezzanine?
    val interactiveCreativeFile: InteractiveCreativeFile?
    val closedCaptionFiles: List<ClosedCaptionFile>
}
