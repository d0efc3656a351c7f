/*
 * Meets td_2 by passing width and height unchanged to td_2's static a and returning the
 * SurfaceView it builds.
 */
package app.adapters;

public final class TdSurfaceFactory implements com.naver.ads.internal.video.td_2 {
    public TdSurfaceFactory() {}

    @Override
    public final android.view.SurfaceView b(int width, int height) {
        return com.naver.ads.internal.video.td_2.a(width, height);
    }

    public TdSurfaceFactory(int i) {}
}
