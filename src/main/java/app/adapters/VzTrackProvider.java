/*
 * Meets wj_2 by returning the sj_2 array from the static vz.d(); the int constructor ignores its
 * argument.
 */
package app.adapters;

public final class VzTrackProvider implements com.naver.ads.internal.video.wj_2 {
    public VzTrackProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.vz.d();
    }

    public VzTrackProvider(int i) {}
}
