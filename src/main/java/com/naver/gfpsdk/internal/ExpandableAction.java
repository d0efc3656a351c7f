/*
 * Four expandable-ad actions that can stand as a playback state. Each reports its key string, a
 * trackable flag that the constructor sets true for every constant, and a mutable progress flag.
 */
package com.naver.gfpsdk.internal;

import org.jetbrains.annotations.NotNull;

public enum ExpandableAction implements AbstractMediaPlayer.PlaybackState {
    COLLAPSE("collapse"),

    EXPAND("expand"),

    RESUME_BTN("resumeBtn"),

    PAUSE_BTN("pauseBtn");


    @NotNull
    public final String key;
    public final boolean trackable;
    public boolean progress;

    ExpandableAction(String key) {
        this.key = key;
        trackable = true;
    }

    /**
     * Matches the constant name, such as EXPAND, not the key, such as "expand", and valueOf throws
     * for unknown names.
     */
    public static ExpandableAction fromName(String name) {
        return ExpandableAction.valueOf(name);
    }

    @NotNull
    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean isFinished() {
        return trackable;
    }

    @Override
    public boolean getProgress() {
        return progress;
    }
}
