/*
 * Sixteen tracking events, each pairing the key string it reports with a trackable flag. Four of
 * them (CLICKED, START_ERROR, BOUNCE and PRIV) are false, and the other twelve are true.
 */
package com.naver.gfpsdk.internal;

import org.jetbrains.annotations.NotNull;

public enum TrackingEvent implements AbstractMediaPlayer.PlaybackState {
    ACK_IMPRESSION("ackImpressions", true),

    CLICKED("clicks", false),

    COMPLETED("completions", true),

    MUTED("mute", true),

    ATTACHED("attached", true),

    RENDERED_IMPRESSION("renderedImpressions", true),

    VIEWABLE_IMPRESSION("viewableImpressions", true),

    LOAD_ERROR("loadErrors", true),

    START_ERROR("startErrors", false),

    LAZY_RENDER_MEDIA_FAILED("lazyRenderMediaFailed", true),

    CLOSED("close", true),

    V_IMP_1PX("vimp1px", true),

    V_IMP_100("vimp100", true),

    V_IMP_100P("vimp100p", true),

    BOUNCE("bounce", false),

    PRIV("priv", false);

    @NotNull
    public final String key;
    public final boolean trackable;
    /**
     * Not final and starts false. Each constant exists only once, so a value set here is seen by
     * every user of that constant.
     */
    public boolean progress;

    TrackingEvent(String key, boolean trackable) {
        this.key = key;
        this.trackable = trackable;
    }

    /**
     * Matches constant names such as CLICKED, not keys such as "clicks", and valueOf throws
     * IllegalArgumentException for an unknown name.
     */
    public static TrackingEvent fromName(String name) {
        return TrackingEvent.valueOf(name);
    }

    @NotNull
    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean isFinished() {
        // Reports the trackable flag that the constructor set.
        return trackable;
    }

    @Override
    public boolean getProgress() {
        return progress;
    }

}
