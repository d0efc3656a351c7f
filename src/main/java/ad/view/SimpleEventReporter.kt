package ad.view

import android.net.Uri
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.L_2
import com.naver.gfpsdk.internal.p_2
import nelo.NeloReporter
import net.jalvovia.HttpMethod
import request.BaseRequest
import tasks.Tasks

internal object SimpleEventReporter {

    @JvmStatic
    fun reportTracker(tracker: p_2) {
            // Trackers where both g() and i() hold are skipped. e(true) runs before the request is
            // sent.
            tracker.takeIf { !(it.g() && it.i()) }?.run {
                e(true)
                // Z is used when present, and uri otherwise.
                sendRequest(Z ?: uri)
            }
    }

    @JvmStatic
    fun sendRequest(uri: String) {
        // Errors while building the request are dropped and nothing is sent. Execution runs on a
        // background task.
        runCatching {
            L_2.j(
                HttpRequestProperties.Builder()
                    .l(Uri.parse(uri))
                    .j(HttpMethod.GET)
                    .i("User-Agent" to NeloReporter.reportVersion)
                    .e()
            )
        }.getOrNull()?.also { request ->
            Tasks.submitOnBackground {
                BaseRequest.execute(request)
            }
        }
    }

    @JvmStatic
    fun reportAll(trackers: List<p_2>) {
        trackers.forEach { reportTracker(it) }
    }
}
