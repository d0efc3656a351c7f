/*
 * Meets wj_2 by returning the sj_2 array produced by the static dy.f(), with no logic of its own.
 */
package app.adapters;

public final class DyTrackProvider implements com.naver.ads.internal.video.wj_2 {
    public DyTrackProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.dy.f();
    }

    public DyTrackProvider(int i) {}
}
