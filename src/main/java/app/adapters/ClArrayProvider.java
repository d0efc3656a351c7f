/*
 * Meets wj_2 by returning the static cl.e() result directly, with no copying or caching of the
 * sj_2 array here.
 */
package app.adapters;

public final class ClArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public ClArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.cl.e();
    }

    public ClArrayProvider(int i) {}
}
