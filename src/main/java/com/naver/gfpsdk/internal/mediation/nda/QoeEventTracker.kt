/*
 * Periodically reports playback quality events for an ad as JSON POST requests, sent from a
 * private background HandlerThread. startTracking registers a foreground callback and, when the
 * timetable is non-empty, creates the handler and schedules updateRunnable. Each run takes the
 * next poll interval from policyQueue, sends an event if playback has moved far enough since the
 * last send, and reschedules itself. updateCurrentTime feeds the playback position, and pause,
 * complete and reset calls adjust the shared atomic values the runnable reads. destroy stops the
 * loop and quits the thread; after that nothing is posted until startTracking makes a new handler.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Base64
import ads.util.requireValue
import ads.video.VideoProgressUpdate
import app.ads.consent.PreferenceValue
import com.naver.ads.NasLogger
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.RequestFactory.createHttpRequestWithTags
import com.naver.gfpsdk.mediation.QoeTrackingInfo
import nelo.NeloReporter
import net.jalvovia.HttpMethod
import net.jalvovia.HttpUrlBuilder
import org.json.JSONArray
import org.json.JSONObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import ads.init.AppForegroundTracker
import visibility.ForegroundTracker

internal class QoeEventTracker(
    val qoeTrackingInfo: QoeTrackingInfo,
    private val duration: Long
) {
    companion object {
        private const val LOG_TIME_TO_TRANSMIT_KEY = "ltt"
        private const val LOG_VERSION_KEY = "lv"
        private const val LOG_SDK_VERSION_KEY = "lsv"
        private const val LOG_DATA_KEY = "ld"
        private const val LOG_INFO_KEY = "li"

        private const val LOG_SEQUENCE_KEY = "lo"
        private const val LOG_SEND_TIME_KEY = "lst"
        private const val LOG_END_TIME_KEY = "let"

        private const val MEDIA_LOG_SEQUENCE_KEY = "mlo"
        private const val MEDIA_SEND_TIME_KEY = "mst"
        private const val MEDIA_CURRENT_TIME_KEY = "met"

        private const val TARGET_INFO_KEY = "ti"
        private const val TARGET_ID_KEY = "tid"
        private const val SERVICE_ID_KEY = "sid"
        private const val OWNER_SERVICE_ID_KEY = "osid"
        private const val TARGET_GROUP_KEY = "tidgt"

        private const val MEDIA_INFO_KEY = "mi"
        private const val MEDIA_TYPE_KEY = "mt"
        private const val AD_TYPE_KEY = "adt"
        private const val MEDIA_LENGTH_KEY = "ml"
        private const val MEDIA_ID_KEY = "mid"
        private const val LOOP_KEY = "l"

        private const val PLAYER_INFO_KEY = "pi"
        private const val PLATFORM_TYPE_KEY = "pt"
        private const val PLAYER_VERSION_KEY = "pv"
        private const val PLAYER_ID_KEY = "pid"

        private const val CLIENT_INFO_KEY = "cli"
        private const val CLIENT_ID_KEY = "cid"
        private const val USER_AGENT_KEY = "ua"
        private const val APP_ID_KEY = "ai"
        private const val APP_VERSION_KEY = "av"
        private const val VIEWER_INFO_KEY = "vi"

        private const val LOG_VERSION = 1
        private const val MEDIA_TYPE_AD = "AD"
        private const val AD_TYPE_OUTSTREAM = "OUTSTREAM"
        private const val PLATFORM_NAME = "glad_and"

        private const val STATUS_THRESHOLD_MS = 50L
        private const val UNKNOWN_PLACEHOLDER = "NNB"

        private const val MILLIS_PER_SECOND = 1_000L
        private const val LOG_TAG = "k2"

        private const val JSON_CONTENT_TYPE = "application/json; charset=UTF-8"

        /**
         * Generated once per process; it seeds the stored player id and is the fallback when
         * reading that preference throws.
         */
        private val DEFAULT_UUID = UUID.randomUUID().toString()
        private val UUID_PREFERENCE = PreferenceValue.ofString("com.naver.gfpsdk.INTERNAL_UUID_QOE", DEFAULT_UUID, 2, 1)
    }

    /**
     * Construction time, sent both as the log start time and as the target group value in every
     * event.
     */
    private val startTime: Long = System.currentTimeMillis()

    var handler: Handler? = null

    /**
     * Shared by periodic, pause and complete events; each send takes the current value and
     * increments it, so sequences run 0, 1, 2 until resetTracking.
     */
    private var logSequence = AtomicInteger(0)
    /**
     * Holds the playback position in ms of the last send, not wall-clock time; updateRunnable adds
     * the poll interval to it to decide when the next send is due.
     */
    var lastLogSendTime = AtomicLong(0)
    var currentTime = AtomicLong(0)
    var paused = AtomicBoolean(false)
    private var trackingEnabled = AtomicBoolean(AppForegroundTracker.isForeground())

    var pollIntervalSeconds = AtomicInteger(0)
    private var trackingId: String = generateTrackingId()
    /**
     * Copy of the timetable, consumed one entry per runnable run; null when the timetable is
     * empty, which makes startTracking give up. Once it is drained, the last polled interval stays
     * in effect.
     */
    val policyQueue = qoeTrackingInfo.timeTable.takeIf { it.isNotEmpty() }?.let { java.util.ArrayDeque(it) }

    private val policyListener = object : ForegroundTracker.Callback {
        override fun onBackgroundStateChanged(enabled: Boolean) {
            // getAndSet returns the previous state, so only an actual change triggers a reaction
            // and repeated notifications of the same state are ignored.
            trackingEnabled.getAndSet(enabled).let { prev ->
                if (prev != enabled) {
                    if (enabled) {
                        stopUpdates()
                    } else {
                        scheduleNext()
                    }
                }
            }
        }
    }

    init {
        NasLogger.logInfo(LOG_TAG, "created")
    }

    val updateRunnable: Runnable = Runnable {
        // Computed before polling, so a newly polled interval only applies from the next run.
        // Example with timetable [5, 10]: first run, 0 * 1000 + 0 = 0, interval becomes 5,
        // position 0 passes (0 + 50 > 0), next run in 5000 ms; second run, 5 * 1000 + 0 = 5000,
        // interval becomes 10, position 4980 passes since 5030 > 5000.
        val nextCheckCandidate = pollIntervalSeconds.get() * MILLIS_PER_SECOND + lastLogSendTime.get()
        policyQueue?.let { queue ->
            if (queue.isNotEmpty()) {
                queue.poll()?.also {
                    pollIntervalSeconds.set(it)
                }
            }
        }
        // The 50 ms margin lets a position just short of the due point still count. While paused,
        // the loop keeps rescheduling but sends nothing.
        if (!paused.get() && currentTime.get() + STATUS_THRESHOLD_MS > nextCheckCandidate) {
            sendQoeEvent(
                rawCurrent = currentTime.get(),
                logSequenceValue = logSequence.getAndIncrement(),
                lastSendTimeValue = lastLogSendTime.get(),
                mediaDurationMs = duration
            )
        }
        scheduleNext()
    }

    internal fun updateCurrentTime(videoProgressUpdate: VideoProgressUpdate) {
        // Negative positions are dropped, keeping the last valid value.
        videoProgressUpdate.currentTimeMillis.takeIf { it >= 0 }?.let { current ->
            currentTime.set(current)
        }
    }

    internal fun sendQoeEvent(
        rawCurrent: Long,
        logSequenceValue: Int,
        lastSendTimeValue: Long,
        mediaDurationMs: Long
    ) {
        // Set before posting, so the next runnable run already sees the new send position; with a
        // null handler the position is still recorded but no request is posted.
        lastLogSendTime.set(rawCurrent)
        handler?.post {
            postEventRequest(
                rawCurrent = rawCurrent,
                logSequenceValue = logSequenceValue,
                lastSendTimeValue = lastSendTimeValue,
                mediaDurationMs = mediaDurationMs
            )
        }
    }

    internal fun cookie(): String? {
        // A null or blank cookie from the tracking info falls back to the SDK-wide user cookie; a
        // null result means no Cookie header is added.
        return qoeTrackingInfo.cookieString?.takeIf { !it.isNullOrBlank() } ?: InternalGfpSdk.userProperties.getCookieString()
    }

    internal fun buildEventJson(
        rawCurrent: Long,
        logSequenceValue: Int,
        lastSendTimeValue: Long,
        mediaDurationMs: Long
    ): String {
        val root = JSONObject()
        val logInfo = JSONObject()
        val targetInfo = JSONObject()
        val mediaInfo = JSONObject()
        val clientInfo = JSONObject()
        val playerInfo = JSONObject()

        // The root holds transmit time, log version and SDK version, plus ld, an array with a
        // single object grouping the log, target, media, player and client sections.
        root.put(LOG_TIME_TO_TRANSMIT_KEY, System.currentTimeMillis())
        root.put(LOG_VERSION_KEY, LOG_VERSION)

        root.put(
            LOG_SDK_VERSION_KEY,
            InternalGfpSdk.sdkProperties.sdkVersion
        )

        logInfo.apply {
            // The same sequence number is written as both the log and the media log sequence.
            put(LOG_SEQUENCE_KEY, logSequenceValue)
            put(LOG_SEND_TIME_KEY, startTime)
            put(LOG_END_TIME_KEY, System.currentTimeMillis())
            put(MEDIA_LOG_SEQUENCE_KEY, logSequenceValue)
            put(MEDIA_SEND_TIME_KEY, lastSendTimeValue)
            put(MEDIA_CURRENT_TIME_KEY, rawCurrent)
        }

        targetInfo.apply {
            put(TARGET_ID_KEY, trackingId)
            put(SERVICE_ID_KEY, qoeTrackingInfo.serviceId)
            put(OWNER_SERVICE_ID_KEY, qoeTrackingInfo.ownerServiceId)
            put(TARGET_GROUP_KEY, startTime)
        }

        mediaInfo.apply {
            put(MEDIA_TYPE_KEY, MEDIA_TYPE_AD)
            put(AD_TYPE_KEY, AD_TYPE_OUTSTREAM)
            put(MEDIA_LENGTH_KEY, mediaDurationMs)
            put(MEDIA_ID_KEY, qoeTrackingInfo.creativeId)
            put(LOOP_KEY, false)
        }

        playerInfo.apply {
            put(PLATFORM_TYPE_KEY, PLATFORM_NAME)
            put(PLAYER_VERSION_KEY, InternalGfpSdk.sdkProperties.sdkVersion)
            put(
                PLAYER_ID_KEY,
                runCatching { UUID_PREFERENCE.value }.getOrDefault(DEFAULT_UUID)
            )
        }

        clientInfo.apply {
            put(CLIENT_ID_KEY, qoeTrackingInfo.clientId)
            put(USER_AGENT_KEY, NeloReporter.getReportVersion())
            put(APP_ID_KEY, qoeTrackingInfo.appId)
            put(APP_VERSION_KEY, NeloReporter.getEventSink().version)
            put(VIEWER_INFO_KEY, qoeTrackingInfo.viewerInfo)
        }

        val logData = JSONObject().apply {
            put(LOG_INFO_KEY, logInfo)
            put(TARGET_INFO_KEY, targetInfo)
            put(MEDIA_INFO_KEY, mediaInfo)
            put(PLAYER_INFO_KEY, playerInfo)
            put(CLIENT_INFO_KEY, clientInfo)
        }

        root.put(LOG_DATA_KEY, JSONArray().apply { put(logData) })
        return root.toString()
    }

    private fun postEventRequest(
        rawCurrent: Long,
        logSequenceValue: Int,
        lastSendTimeValue: Long,
        mediaDurationMs: Long
    ) {
        // Every failure, from URL parsing to the request itself, is swallowed; the debug line is
        // logged only when execute returns without throwing.
        runCatching {
            val eventUri = HttpUrlBuilder.parse(qoeTrackingInfo.hostString)
                .addPathSegments(qoeTrackingInfo.path)
                .toUri()
                .requireValue()

            val headers = HttpHeaders().apply {
                set("Content-Type", JSON_CONTENT_TYPE)
                cookie()?.also {
                    set("Cookie", it)
                }
            }

            val request = HttpRequestProperties.Builder()
                .method(HttpMethod.POST)
                .uri(eventUri)
                .headers(headers)
                .body(
                    buildEventJson(
                        rawCurrent = rawCurrent,
                        logSequenceValue = logSequenceValue,
                        lastSendTimeValue = lastSendTimeValue,
                        mediaDurationMs = mediaDurationMs
                    )
                )
                .build()

            // Reached only from the block posted in sendQoeEvent, so this network call runs on the
            // tracker's background thread.
            createHttpRequestWithTags(request).execute()
            NasLogger.logDebug(
                LOG_TAG,
                "Tried to send a QoE Event (current: $rawCurrent, log seq: $logSequenceValue, last log send time: $lastSendTimeValue, duration: $mediaDurationMs)"
            )
        }.getOrNull()
    }

    fun destroy() {
        NasLogger.logInfo(LOG_TAG, "destroy")
        // Pending runnable runs are removed and the thread's looper is asked to quit; clearing
        // handler turns later scheduleNext and sendQoeEvent posts into no-ops, while a later
        // startTracking would start a new thread.
        handler?.removeCallbacks(updateRunnable)
        handler?.looper?.quitSafely()
        AppForegroundTracker.removeCallback(policyListener)
        handler = null
    }

    internal fun resetTracking(currentTimeMillis: Long) {
        // A reset happens only when playback is back under 50 ms. It starts a new tracking id,
        // resets the sequence to 0, and refills the queue with the timetable.
        if (currentTimeMillis < STATUS_THRESHOLD_MS) {
            logSequence.set(0)
            currentTime.set(currentTimeMillis)
            trackingId = generateTrackingId()
            lastLogSendTime.set(0L)
            pollIntervalSeconds.set(0)
            // The same deque is refilled in place, so the runnable's reference stays valid. With
            // the interval and last send position both at 0, the next run passes the send check.
            qoeTrackingInfo.timeTable.takeIf { it.isNotEmpty() }?.let {
                policyQueue?.clear()
                policyQueue?.addAll(it)
            }
        }
    }

    internal fun startTracking() {
        NasLogger.logInfo(LOG_TAG, "startTracking")
        trackingEnabled.set(false)
        paused.set(false)
        // Removing first keeps the callback from being registered twice when startTracking is
        // called again.
        AppForegroundTracker.removeCallback(policyListener)
        AppForegroundTracker.addCallback(policyListener)

        if (policyQueue == null) {
            NasLogger.logWarn(LOG_TAG, "Empty QoE policy, will not start tracking")
            destroy()
            return
        }

        // Only the first call after construction or destroy creates the thread and starts the
        // loop; later calls just clear the paused flag.
        if (handler == null) {
            HandlerThread("QoeEventTracker", Process.THREAD_PRIORITY_BACKGROUND).apply {
                start()
                handler = Handler(looper)
            }
            scheduleNext()
        }
    }

    internal fun stopUpdates() {
        NasLogger.logInfo(LOG_TAG, "stopUpdatePolicyAndSendEvent")
        // Only cancels pending runnable runs; the thread and handler stay, so scheduleNext can
        // restart the loop.
        handler?.removeCallbacks(updateRunnable)
    }

    internal fun sendCompleteEvent() {
        NasLogger.logInfo(LOG_TAG, "trackingCompleteEvent")
        // Sends one final event through the normal path; the periodic loop is not stopped here.
        sendQoeEvent(
            rawCurrent = currentTime.get(),
            logSequenceValue = logSequence.getAndIncrement(),
            lastSendTimeValue = lastLogSendTime.get(),
            mediaDurationMs = duration
        )
    }

    internal fun pauseTracking() {
        NasLogger.logInfo(LOG_TAG, "trackingPauseEvent")
        // One event marks the pause; after it, the runnable skips sends until startTracking clears
        // the flag.
        sendQoeEvent(
            rawCurrent = currentTime.get(),
            logSequenceValue = logSequence.getAndIncrement(),
            lastSendTimeValue = lastLogSendTime.get(),
            mediaDurationMs = duration
        )
        paused.set(true)
    }

    internal fun scheduleNext() {
        // The delay is the current interval in ms; with interval 0, as on the first call, the
        // runnable is posted with no delay.
        handler?.postDelayed(updateRunnable, pollIntervalSeconds.get() * MILLIS_PER_SECOND)
    }

    internal fun generateTrackingId(): String {
        // 16 random bytes encoded URL-safe without padding or line breaks give a 22-character id.
        return ByteArray(16).also { buffer -> SecureRandom().nextBytes(buffer) }
            .let { bytes -> Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
    }
}
