/*
 * Checks that VideoPlayer.create yields an ExoVideoPlayer, that muting zeroes the volume while
 * unmuting restores the earlier level, with each change reaching the listener, and that a path to
 * a missing file ends in exactly one PlaybackException through onError. Caching is turned off for
 * the test and back on at its end.
 */
package com.naver.ads.internal.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.video.player.PlaybackState;
import android.content.Context;
import android.os.Looper;
import androidx.media3.common.PlaybackException;
import com.naver.ads.video.player.VideoPlayer;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's player comes from the ServiceLoader-registered ExoPlayerFactory and plays on media3's ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
public class ExoVideoPlayerTest {

    @Test
    public void createdThroughServiceLoader_muteRestoresVolume_badPathReportsError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VideoPlayer.setCacheEnabled(false);
        VideoPlayer player = VideoPlayer.create(context);
        assertTrue(player instanceof ExoVideoPlayer);
        List<Throwable> errors = new ArrayList<>();
        List<Boolean> muteFlags = new ArrayList<>(); // OutStreamVideoAdPlayback reads this flag as the mute state
        player.addPlayerListener(new VideoPlayer.PlayerListener() {
            @Override public void onPlaybackStateChanged(PlaybackState playbackState) { }
            @Override public void onPlayingChanged(boolean muted) { muteFlags.add(muted); }
            @Override public void onError(Throwable error) { errors.add(error); }
        });
        // 0.4 is the level that unmuting must bring back.
        player.setVolume(0.4f);
        player.setVideoPath(new File(context.getCacheDir(), "missing.mp4").getPath());
        player.mute(true);
        assertTrue(player.isMuted());
        // Muting reports a volume of zero, while the earlier level is kept for the unmute.
        assertEquals(0f, player.getVolume(), 0f);
        player.mute(false);
        assertEquals(0.4f, player.getVolume(), 0f);
        // One callback per mute change, in the order the changes were made.
        assertEquals(List.of(true, false), muteFlags);
        // The load error arrives later, so this idles the main looper and sleeps until onError
        // fires, for up to 200 rounds.
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(1, errors.size());
        // The missing file surfaces as media3's own PlaybackException.
        assertTrue(errors.get(0) instanceof PlaybackException);
        // The player is released before the cache setting is put back.
        player.release();
        VideoPlayer.setCacheEnabled(true);
    }
}
