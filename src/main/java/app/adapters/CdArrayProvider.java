/*
 * Meets wj_2 by returning the sj_2 array from the static cd0.f(), so the array's contents and
 * reuse depend on that method.
 */
package app.adapters;

public final class CdArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public CdArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.cd0.f();
    }

    public CdArrayProvider(int i) {}
}
