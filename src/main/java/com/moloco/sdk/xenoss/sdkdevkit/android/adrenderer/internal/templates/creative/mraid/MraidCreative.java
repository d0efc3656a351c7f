/*
 * Declares a creative's lifecycle calls (start, pause, resume, stop, remove), processCommand,
 * which takes a command string and may throw JSONException, a visibility update tagged with an
 * EventType, and getStateFlow, which exposes a b0_2 of MraidEvent.Drawable2.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.EventType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent;

import kotlinx.coroutines.flow.b0_2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface MraidCreative {
    void pause();

    void processCommand(@NotNull String str) throws JSONException;

    void remove();

    void start();

    void stop();

    @NotNull
    b0_2<MraidEvent.Drawable2> getStateFlow();

    void updateVisibility(boolean visible, @NotNull EventType eventType);

    void resume();
}
