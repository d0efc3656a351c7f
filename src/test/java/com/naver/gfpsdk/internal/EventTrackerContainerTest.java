/*
 * Checks that EventTrackerContainer.withPostfix swaps each stored tracker for a copy that carries
 * the postfix and is not yet fired, while the original tracker object keeps its fired state.
 */
package com.naver.gfpsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EventTrackerContainerTest {

    /**
     * Playback state keyed "impression" that reports neither finished nor progress; the container
     * stores and looks up trackers under it.
     */
    private static final AbstractMediaPlayer.PlaybackState IMPRESSION = new AbstractMediaPlayer.PlaybackState() {
        @Override
        public boolean isFinished() {
            return false;
        }

        @Override
        public boolean getProgress() {
            return false;
        }

        @Override
        public String getKey() {
            return "impression";
        }
    };

    /** withPostfix re-arms a fired tracker as a copy carrying the postfix; the original stays fired. */
    @Test
    public void withPostfixCopiesTrackersUnfired() {
        // Both boolean flags start true and the postfix starts empty; afterwards the copy reads
        // isLooping true but isReady false.
        NonProgressEventTracker original = new NonProgressEventTracker("https://t.example/imp", true, true, "");
        EventTrackerContainer container = new EventTrackerContainer();
        container.addTracker(IMPRESSION, original);

        // Replaces the stored trackers with copies carrying this postfix.
        container.withPostfix("&slot=2");

        // The container now hands back the copy, not the original object.
        AbstractMediaPlayer copy = container.get(IMPRESSION).get(0);
        assertFalse(copy.isReady());
        assertTrue(copy.isLooping());
        // getTitle returns the postfix, which was empty on the original.
        assertEquals("&slot=2", copy.getTitle());
        assertEquals("https://t.example/imp", copy.getUri());
        // The original stays fired, so the copy is a separate object and not the same tracker
        // reset.
        assertTrue(original.isReady());
    }
}
