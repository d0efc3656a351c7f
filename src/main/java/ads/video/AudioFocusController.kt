package ads.video

import android.content.Context
import android.os.Handler
import com.naver.ads.internal.video.AudioFocusManager

/**
 * Manages requesting and abandoning audio focus in an Android app.
 */
public interface AudioFocusController {

    /**
     * Listener interface for handling audio focus change events.
     * Implement this interface to handle changes in audio focus.
     */
    public interface AudioFocusListener {
        /**
         * Called when audio focus is lost.
         */
        public fun onAudioFocusLoss()

        /**
         * Called when audio focus returns to none.
         */
        public fun onAudioFocusNone()
    }

    /**
     * Sets the listener for audio focus change events.
     * A listener can be set to observe changes in audio focus.
     *
     * @param listener The listener to observe audio focus changes
     */
    public fun enable(listener: AudioFocusListener)

    /**
     * Disables audio focus management.
     */
    public fun disable()

    /**
     * Requests audio focus.
     */
    public fun requestAudioFocus()

    /**
     * Abandons audio focus if held.
     */
    public fun abandonAudioFocusIfHeld()


    /**
     * Nullable, so callers must handle the case where no listener is available.
     */
    public fun getAudioFocusChangeCallbacks(): AudioFocusListener?

    public companion object Factory {
        // JvmStatic lets Java call AudioFocusController.create directly instead of going through
        // Factory.
        @JvmStatic
        public fun create(context: Context, eventHandler: Handler): AudioFocusController {
            // Each call builds a new AudioFocusManager, so separate calls do not share focus
            // state.
            return AudioFocusManager(context, eventHandler)
        }
    }
}
