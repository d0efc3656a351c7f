/*
 * Fires GET requests for media player trackers. reportTracker filters and marks each tracker and
 * then hands its address to sendRequest. sendRequest builds a request with a User-Agent from
 * NeloReporter and queues it on a background task. reportAll applies this to each tracker in list
 * order.
 */
package ad.view

import android.net.Uri
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.BaseRequest
import com.naver.gfpsdk.internal.AbstractMediaPlayer
import nelo.NeloReporter
import net.jalvovia.HttpMethod
import tasks.Tasks

internal object SimpleEventReporter {

    @JvmStatic
    fun reportTracker(tracker: AbstractMediaPlayer) {
            // Trackers that are both isLooping and isReady are skipped. setPlaying(true) runs before
            // the request is sent.
            tracker.takeIf { !(it.isLooping && it.isReady) }?.run {
                setPlaying(true)
                // label is used when present, and uri otherwise.
                sendRequest(label ?: uri)
            }
    }

    @JvmStatic
    fun sendRequest(uri: String) {
        // Errors while building the request, such as an unparsable address, are swallowed and
        // nothing is sent.
        runCatching {
            BaseRequest.create(
                HttpRequestProperties.Builder()
                    .uri(Uri.parse(uri))
                    .method(HttpMethod.GET)
                    .headers("User-Agent" to NeloReporter.getReportVersion())
                    .build()
            )
        }.getOrNull()?.also { request ->
            Tasks.submitOnBackground {
                // Runs off the caller's thread, so sendRequest returns before the request
                // completes, and its result and errors are not observed here.
                request.execute()
            }
        }
    }

    @JvmStatic
    fun reportAll(trackers: List<AbstractMediaPlayer>) {
        trackers.forEach { reportTracker(it) }
    }
}
