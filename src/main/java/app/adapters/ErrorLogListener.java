/*
 * Passes each VideoAdException from AdErrorListener.onAdError to the static g0_2.a, while the
 * other error listener here calls g0_2.b instead.
 */
package app.adapters;

import ads.video.AdErrorListener;
import ads.video.VideoAdException;

import com.naver.ads.internal.video.g0_2;

public final class ErrorLogListener implements AdErrorListener {
    public ErrorLogListener() {
    }

    @Override
    public final void onAdError(VideoAdException videoAdException) {
        g0_2.a(videoAdException);
    }

    public ErrorLogListener(int i) {
    }
}
