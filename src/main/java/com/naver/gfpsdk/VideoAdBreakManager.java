/*
 * Schedules video ad breaks against a content player. Each ad source of each scheduled break
 * becomes an AdBreakSession, and a 250 ms poll on the main looper walks the sessions through
 * request, load, ready and finish. processSessions compares the content position with each
 * session's prefetch and start windows, requests ads, and marks one linear ad ready at a time
 * through the shared adPlaying flag. It also attaches a captured non-linear ad into the base
 * container. Ad callbacks drive each session's state forward through the bit-flag ordering of
 * AdBreakState and report progress to the schedule manager; callers run initialize before
 * startPlayback and end with destroy.
 */
package com.naver.gfpsdk;

import androidx.annotation.VisibleForTesting;
import ad.view.EventCallback;
import common.ListStream;
import ads.util.CollectionUtils;
import util.PollTimer;
import app.ads.AdError2;
import app.ads.AdEventAdapter;
import app.ads.AdIdFunction;
import app.ads.AdValidityPredicate;
import app.ads.LinearVideoAd;
import app.ads.NativeAdStateFilter;
import app.ads.NativeAdValidityFilter;
import app.ads.NativeStyle;
import app.ads.NonLinearAdInfo;
import app.ads.RemindType;
import app.ads.VideoAdEventListener;
import app.ads.VideoAdOptions;
import com.naver.gfpsdk.VideoAdView;
import app.ads.VideoPosition;
import app.ads.ViewContainerCallback;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.mediation.AdVideoPlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAdBreakManager {
    public static final String TAG = "VideoAdBreakManager";

    /**
     * Delay between poll ticks; processSessions runs once per tick.
     */
    public static final long POLL_INTERVAL_MILLIS = 250L;
    /**
     * Non-linear ads stop being due this many milliseconds before the content end; with
     * durationSeconds 120 the cutoff is 115000 ms.
     */
    public static final long MID_ROLL_LEAD_MILLIS = 5000L;
    /**
     * How long after its time offset a loaded mid-roll may still start, checked in isDueToStart.
     */
    public static final long MID_ROLL_WINDOW_MILLIS = 10000L;

    /**
     * Receives every schedule and ad notification, and supplies the playback listener handed to
     * each ad in requestAd.
     */
    @VisibleForTesting
    public final GfpVideoAdScheduleManager listener;
    /**
     * Registered on the player in the constructor and removed in destroy; it flags content
     * completion.
     */
    public final AdVideoPlayer.PlayerCallback playerCallback;
    public final AdVideoPlayer videoPlayer;

    /**
     * One session per ad source per break, in schedule order; null until initialize and emptied by
     * destroy.
     */
    @VisibleForTesting
    public List<AdBreakSession> adBreakSessions;

    /**
     * The ad marked ready by markReady, cleared when any session reaches COMPLETED or ERROR;
     * pause, resume, skip, click and overlay calls go to it.
     */
    @Nullable
    @VisibleForTesting
    public LinearVideoAd currentVideoAdManager;

    /**
     * Passed to each session as its tracker; it may still be null when initialize builds the
     * sessions, in which case setSessionListener assigns it later.
     */
    @Nullable
    public VideoAdOptions sessionListener;

    /**
     * Handed to each ad as its callback when the ad is requested, so a value set after requestAd
     * does not reach that ad.
     */
    @Nullable
    @VisibleForTesting
    public VideoAdEventListener displayListener;

    /**
     * Bound to the non-linear ad's view container in attachAndPlay and refreshOverlays.
     */
    @Nullable
    @VisibleForTesting
    public NativeStyle visibilityTracker;
    /**
     * Created once by startPlayback, and stopped when no work remains or on destroy.
     */
    @Nullable
    @VisibleForTesting
    public PollTimer pollTimer;

    @Nullable
    @VisibleForTesting
    public FrameLayout baseContainer;
    /**
     * Receives the non-linear ad's overlay views; destroy empties it and drops the reference.
     */
    @Nullable
    @VisibleForTesting
    public FrameLayout overlayContainer;
    /**
     * Lazily created holder for the non-linear ad view, added full-size to baseContainer by
     * attachAndPlay.
     */
    @Nullable
    @VisibleForTesting
    public FrameLayout adViewContainer;

    /**
     * Content length in seconds taken from AdSettings2.getDelay(); it is multiplied by 1000
     * wherever it meets a position, and a value of 0 or less disables the non-linear end cutoff.
     */
    @VisibleForTesting
    public long durationSeconds;
    /**
     * Non-linear info captured from the latest shown ad; it stays until destroy or release, and
     * once active it is not replaced.
     */
    @Nullable
    public NonLinearAdInfo nonLinearAdInfo;

    /**
     * When false, the next refreshOverlays call reapplies containers, trackers and overlay
     * visibility to every session and then sets it back to true; each setter that changes an
     * overlay input clears it.
     */
    @VisibleForTesting
    public boolean overlayDirty = true;
    @VisibleForTesting
    public boolean paused = false;
    /**
     * True from markReady until the session finishes; while set, processSessions neither requests
     * nor starts anything and never reports completion.
     */
    @VisibleForTesting
    public boolean adPlaying = false;
    /**
     * Set by the player callback when content ends outside an ad; afterwards the position reads as
     * the full duration and only post-rolls keep the schedule open.
     */
    @VisibleForTesting
    public boolean contentCompleted = false;
    @VisibleForTesting
    public boolean overlayHidden = false;
    /**
     * Set by hideAdView; transitionTo leaves a hidden view hidden instead of restoring it.
     */
    @VisibleForTesting
    public boolean viewHidden = false;
    /**
     * Content position frozen when the first ad of a break is requested to start; -1 means not
     * captured, so the live player position is used.
     */
    @VisibleForTesting
    public long startPositionMillis = -1;
    /**
     * Runs the poll timer and delayed ad requests; destroy removes everything still pending on it.
     */
    @NonNull
    @VisibleForTesting
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True between an ad's onDestroy callback and its onLoad or onError; the player callback reads
     * it so that a completion during an ad does not count as content end.
     */
    public AtomicBoolean adInPlayback = new AtomicBoolean(false);

    /**
     * Registers the player callback at once, so content completion is tracked even before
     * initialize.
     */
    public VideoAdBreakManager(@NonNull GfpVideoAdScheduleManager videoAdScheduleManager,
                              @NonNull AdVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
        this.playerCallback = new VideoPlayerCallback();
        this.videoPlayer.addPlayerCallback(playerCallback);
        this.listener = videoAdScheduleManager;
    }

    /**
     * Stores the container and duration before building sessions, because createSessions copies
     * both into every session; getTimeout() becomes each session's delay value.
     */
    public void initialize(@NonNull Context context,
                           @NonNull VideoScheduleResponse videoScheduleResponse,
                           @NonNull AdParam adRequestOptions,
                           @NonNull FrameLayout baseContainer,
                           @NonNull AdSettings2 adSettings,
                           EventCallback adPlaybackListener) {
        this.baseContainer = baseContainer;
        this.durationSeconds = adSettings.getDelay();
        this.adBreakSessions = createSessions(context, videoScheduleResponse, adRequestOptions, adSettings.getTimeout(), adPlaybackListener);
    }

    /**
     * Builds one session per ad source, so a break with three sources yields three sessions
     * sharing one adBreakId, while breaks without sources add none. Every session gets the same
     * startTimeMillis (durationSeconds), the same delay value, and sessionListener as it stands at
     * this moment.
     */
    @VisibleForTesting
    @NonNull
    public List<AdBreakSession> createSessions(@NonNull Context context,
                                               @NonNull VideoScheduleResponse response,
                                               @NonNull AdParam adRequestOptions,
                                               long timeoutMillis,
                                               EventCallback adPlaybackListener) {
        List<AdBreakSession> sessions = new ArrayList<>();
        List<VideoScheduleResponse.AdBreak> adBreaks = response.getAdBreaks();

        for (VideoScheduleResponse.AdBreak adBreak : adBreaks) {
            List<VideoScheduleResponse.AdSource> adSources = adBreak.getAdSources();
            if (CollectionUtils.isNotEmpty(adSources)) {
                for (VideoScheduleResponse.AdSource adSource : adSources) {
                    AdBreakSession session = new AdBreakSessionBuilder(adBreak)
                            .setAdSource(adSource)
                            .setContext(context)
                            .setStartTimeMillis(durationSeconds)
                            .setDelaySeconds(timeoutMillis)
                            .setResponse(response)
                            .setAdRequestOptions(adRequestOptions)
                            .setVideoPlayer(videoPlayer)
                            .setContainer(baseContainer)
                            .setAdController(sessionListener)
                            .setAdPlaybackListener(adPlaybackListener)
                            .build();
                    sessions.add(session);
                }
            }
        }
        return sessions;
    }

    /**
     * Pushes the tracker to sessions already built and turns on autoplay if any session's source
     * is live content. It also clears overlayDirty so the next tick reapplies trackers through
     * refreshOverlays.
     */
    public void setSessionListener(@NonNull VideoAdOptions adOptions) {
        this.sessionListener = adOptions;
        if (CollectionUtils.isNotEmpty(adBreakSessions)) {
            for(AdBreakSession session : adBreakSessions) {
                session.adManager.assignTracker(sessionListener);
                if (session.adSource.isLiveContent()) {
                    adOptions.setAutoPlay(true);
                }
            }
        }
        this.overlayDirty = false;
    }

    public void setDisplayListener(@Nullable VideoAdEventListener videoAdEventListener) {
        this.displayListener = videoAdEventListener;
    }

    /**
     * Clears overlayDirty so the next tick rebinds the non-linear container to this tracker.
     */
    public void setVisibilityTracker(@NonNull NativeStyle visibilityCheckListener) {
        this.visibilityTracker = visibilityCheckListener;
        this.overlayDirty = false;
    }

    /**
     * Clears overlayDirty so the next tick rebinds the non-linear ad to this container.
     */
    public void setOverlayContainer(@NonNull FrameLayout overlayContainer) {
        this.overlayContainer = overlayContainer;
        this.overlayDirty = false;
    }

    /**
     * Creates the holder only once; later calls keep the same view so attachAndPlay can re-add it.
     */
    @VisibleForTesting
    public void ensureAdViewContainer(@NonNull Context context) {
        if (adViewContainer == null) {
            adViewContainer = new FrameLayout(context);
        }
    }

    /**
     * Passing the current container does nothing. A new non-null one schedules a refresh that
     * reattaches every session's ad to it, while null is stored without one.
     */
    public void setBaseContainer(@Nullable FrameLayout baseContainer) {
        if (this.baseContainer == baseContainer) {
            return;
        }
        this.baseContainer = baseContainer;
        if (this.baseContainer != null) {
            this.overlayDirty = false;
        }
    }

    /**
     * A stored non-linear ad is due from its offset until MID_ROLL_LEAD_MILLIS before the content
     * end, and only while it is not yet active. With offset 30000 and durationSeconds 120,
     * positions 30000 to 114999 are due. The null check short-circuits, so getActive is never
     * reached without an info.
     */
    @VisibleForTesting
    public boolean isNonLinearDue(long currentMillis) {
        boolean due = nonLinearAdInfo != null
                && currentMillis >= nonLinearAdInfo.getOffsetMillis();

        if (durationSeconds > 0) {
            due = due && currentMillis < (durationSeconds * 1000 - MID_ROLL_LEAD_MILLIS);
        }
        return due && !nonLinearAdInfo.getActive();
    }

    /**
     * Forwards only to the ad marked ready; with no current ad, the call only produces the log
     * line.
     */
    public void clickAd() {
        NasLogger.logInfo(TAG, "clickVideoAd");
        if (currentVideoAdManager != null) {
            currentVideoAdManager.clickVideoAd();
        }
    }

    /**
     * Resets the six boolean flags, then releases each session while ignoring its exceptions so
     * one failure does not stop the others. After that it stops polling, drops pending delayed
     * requests, unregisters from the player and detaches the ad views. overlayDirty returns to
     * true, so refreshOverlays stays idle until a setter clears it.
     */
    public void destroy(){
        NasLogger.logInfo(TAG, "destroy");
        overlayDirty = true;
        paused = false;
        adPlaying = false;
        contentCompleted = false;
        overlayHidden = false;
        viewHidden = false;
        nonLinearAdInfo = null;

        if (adBreakSessions != null) {
            for (AdBreakSession session : adBreakSessions) {
                try {
                    session.release();
                } catch (Exception ignore) {
                }
            }
            adBreakSessions.clear();
        }

        currentVideoAdManager = null;
        displayListener = null;
        visibilityTracker = null;

        if (pollTimer != null) {
            pollTimer.stop();
        }
        mainHandler.removeCallbacksAndMessages(null);

        if (videoPlayer != null) {
            videoPlayer.removePlayerCallback(playerCallback);
        }

        if (adViewContainer != null) {
            adViewContainer.removeAllViews();
        }

        if (baseContainer != null) {
            baseContainer.removeView(adViewContainer);
        }

        if (overlayContainer != null) {
            overlayContainer.removeAllViews();
            overlayContainer = null;
        }
    }

    /**
     * Content end takes precedence: after completion the position is the full length, so 120 s
     * reads as 120000. Otherwise a position frozen by an ad start is returned while it is above 0,
     * and only then the live player position.
     */
    @VisibleForTesting
    public long getCurrentPositionMillis() {
        if (contentCompleted) {
            return durationSeconds * 1000;
        }
        if (startPositionMillis > 0) {
            return startPositionMillis;
        }
        return videoPlayer.getCurrentPosition();
    }

    /**
     * The flag makes every later refreshOverlays hide overlays on all sessions; the current ad is
     * hidden right away.
     */
    public void hideOverlay(){
        this.overlayHidden = true;
        this.overlayDirty = false;

        if (currentVideoAdManager != null) {
            currentVideoAdManager.hideOverlayUi();
        }
    }

    /**
     * Also recorded in viewHidden, so a later state change does not make the view visible again.
     */
    public void hideAdView(){
        this.viewHidden = true;
        if (adViewContainer != null) {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * While paused, the poll tick only runs the completion check; the current ad, if any, is
     * paused directly.
     */
    public void pause() {
        NasLogger.logInfo(TAG, "pause");
        this.paused = true;

        if (currentVideoAdManager != null) {
            currentVideoAdManager.pause();
        } else {
            NasLogger.logVerbose(TAG, "pause - currentVideoAdManager is null");
        }
    }

    /**
     * One poll tick. With no ad playing and not paused, it refreshes overlays, then for each
     * session it starts fetching inside the prefetch window, plays a due non-linear ad owned by
     * that session, or marks a loaded linear ad ready.
     */
    @VisibleForTesting
    public void processSessions() {
        if (!adPlaying && !paused) {
            refreshOverlays();
            for (AdBreakSession session : new ListStream<>(adBreakSessions).items) {
                // Only an IDLE session is fetched; the FETCHING transition here stops later ticks
                // from requesting the same session again while its request waits out a delay.
                if (session.isInPrefetchWindow(getCurrentPositionMillis()) && session.isIdle()) {
                    session.transitionTo(AdBreakState.FETCHING);
                    // A source delay postpones the request on the main handler, and destroy
                    // cancels a request that is still waiting.
                    if (session.adSource.getDelayMills() > 0) {
                        mainHandler.postDelayed(() -> session.requestAd(),
                                session.adSource.getDelayMills());
                    } else {
                        session.requestAd();
                    }
                }
                // Checked again because markReady on an earlier session in this same tick sets
                // adPlaying, which keeps a second ad from starting alongside it.
                if (!adPlaying && !paused) {
                    // Compares references, so only the session whose ad produced the stored
                    // non-linear info plays it; continue skips the linear start check for that
                    // session in this tick.
                    if (nonLinearAdInfo == session.adManager.getNonLinearAdInfo() && isNonLinearDue(
                            getCurrentPositionMillis())) {
                        session.attachAndPlay();
                        continue;
                    }
                    if (session.isDueToStart(getCurrentPositionMillis())) {
                        session.markReady();
                    }
                }
            }
        }
        // Counts the sessions still open: after content completion only post-rolls count, and the
        // ones NativeAdStateFilter keeps hold the schedule open. With none left, the timer stops
        // and completion is reported.
        if (!adPlaying && CollectionUtils.isEmpty(new ListStream<>(adBreakSessions).filter(adBreakSession ->
                        VideoPosition.POST_ROLL == adBreakSession.linearAdType || !contentCompleted)
                .filter(new NativeAdStateFilter())
                .collect())) {
            NasLogger.logVerbose(TAG, "No more AdBreak to process.");
            if (pollTimer != null) {
                pollTimer.stop();
            }
            listener.notifyScheduleCompleted();
        }
    }

    /**
     * Lets the next tick process sessions again, and resumes the current ad if one is marked
     * ready.
     */
    public void resume(){
        NasLogger.logInfo(TAG, "resume");
        this.paused = false;
        if (currentVideoAdManager != null) {
            currentVideoAdManager.resume();
        }
    }

    /**
     * The flag makes every later refreshOverlays show overlays on all sessions; the current ad
     * shows its overlay right away.
     */
    public void showOverlay() {
        this.overlayHidden = false;
        this.overlayDirty = false;

        if (currentVideoAdManager != null) {
            currentVideoAdManager.showOverlayUi();
        }
    }

    /**
     * Clears viewHidden, so transitionTo may again restore the view after a break finishes.
     */
    public void showAdView(){
        this.viewHidden = false;
        if (adViewContainer != null) {
            adViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards to the ad marked ready; with none, the call only produces the log line.
     */
    public void skip() {
        NasLogger.logInfo(TAG, "skip");
        if (currentVideoAdManager != null) {
            currentVideoAdManager.skip();
        }
    }

    /**
     * Starts the poll once, with the first tick at once and then every POLL_INTERVAL_MILLIS; tick
     * exceptions are logged rather than thrown. If NativeAdValidityFilter leaves no session,
     * schedule start is reported at once and the frozen position is reset to -1.
     */
    public void startPlayback() {
        if (pollTimer == null) {
            pollTimer = new PollTimer(mainHandler, 0, POLL_INTERVAL_MILLIS, () -> {
                try {
                    processSessions();
                } catch (Exception ie) {
                    NasLogger.logError(TAG, ie.getMessage());
                }
            });
            pollTimer.start();
        }

        if (adBreakSessions == null) {
            NasLogger.logWarn(TAG, "No AdBreak sessions.");
            return;
        }
        if (CollectionUtils.isEmpty(new ListStream<>(adBreakSessions).filter(new NativeAdValidityFilter())
                .collect())) {
            NasLogger.logVerbose(TAG, "No PreRoll AdBreak.");
            listener.notifyScheduleStarted();
            startPositionMillis = -1;
        }
    }

    /**
     * Runs only after overlayDirty has been cleared. It then reattaches every session's ad to
     * baseContainer with the current tracker and overlay visibility, and rebinds the non-linear
     * container. Setting overlayDirty back to true makes this happen once per change instead of on
     * every tick.
     */
    public void refreshOverlays() {
        if (overlayDirty || CollectionUtils.isEmpty(adBreakSessions)) {
            return;
        }
        for(AdBreakSession session : adBreakSessions) {
            session.adManager.attachToContainer(baseContainer);
            session.adManager.assignTracker(sessionListener);
            if (overlayHidden) {
                session.adManager.hideOverlayUi();
            } else {
                session.adManager.showOverlayUi();
            }
        }
        if (nonLinearAdInfo != null && nonLinearAdInfo.listener instanceof ViewContainerCallback) {
            ViewContainerCallback listener = (ViewContainerCallback) nonLinearAdInfo.listener;
            listener.setContainer(overlayContainer);
            listener.bindAd(visibilityTracker);
        }
        overlayDirty = true;
    }

    /**
     * States in pipeline order, one bit each, so the code order matches the order in which a
     * session moves through them.
     */
    @VisibleForTesting
    public enum AdBreakState {
        IDLE(1),
        FETCHING(1 << 1),
        LOADED(1 << 2),
        READY_TO_START(1 << 3),
        REQUESTED_TO_START(1 << 4),
        STARTED(1 << 5),
        ERROR(1 << 6),
        COMPLETED(1 << 7);

        public final int code;

        AdBreakState(int code) {
            this.code = code;
        }

        // States are bit flags; the highest flag of the combined value wins.
        public AdBreakState resolveState(int desiredState) {
            // Example: a LOADED session (4) asked for FETCHING (2) merges to 6, whose highest flag
            // is LOADED, so it stays LOADED. Asked for STARTED (32), it merges to 36 and moves to
            // STARTED, so a state never goes back.
            int merged = desiredState | code;
            if (merged >= COMPLETED.code) {
                return COMPLETED;
            }
            if (merged >= ERROR.code) {
                return ERROR;
            }
            if (merged >= STARTED.code) {
                return STARTED;
            }
            if (merged >= REQUESTED_TO_START.code) {
                return REQUESTED_TO_START;
            }
            if (merged >= READY_TO_START.code) {
                return READY_TO_START;
            }
            if (merged >= LOADED.code) {
                return LOADED;
            }
            if (merged >= FETCHING.code) {
                return FETCHING;
            }
            return IDLE;
        }

        /**
         * Same merge as resolveState, using the other state's code.
         */
        public AdBreakState mergeWith(AdBreakState otherState) {
            return resolveState(otherState.code);
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Matches sessions of pre-roll breaks by their position type.
     */
    public static boolean isPreRoll(@NonNull AdBreakSession newValue) {
        return VideoPosition.PRE_ROLL == newValue.linearAdType;
    }

    /**
     * True until the session reaches COMPLETED or ERROR.
     */
    public static boolean isNotFinished(@NonNull AdBreakSession newValue) {
        return !newValue.isFinished();
    }

    /**
     * One ad source within one break. It owns the ad that loads and plays that source, and its
     * state advances only through transitionTo. As an inner class, it reads and writes the
     * manager's flags, containers and shared non-linear info.
     */
    public class AdBreakSession implements Comparable<AdBreakSession> {

        public VideoPosition linearAdType;
        /**
         * The manager's durationSeconds value at build time; it is passed to the break to derive
         * timeOffsetMillis and sent as the vcl parameter.
         */
        public long startTimeMillis;
        /**
         * The builder's delay value times 1000, so 5 becomes 5000; it is used only as the mid-roll
         * lead in getEffectiveDelayMillis.
         */
        public long delayMillis;
        public LinearVideoAd adManager;
        /**
         * Content position at which the break is scheduled; it anchors the prefetch and start
         * windows.
         */
        public long timeOffsetMillis;
        /**
         * How long before timeOffsetMillis fetching may begin.
         */
        public long prefetchMillis;
        public AdBreakState state = AdBreakState.IDLE;
        /**
         * Shared by all sessions of one break; sibling queries match on it.
         */
        public String adBreakId;
        public VideoScheduleResponse.AdSource adSource;

        /**
         * Numeric part of the source id plus 100, 200 or 300 for pre-, mid- and post-roll;
         * compareTo orders sessions by it.
         */
        public int priority;

        /**
         * Reads adBreak, adSource, adRequestOptions and response without null checks, so all of
         * them must be set on the builder. The request parameters are derived from the caller's
         * options with this break's ad unit, the schedule and request ids, start time, start delay
         * and remind flag.
         */
        public AdBreakSession(AdBreakSessionBuilder builder) {
            this.adBreakId = builder.adBreak.getId();
            this.linearAdType = builder.adBreak.getLinearAdType();
            this.startTimeMillis = builder.startTimeMillis;
            this.timeOffsetMillis = builder.adBreak.getTimeOffsetMillis(startTimeMillis);
            this.prefetchMillis = builder.adBreak.getPreFetchMillis();
            this.adSource = builder.adSource;
            this.delayMillis = builder.delaySeconds * 1000;

            AdParam.Builder adParamBuilder = builder.adRequestOptions
                    .toBuilder()
                    .withAdUnitId(builder.adBreak.getAdUnitId())
                    .withVsi(builder.response.getVideoAdScheduleId())
                    .withVri(builder.response.getRequestId());
            adParamBuilder.withVcl(startTimeMillis);
            adParamBuilder.withVsd(builder.adBreak.getStartDelay());
            adParamBuilder.withVrr(adSource.getWithRemindAd());
            AdParam adRequestOptions = adParamBuilder.build();

            LinearVideoAd adManager =
                    new LinearVideoAd(builder.context, adRequestOptions, builder.videoPlayer,
                            builder.container, this.linearAdType, this.timeOffsetMillis);

            // Live content forces autoplay on the controller, if one was given at build time.
            if (adSource.isLiveContent() && builder.adController != null) {
                builder.adController.setAutoPlay(true);
            }
            // The tracker may be null here; setSessionListener and refreshOverlays assign it
            // later.
            adManager.assignTracker(builder.adController);

            if (builder.adPlaybackListener != null) {
                adManager.setInfoCallback(builder.adPlaybackListener);
            }
            this.adManager = adManager;
            // Runs last because it needs both adSource and linearAdType.
            computePriority();
        }

        /**
         * Keeps the digits and dots of the source id and parses the result, so an id "src12" gives
         * 12 and a mid-roll adds 200 for 212. If parsing fails, as for "1.5", the number part
         * keeps its prior value (0 on the first call) and only the position offset is added.
         */
        public final void computePriority() {
            try {
                this.priority = Integer.parseInt(adSource.getId().replaceAll("[^\\d.]", ""));
            } catch (Exception e) {
                // CAN'T PARSE INTEGER FROM THE ID
            }
            switch (linearAdType) {
                case PRE_ROLL:
                    priority += 100;
                    break;
                case MID_ROLL:
                    priority += 200;
                    break;
                case POST_ROLL:
                    priority += 300;
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns sessions of the same break, this one included, whose state is at or past the
         * target; the code comparison works because codes rise in pipeline order. The results are
         * mapped through AdIdFunction.
         */
        @NonNull
        @VisibleForTesting
        public List<String> getSiblingsAtOrAfter(AdBreakState targetState) {
            return new ListStream<>(adBreakSessions)
                    .filter(adBreakSession -> adBreakId.equals(adBreakSession.adBreakId))
                    .filter(adBreakSession -> adBreakSession.state.code >= targetState.code)
                    .map(new AdIdFunction());
        }

        /**
         * Destroys the ad and clears the manager's shared non-linear info, whichever session owned
         * it.
         */
        @VisibleForTesting
        public void release() {
            adManager.destroy();
            nonLinearAdInfo = null;
        }

        /**
         * Identity rests on the source id alone, so sessions of different breaks with the same
         * source id are equal; hashCode matches this.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AdBreakSession)) {
                return false;
            }
            AdBreakSession adBreakInfo = (AdBreakSession) object;
            return adSource.getId().equals(adBreakInfo.adSource.getId());
        }

        @Override
        public int hashCode() {
            return adSource.getId().hashCode();
        }

        /**
         * Sorts by ascending priority: a pre-roll with id 7 (107) sorts before a mid-roll with id
         * 3 (203).
         */
        @Override
        public int compareTo(AdBreakSession other) {
            return priority - other.priority;
        }

        /**
         * An inclusive window ending at the offset: offset 30000 with prefetch 5000 admits 25000
         * to 30000, so processSessions never fetches a session first seen past its offset.
         */
        @VisibleForTesting
        public boolean isInPrefetchWindow(long currentMillis) {
            return currentMillis >= timeOffsetMillis - prefetchMillis
                    && currentMillis <= timeOffsetMillis;
        }

        @VisibleForTesting
        public boolean isFinished() {
            return state == AdBreakState.COMPLETED || state == AdBreakState.ERROR;
        }

        @VisibleForTesting
        public boolean isIdle() {
            return state == AdBreakState.IDLE;
        }

        /**
         * The FETCHING transition is a no-op when processSessions has already set it. All handlers
         * are installed before loadAd starts the load, and displayListener is read at this point.
         */
        @VisibleForTesting
        public void requestAd() {
            transitionTo(AdBreakState.FETCHING);

            this.adManager.setListener(createListener());
            this.adManager.setCallback(displayListener);
            // A failed start finishes the session as COMPLETED. On success, the first ad of the
            // break requested to start freezes the content position and reports the schedule as
            // done; later ones find startPositionMillis already set.
            this.adManager.setStartListener(success -> {
                if (!success) {
                    transitionTo(AdBreakState.COMPLETED);
                    return;
                }
                transitionTo(AdBreakState.REQUESTED_TO_START);
                if (startPositionMillis < 0 && countRequestedToStart() > 0) {
                    startPositionMillis = getCurrentPositionMillis();
                    listener.notifyScheduleDone();
                }
            });
            this.adManager.setVideoProperties(listener.getAdPlaybackListener());
            this.adManager.loadAd();
        }

        /**
         * Moves to the merged state. On an actual change, a finished session clears the current ad
         * and adPlaying, which lets the next tick start another. When no session of this break
         * passes AdValidityPredicate, the ad view is restored unless hideAdView hid it, and for
         * any type but post-roll the schedule start is reported and the frozen position dropped.
         */
        @VisibleForTesting
        public void transitionTo(AdBreakState targetState) {

            AdBreakState nextState = state.resolveState(targetState.code);
            if (nextState == state) {
                return;
            }
            state = nextState;

            if (isFinished()) {
                currentVideoAdManager = null;
                adPlaying = false;
            }

            if (hasOtherSessionsInBreak()) {
                if (adViewContainer != null && !viewHidden && adViewContainer.getVisibility() == View.GONE) {
                    adViewContainer.setVisibility(View.VISIBLE);
                }

                if (linearAdType != VideoPosition.POST_ROLL) {
                    listener.notifyScheduleStarted();
                    startPositionMillis = -1;
                }
            }
        }

        /**
         * True when the filtered list is empty, that is, when no session of this break, this one
         * included, passes AdValidityPredicate.
         */
        @VisibleForTesting
        public boolean hasOtherSessionsInBreak() {
            return CollectionUtils.isEmpty(new ListStream<>(adBreakSessions)
                    .filter(adBreakSession -> adBreakId.equals(adBreakSession.adBreakId))
                    .filter(new AdValidityPredicate())
                    .collect());
        }

        /**
         * Number of sessions in this break at REQUESTED_TO_START or later, this one included.
         */
        @VisibleForTesting
        public int countRequestedToStart() {
            return getSiblingsAtOrAfter(AdBreakState.REQUESTED_TO_START).size();
        }

        public final AdEventAdapter createListener() {
            return new AdBreakSessionListener();
        }

        /**
         * True once any session of this break is at READY_TO_START or later.
         */
        @VisibleForTesting
        public boolean hasReadyToStart() {
            return CollectionUtils.isNotEmpty(getSiblingsAtOrAfter(AdBreakState.READY_TO_START));
        }

        /**
         * Only a LOADED session can start. A mid-roll starts from its offset minus the effective
         * delay up to MID_ROLL_WINDOW_MILLIS after it, so offset 60000 with delay 3000 gives 57000
         * to 70000. A post-roll waits for content completion, and any other type starts at once.
         */
        @VisibleForTesting
        public boolean isDueToStart(long currentMillis) {
            if (state != AdBreakState.LOADED) {
                return false;
            }

            if (linearAdType == VideoPosition.MID_ROLL) {
                return currentMillis >= (timeOffsetMillis - getEffectiveDelayMillis())
                        && currentMillis <= timeOffsetMillis + MID_ROLL_WINDOW_MILLIS;
            }

            if (linearAdType == VideoPosition.POST_ROLL) {
                return contentCompleted;
            }

            return true;
        }

        /**
         * adPlaying and the current ad are set first, so the rest of the tick skips other
         * sessions. The position comes from the effective delay while this session is still
         * LOADED, so the first mid-roll of a break gets the full delay. A failure is reported on
         * the ad and moves the session to ERROR, which clears both fields again.
         */
        @VisibleForTesting
        public void markReady() {
            adPlaying = true;
            currentVideoAdManager = adManager;
            try {
                adManager.setPlaybackPosition(getEffectiveDelayMillis());
                listener.notifyAdResumed(adManager);
                transitionTo(AdBreakState.READY_TO_START);
            } catch (Exception e) {
                adManager.reportAdError(GfpError.create(AdError2.VIDEO_PLAYBACK_ERROR,
                        "GFP_INTERNAL_ERROR", e.getMessage()));
                transitionTo(AdBreakState.ERROR);
            }
        }

        /**
         * Supported means info is present with a framework type that is set and is not
         * ICON_OVERLAY; a missing type is logged and skipped.
         */
        @VisibleForTesting
        public boolean isSupportedNonLinear(@NonNull VideoAdApi adManager) {
            boolean isSupported = false;
            NonLinearAdInfo nonLinearAdInfo = adManager.getNonLinearAdInfo();
            if (nonLinearAdInfo != null) {
                RemindType apiFrameworkType = nonLinearAdInfo.getApiFrameworkType();

                if (apiFrameworkType == null) {
                    NasLogger.logWarn(TAG, "Loaded nonLinearAd is not supported. Skip this loaded info.");
                } else if (apiFrameworkType != RemindType.ICON_OVERLAY) {
                    isSupported = true;
                }
            }
            return isSupported;
        }

        /**
         * Matches any state before ERROR, that is, IDLE through STARTED.
         */
        public static boolean isActive(@NonNull AdBreakSession newValue) {
            return newValue.state.code < AdBreakState.ERROR.code;
        }

        public static String getAdSourceId(@NonNull AdBreakSession newValue) {
            return newValue.adSource.getId();
        }

        /**
         * Non-mid-rolls have no lead. A mid-roll uses delayMillis only until it or any sibling
         * reaches READY_TO_START, and after that the rest of the break starts with 0.
         */
        @VisibleForTesting
        public long getEffectiveDelayMillis() {
            if (linearAdType != VideoPosition.MID_ROLL) {
                return 0L;
            }
            return (state == AdBreakState.READY_TO_START || hasReadyToStart()) ? 0L : delayMillis;
        }

        /**
         * Called only when the stored non-linear info belongs to this session and is due, so
         * nonLinearAdInfo is non-null here.
         */
        @VisibleForTesting
        public void attachAndPlay() {
            NonLinearAdInfo nonLinearAdInfo = VideoAdBreakManager.this.nonLinearAdInfo;
            VideoAdView eventListener = nonLinearAdInfo.listener;

            // Without a listener or a base container the info stays inactive, so every later tick
            // tries again.
            if (eventListener == null || baseContainer == null) {
                return;
            }
            ensureAdViewContainer(adManager.getContext());

            // Removing first lets a repeat call re-add the same container, since addView rejects a
            // view that already has a parent.
            baseContainer.removeView(adViewContainer);
            baseContainer.addView(adViewContainer,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

            eventListener.attachTo(adViewContainer);

            if (eventListener instanceof ViewContainerCallback) {
                ViewContainerCallback containerEventListener = (ViewContainerCallback) eventListener;
                containerEventListener.setContainer(overlayContainer);
                containerEventListener.bindAd(visibilityTracker);
            }

            // Marking the info active makes isNonLinearDue false from now on, so the ad is
            // attached once, and it keeps onShow from replacing the info.
            nonLinearAdInfo.setActive(true);
            listener.notifyAdPaused(adManager);
        }

        /**
         * Translates the ad's lifecycle callbacks into schedule-manager notifications and session
         * transitions. Because transitions only move forward, a callback that names an earlier
         * state than the current one leaves the state as it is.
         */
        public class AdBreakSessionListener extends AdEventAdapter {

            public AdBreakSessionListener() {
                super();
            }

            /**
             * Reports preparation and leaves the state unchanged.
             */
            @Override
            public void onCreate(@NonNull VideoAdApi adManager) {
                listener.notifyAdPrepared(adManager);
            }

            /**
             * Clears adInPlayback and finishes the session as COMPLETED, which frees adPlaying for
             * the next ad.
             */
            @Override
            public void onLoad(@NonNull VideoAdApi adManager) {
                adInPlayback.set(false);
                listener.notifyAdStarted(adManager);
                transitionTo(AdBreakState.COMPLETED);
            }

            /**
             * Moves the session to LOADED so isDueToStart can pick it up. It then captures a
             * supported non-linear ad, unless an active one is already stored.
             */
            @Override
            public void onShow(@NonNull VideoAdApi adManager) {
                listener.notifyAdCompleted(adManager);
                transitionTo(AdBreakState.LOADED);

                if (isSupportedNonLinear(adManager)) {
                    // An inactive stored info is replaced below, so its listener is detached first.
                    if (nonLinearAdInfo != null && !nonLinearAdInfo.getActive()) {
                        nonLinearAdInfo.listener = null;
                    }

                    if (nonLinearAdInfo != null && nonLinearAdInfo.getActive()) {
                        NasLogger.logWarn(TAG, "NonLinearAd was started already. Skip this loaded info.");
                    } else {
                        nonLinearAdInfo = adManager.getNonLinearAdInfo();
                    }

                }
            }

            /**
             * Sets adInPlayback so content completion is ignored while this ad runs, and moves the
             * session to STARTED.
             */
            @Override
            public void onDestroy(@NonNull VideoAdApi adManager) {
                adInPlayback.set(true);
                listener.notifyAdClicked(adManager);
                transitionTo(AdBreakState.STARTED);
            }

            /**
             * Clears adInPlayback and ends the session in ERROR, which also clears the current ad.
             */
            @Override
            public void onError(@NonNull VideoAdApi adManager, @NonNull GfpError error) {
                adInPlayback.set(false);
                listener.notifyAdFailed(adManager, error);
                transitionTo(AdBreakState.ERROR);
            }
        }
    }

    /**
     * Collects the inputs for one session; each setter returns the builder for chaining, and unset
     * fields stay null or 0. build hands the builder to the AdBreakSession constructor, which
     * needs adBreak, adSource, adRequestOptions and response.
     */
    public class AdBreakSessionBuilder {

        public final VideoScheduleResponse.AdBreak adBreak;
        public Context context;
        public long startTimeMillis;
        public long delaySeconds;
        public FrameLayout container;
        public AdParam adRequestOptions;
        public AdVideoPlayer videoPlayer;
        public VideoAdOptions adController;
        public VideoScheduleResponse response;
        public EventCallback adPlaybackListener;
        public VideoScheduleResponse.AdSource adSource;

        public AdBreakSessionBuilder(VideoScheduleResponse.AdBreak adBreak) {
            this.adBreak = adBreak;
        }

        public AdBreakSession build() {
            return new AdBreakSession(this);
        }

        /**
         * The session multiplies this value by 1000; createSessions passes the timeout setting
         * here.
         */
        public AdBreakSessionBuilder setDelaySeconds(long delaySeconds) {
            this.delaySeconds = delaySeconds;
            return this;
        }

        public AdBreakSessionBuilder setAdController(VideoAdOptions videoAdOptions) {
            this.adController = videoAdOptions;
            return this;
        }

        public AdBreakSessionBuilder setAdPlaybackListener(EventCallback adPlaybackListener) {
            this.adPlaybackListener = adPlaybackListener;
            return this;
        }

        public AdBreakSessionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AdBreakSessionBuilder setContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        public AdBreakSessionBuilder setAdRequestOptions(AdParam adRequestOptions) {
            this.adRequestOptions = adRequestOptions;
            return this;
        }

        public AdBreakSessionBuilder setAdSource(VideoScheduleResponse.AdSource adSource) {
            this.adSource = adSource;
            return this;
        }

        public AdBreakSessionBuilder setResponse(VideoScheduleResponse response) {
            this.response = response;
            return this;
        }

        public AdBreakSessionBuilder setVideoPlayer(AdVideoPlayer videoPlayer) {
            this.videoPlayer = videoPlayer;
            return this;
        }

        /**
         * Becomes the session's start time; createSessions passes durationSeconds here.
         */
        public AdBreakSessionBuilder setStartTimeMillis(long startTimeMillis) {
            this.startTimeMillis = startTimeMillis;
            return this;
        }
    }

    /**
     * Marks content completion only outside ads: while adPlaying or adInPlayback is set, the
     * player's end is ignored.
     */
    public class VideoPlayerCallback implements AdVideoPlayer.PlayerCallback {
        @Override
        public void onCompleted() {
            if (!adPlaying && !adInPlayback.get()) {
                contentCompleted = true;
            }
        }
    }
}
