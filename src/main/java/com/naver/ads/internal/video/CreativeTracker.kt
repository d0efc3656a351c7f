/*
 * Copies the click-tracking URLs and tracking entries of one resolved creative, then sends the
 * URLs that match a VAST event through VastCommon whenever a track method is called. After a
 * one-time event is sent, its entries are removed from the copied list, so later calls for that
 * event send nothing; interaction events stay in the list and can fire again. trackProgress is fed
 * playback updates: it raises at most one start or quartile callback to the listener per update
 * and sends time-based entries once playback reaches their offset. Parceling keeps only the
 * creative, so the sent state and the listener do not survive a round trip.
 */
package com.naver.ads.internal.video

import ads.video.AdEventType
import ads.video.VideoProgressUpdate
import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.Tracking
import vast.TrackingEvent

/**
 * 광고 크리에이티브의 VAST 추적 이벤트를 관리하고 트리거하는 클래스입니다.
 *
 * 이 클래스는 다양한 광고 이벤트에 대한 추적 이벤트를 찾아서 트리거합니다.
 */
internal class CreativeTracker(
    private val creative: ResolvedCreative
) : Parcelable {

    /**
     * Filled once in init; trackClicks sends the whole list on every call and never removes from
     * it.
     */
    internal val clickTrackingUrls: MutableList<String> = ArrayList()

    /**
     * Mutable copy of the creative's entries; trackEvent and trackProgress remove entries as they
     * are sent, so this list only shrinks.
     */
    internal val trackingEvents: MutableList<Tracking> = ArrayList()

    private var listener: AdController.PlaybackListener? = null

    /**
     * These four flags ensure each playback callback reaches the listener once per play-through;
     * trackProgress clears them when it detects a replay.
     */
    private var startedSent = false

    private var firstQuartileSent = false

    private var midPointSent = false

    private var thirdQuartileSent = false

    /**
     * Holds the playhead of the last update whose time and duration were both positive; it starts
     * at Long.MIN_VALUE so the first update can never look like a replay.
     */
    private var lastProgress = Long.MIN_VALUE

    init {
        clickTrackingUrls.addAll(creative.clickTrackingUrlTemplates)
        trackingEvents.addAll(creative.trackingEvents)
    }

    fun trackAcceptInvitation(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.ACCEPT_INVITATION, additionalParams)
    }

    fun trackClose(additionalParams: Map<String, String>) {
        // Linear creatives send CLOSE_LINEAR and non-linear ones send CLOSE; any other creative
        // type sends nothing.
        if (creative is ResolvedLinear) {
            trackEvent(TrackingEvent.CLOSE_LINEAR, additionalParams)
        } else if (creative is ResolvedNonLinear) {
            trackEvent(TrackingEvent.CLOSE, additionalParams)
        }
    }

    fun trackClicks(additionalParams: Map<String, String>) {
        sendUrls(clickTrackingUrls, additionalParams)
    }

    fun trackComplete(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.COMPLETE, additionalParams)
    }

    fun trackCollapse(additionalParams: Map<String, String>) {
        if (creative is ResolvedNonLinear) {
            trackEvent(TrackingEvent.AD_COLLAPSE, additionalParams)
        }
    }

    fun trackCreativeView(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.CREATIVE_VIEW, additionalParams)
    }

    /**
     * Does nothing unless both the current time and the duration are positive, so an update at
     * time 0 neither fires anything nor counts as the last position.
     */
    fun trackProgress(progress: VideoProgressUpdate, additionalParams: Map<String, String>) {
        val currentTimeMs = progress.currentTimeMillis
        val totalDurationMs = progress.durationTimeMillis
        if (currentTimeMs > 0 && totalDurationMs > 0) {
            val floatProgress = currentTimeMs.toFloat() / totalDurationMs
            // A replay is when time moves backwards and lands under 200 ms. For example, last
            // 15000 and now 100 of 30000 gives 0.0033, so started and all three quartile flags are
            // reset.
            if (currentTimeMs < lastProgress && currentTimeMs < 200) {
                // Ad replay.
                startedSent = false
                if (floatProgress < 0.25f) {
                    firstQuartileSent = false
                }
                if (floatProgress < 0.5f) {
                    midPointSent = false
                }
                if (floatProgress < 0.75f) {
                    thirdQuartileSent = false
                }
            }
            // Because this is an else-if chain, one update raises at most one callback. A jump
            // from 0.1 straight to 0.8 sends FIRST_QUARTILE, MID_POINT and THIRD_QUARTILE on the
            // next three updates.
            if (floatProgress > 0f && !startedSent) {
                startedSent = true
                listener?.onAdEvent(AdEventType.STARTED)
            } else if (floatProgress >= 0.25f && !firstQuartileSent) {
                firstQuartileSent = true
                listener?.onAdEvent(AdEventType.FIRST_QUARTILE)
            } else if (floatProgress >= 0.5f && !midPointSent) {
                midPointSent = true
                listener?.onAdEvent(AdEventType.MID_POINT)
            } else if (floatProgress >= 0.75f && !thirdQuartileSent) {
                thirdQuartileSent = true
                listener?.onAdEvent(AdEventType.THIRD_QUARTILE)
            }
            // 비디오 끝으로부터 1초 이내인 경우에는 추적 이벤트를 최대 1초 일찍 보냅니다.
            // 그 외의 경우에는 정확한 시간에 이벤트를 추적합니다.
            val toleranceMs = if (totalDurationMs > currentTimeMs + 1000L) {
                0L
            } else {
                1000L
            }
            val iterator = trackingEvents.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                val previousOffset = event.offset
                // The resolved offset is shifted earlier by the tolerance. If the result is
                // negative, the range check below never matches, so that entry is not sent from
                // here.
                val offset = DurationParser.parseOffsetOrPercent(previousOffset, totalDurationMs) - toleranceMs
                when (event.event) {
                    TrackingEvent.START,
                    TrackingEvent.FIRST_QUARTILE,
                    TrackingEvent.MID_POINT,
                    TrackingEvent.THIRD_QUARTILE,
                    TrackingEvent.PROGRESS
                    -> {
                        // Sending and then removing means each time-based entry fires at most once
                        // per tracker; replay detection does not restore removed entries.
                        if (offset in 0..currentTimeMs) {
                            sendUrl(event.url, additionalParams)
                            iterator.remove()
                        }
                    }

                    else -> {}
                }
            }
            lastProgress = currentTimeMs
        }
    }

    fun trackExpand(additionalParams: Map<String, String>) {
        if (creative is ResolvedNonLinear) {
            trackEvent(TrackingEvent.AD_EXPAND, additionalParams)
        }
    }

    /**
     * Sends both the player-level and the plain expand or collapse events. None of the four is
     * one-time, so every call sends them again.
     */
    fun trackExpandState(expand: Boolean, additionalParams: Map<String, String>) {
        if (expand) {
            trackEvent(TrackingEvent.PLAYER_EXPAND, additionalParams)
            trackEvent(TrackingEvent.EXPAND, additionalParams)
        } else {
            trackEvent(TrackingEvent.PLAYER_COLLAPSE, additionalParams)
            trackEvent(TrackingEvent.COLLAPSE, additionalParams)
        }
    }

    fun trackExitFullscreen(additionalParams: Map<String, String>) {
        trackFullscreenState(expand = false, additionalParams)
    }

    fun trackFullscreen(additionalParams: Map<String, String>) {
        trackFullscreenState(expand = true, additionalParams)
    }

    fun trackFullscreenState(expand: Boolean, additionalParams: Map<String, String>) {
        trackEvent(
            if (expand) TrackingEvent.FULLSCREEN else TrackingEvent.EXIT_FULLSCREEN,
            additionalParams
        )
    }

    /**
     * Icon tracking uses the icon's own URL lists rather than trackingEvents, so nothing is
     * removed and repeated calls resend the same URLs.
     */
    fun trackIconClick(
        icon: ResolvedIcon,
        additionalParams: Map<String, String> = emptyMap()
    ) {
        sendUrls(icon.clickTrackingUrlTemplates, additionalParams)
    }

    fun trackIconImpression(
        icon: ResolvedIcon,
        additionalParams: Map<String, String> = emptyMap()
    ) {
        sendUrls(icon.impressionUrlTemplates, additionalParams)
    }

    fun trackLoaded(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.LOADED, additionalParams)
    }

    fun trackMinimize(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.MINIMIZE, additionalParams)
    }

    fun trackMute(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.MUTE, additionalParams)
    }

    fun trackNotUsed(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.NOT_USED, additionalParams)
    }

    fun trackOtherInteraction(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.OTHER_AD_INTERACTION, additionalParams)
    }


    /**
     * Works on a copy of the caller's map and sets ADPLAYHEAD in it, replacing any value the
     * caller passed under that key.
     */
    fun trackOverlayDuration(formattedDuration: String, additionalParams: Map<String, String>) {
        trackEvent(
            TrackingEvent.OVERLAY_VIEW_DURATION,
            additionalParams.toMutableMap().also {
                it["ADPLAYHEAD"] = formattedDuration
            }
        )
    }

    fun trackPause(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.PAUSE, additionalParams)
    }

    fun trackPlayerCollapse(additionalParams: Map<String, String>) {
        trackExpandState(expand = false, additionalParams)
    }

    fun trackPlayerExpand(additionalParams: Map<String, String>) {
        trackExpandState(expand = true, additionalParams)
    }

    fun trackResume(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.RESUME, additionalParams)
    }

    fun trackRewind(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.REWIND, additionalParams)
    }

    fun trackSkip(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.SKIP, additionalParams)
    }

    fun trackUnmute(additionalParams: Map<String, String>) {
        trackEvent(TrackingEvent.UNMUTE, additionalParams)
    }

    /**
     * Only trackProgress notifies the listener. With null set, its flags still flip, so callbacks
     * missed in that time are not raised later.
     */
    fun setListener(listener: AdController.PlaybackListener?) {
        this.listener = listener
    }

    /**
     * Sends every entry matching the event in list order, so duplicates each fire. For one-time
     * events the entries are removed during the same pass through the iterator, so a second call
     * finds nothing.
     */
    private fun trackEvent(event: TrackingEvent, additionalParams: Map<String, String>) {
        val iterator = trackingEvents.iterator()
        val trackedEvents = ArrayList<String>()
        while (iterator.hasNext()) {
            val trackingEvent = iterator.next()
            if (trackingEvent.event == event) {
                sendUrl(trackingEvent.url, additionalParams)
                trackedEvents.add(trackingEvent.url)
                // 일부 이벤트는 한번만 사용합니다.
                if (event.isOneTime) {
                    iterator.remove()
                }
            }
        }
    }

    private fun sendUrl(url: String, additionalParams: Map<String, String>) {
        VastCommon.sendTrackingUrl(url, additionalParams)
    }

    private fun sendUrls(urls: List<String>, additionalParams: Map<String, String>) {
        VastCommon.sendTrackingUrls(urls, additionalParams)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the creative is written; createFromParcel builds a fresh tracker from it, so removed
     * entries, progress flags and the listener are reset.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(creative, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreativeTracker> {
        /**
         * The non-null assertion throws if the parcel holds null where the creative should be.
         */
        override fun createFromParcel(parcel: Parcel): CreativeTracker {
            return CreativeTracker(
                parcel.readParcelable<ResolvedCreative>(CreativeTracker::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CreativeTracker?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Progress and lifecycle events are sent once per tracker; user interactions (mute, pause,
 * expand ...) may repeat.
 */
private val TrackingEvent.isOneTime: Boolean
    get() = when (this) {
        // Removing an event from this list makes trackEvent drop its entries after the first send,
        // so later user actions of that kind would no longer be tracked.
        TrackingEvent.MUTE, TrackingEvent.UNMUTE, TrackingEvent.PAUSE, TrackingEvent.RESUME,
        TrackingEvent.REWIND, TrackingEvent.PLAYER_EXPAND, TrackingEvent.PLAYER_COLLAPSE,
        TrackingEvent.AD_EXPAND, TrackingEvent.AD_COLLAPSE, TrackingEvent.MINIMIZE,
        TrackingEvent.FULLSCREEN, TrackingEvent.EXIT_FULLSCREEN, TrackingEvent.EXPAND,
        TrackingEvent.COLLAPSE, TrackingEvent.OTHER_AD_INTERACTION,
        TrackingEvent.OVERLAY_VIEW_DURATION -> false
        else -> true
    }
