package app.ads;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.view.PlaybackController;

/**
 * The media data of an ad.
 */
public interface MediaData {
    /**
     * Returns the video controller of the MediaData.
     */
    @Nullable
    PlaybackController getVideo();
    /**
     * Provides a map with additional ad data
     */
    @NotNull
    Map<String, String> getExtras();
    /**
     * Returns the aspect ratio of the media data content.
     */
    float getAspectRatio();

    /**
     * Must not be null. UNKNOWN covers media whose type cannot be told.
     */
    @NotNull
    MediaType getMediaType();
}
