/*
 * Forwards each VideoAdException received through AdErrorListener.onAdError to the static g0_2.b
 * and keeps no state; both constructors have empty bodies.
 */
package app.adapters;

import ads.video.AdErrorListener;
import ads.video.VideoAdException;

import com.naver.ads.internal.video.g0_2;

public final class AdErrorLogListener implements AdErrorListener {
    public AdErrorLogListener() {
    }

    @Override
    public final void onAdError(VideoAdException videoAdException) {
        g0_2.b(videoAdException);
    }

    public AdErrorLogListener(int i) {
    }
}
