package vast.media

import model.LoadInfo
import com.naver.ads.video.vast.raw.RawVast
import ads.video.LoadException
import android.net.Uri
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension

/**
 * Interface definition for a listener to be notified of VAST parse.
 */
public interface ParseListener {

    /**
     * Check whether the MediaFile is reachable.
     * @param uri The media file URI.
     * @param wallTimeMs The wall time when this VAST media was created.
     * @param durationMs Duration for the media request
     */
    public fun onMediaLoaded(uri: Uri, wallTimeMs: Int, durationMs: Long) {}

    /**
     * Checks whether the MediaFile fails to load.
     * @param uri The media file URI.
     * @param wallTimeMs The wall time when this VAST media was created.
     * @param loadInfo Contains error cause header, body and code.
     */
    public fun onMediaFailed(uri: Uri, wallTimeMs: Int, loadInfo: LoadInfo?) {}

    /**
     * Raw VAST received event for URI.
     * @param rawVast is [RawVast] object
     * @param uri is VAST tag URI if that is [VastRequestSource.UrlSource]
     * @param wallTimeMs call wall-time in ms
     */
    public fun onRawVastReceived(rawVast: RawVast, uri: Uri?, wallTimeMs: Int) {}

    /**
     * Called when the parsing fails.
     * @param error Parse exception.
     * @param extensions A list of [Extension]
     */
    public fun onFailedToParse(error: LoadException, extensions: List<Extension>)

    /**
     * Called when the parsing succeeds.
     * @param resolvedVast Resolve result of [VastRequestSource].
     */
    public fun onParsedResolvedVast(resolvedVast: ResolvedVast)
}
