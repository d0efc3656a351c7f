/*
 * Declares seven callbacks: a fired event given as a name and a properties string, expand,
 * orientation change, resize, five feature-support flags (sms, tel, calendar, storePicture,
 * inlineVideo), an opened URL and a visibility flag. Every object parameter is marked NotNull.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.AdsContainer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ErrorInfo;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ResizeProperties;

import org.jetbrains.annotations.NotNull;

public interface MraidBridge {
    void onEventFired(@NotNull String eventName, @NotNull String properties);

    void onExpand(@NotNull ErrorInfo properties);

    void onOrientationChange(@NotNull AdsContainer properties);

    void onResize(@NotNull ResizeProperties properties);

    void onSupportsUpdate(boolean sms, boolean tel, boolean calendar, boolean storePicture, boolean inlineVideo);

    void onUrlOpened(@NotNull String url);

    void setVisible(boolean visible);
}
