/*
 * Meets wj_2 by returning the sj_2 array from the static o3_2.d(), with no copying or caching
 * here.
 */
package app.adapters;

public final class O3ArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public O3ArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.o3_2.d();
    }

    public O3ArrayProvider(int i) {}
}
