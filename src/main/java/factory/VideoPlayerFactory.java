package factory;

import android.content.Context;

import com.naver.ads.video.player.VideoCache;
import com.naver.ads.video.player.VideoPlayer;

/** A video player implementation registered as a service (see ExoPlayerFactory). */
public interface VideoPlayerFactory {

    VideoPlayer create(Context context);

    VideoCache getCacheManager();

    String getName();

    /** The registered factory with the highest priority is used. */
    int getPriority();
}
