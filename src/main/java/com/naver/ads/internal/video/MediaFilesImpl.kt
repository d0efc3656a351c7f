/*
 * Parses a VAST MediaFiles element from an XmlPullParser into a MediaFilesImpl.
 * createFromXmlPullParser registers one handler per child tag with parseElements. Each handler
 * calls that child type's parser at the current parser position and stores the result in a local.
 * Repeated MediaFile and ClosedCaptionFile elements accumulate in document order, while Mezzanine
 * and InteractiveCreativeFile are single values. ClosedCaptionFiles is a wrapper whose children
 * are parsed by a nested parseElements call.
 */
package com.naver.ads.internal.video

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.util.NullableDelegate
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.MediaFilesSource
import app.xml.XmlCreator
import java.io.IOException

internal data class MediaFilesImpl(
    override val mediaFile: List<MediaFile>,
    override val mezzanine: MezzanineImpl?,
    override val interactiveCreativeFile: InteractiveCreativeFileImpl?,
    override val closedCaptionFiles: List<ClosedCaptionFileImpl>
) : MediaFilesSource {

    companion object : XmlCreator<MediaFilesImpl> {
        const val TAG_MEDIA_FILE = "MediaFile"
        const val TAG_MEZZANINE = "Mezzanine"
        const val TAG_INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile"

        const val TAG_CLOSED_CAPTION_FILES = "ClosedCaptionFiles"
        const val TAG_CLOSED_CAPTION_FILE = "ClosedCaptionFile"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFilesImpl {
            // Stays empty when no MediaFile element appears.
            val mediaFiles = ArrayList<MediaFile>()
            var mezzanine: MezzanineImpl? by NullableDelegate()
            var interactiveCreativeFile: InteractiveCreativeFileImpl? by NullableDelegate()
            val closedCaptionFiles: MutableList<ClosedCaptionFileImpl> = ArrayList()

            // Each pair maps a child tag name to the handler run when that tag is met; tags
            // without an entry get no handler here.
            xpp.parseElements(TAG_MEDIA_FILE to { mediaFiles.add(FragmentStateRegistry.createFromXmlPullParser(xpp)) },
                TAG_MEZZANINE to { mezzanine = MezzanineImpl.createFromXmlPullParser(xpp) },
                TAG_INTERACTIVE_CREATIVE_FILE to { interactiveCreativeFile = InteractiveCreativeFileImpl.createFromXmlPullParser(xpp) },
                TAG_CLOSED_CAPTION_FILES to {
                    // Only ClosedCaptionFile children are collected; the wrapper itself produces
                    // no object.
                    xpp.parseElements(TAG_CLOSED_CAPTION_FILE to {
                        closedCaptionFiles.add(ClosedCaptionFileImpl.createFromXmlPullParser(xpp))
                    })
                }
            )

            return MediaFilesImpl(
                mediaFile = mediaFiles,
                mezzanine = mezzanine,
                interactiveCreativeFile = interactiveCreativeFile,
                closedCaptionFiles = closedCaptionFiles
            )
        }
    }
}
