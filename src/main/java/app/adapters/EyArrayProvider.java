/*
 * Returns the static ey.g() result as this wj_2's sj_2 array; the instance holds no state, and the
 * int constructor ignores its argument.
 */
package app.adapters;

public final class EyArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public EyArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.ey.g();
    }

    public EyArrayProvider(int i) {}
}
