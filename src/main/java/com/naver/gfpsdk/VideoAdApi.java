/*
 * Contract for driving a video ad on top of AdInstance: playback control, click and skip, overlay
 * visibility and position, plus getters for ad info, loudness, duration and time offset.
 */
package com.naver.gfpsdk;

import app.ads.AdInstance;
import app.ads.LegacyVideoInfo;
import app.ads.NonLinearAdInfo;
import app.ads.VideoAdInfo;

public interface VideoAdApi extends AdInstance {
    void start(boolean isMuted);
    void pause();
    void resume();
    void skip();
    void clickVideoAd();
    void hideOverlayUi();
    void showOverlayUi();
    String getLoudnessInfo();
    VideoAdInfo getVideoAdInfo();
    @Deprecated
    LegacyVideoInfo getVideoInfo();
    NonLinearAdInfo getNonLinearAdInfo();
    long getDuration();
    long getTimeOffsetMillis();
    void setOverlayPosition(VideoAdView.OverlayPosition inner);
}
