/*
 * Meets wj_2 by returning the sj_2 array built by the static x3_2.d(); instances hold no state.
 */
package app.adapters;

public final class X3ArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public X3ArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.x3_2.d();
    }

    public X3ArrayProvider(int i) {}
}
