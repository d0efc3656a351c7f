/*
 * Action strings for the steps of a full-screen ad's lifecycle: one each for ready to show,
 * destroy, hidden, shown and configuration change. All five share one package-style prefix.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import org.jetbrains.annotations.NotNull;

public final class FullScreenActions {
    @NotNull
    public static final FullScreenActions INSTANCE = new FullScreenActions();

    /**
     * These are compared as plain strings, so sender and receiver must use these exact values.
     */
    @NotNull
    public static final String ACTION_READY_TO_SHOW = "com.naver.gfpsdk.nda.fullscreen.ready_to_show";
    @NotNull
    public static final String ACTION_DESTROY = "com.naver.gfpsdk.nda.fullscreen.destroy";
    @NotNull
    public static final String ACTION_HIDDEN = "com.naver.gfpsdk.nda.fullscreen.hidden";
    @NotNull
    public static final String ACTION_SHOWN = "com.naver.gfpsdk.nda.fullscreen.shown";
    @NotNull
    public static final String ACTION_CONFIG_CHANGE = "com.naver.gfpsdk.nda.fullscreen.config_change";

    public FullScreenActions() {
    }
}
