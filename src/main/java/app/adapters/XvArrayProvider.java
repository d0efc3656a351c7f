/*
 * Meets wj_2 by returning the sj_2 array from the static xv.j(), with no copying or caching here.
 */
package app.adapters;

public final class XvArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public XvArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.xv.j();
    }

    public XvArrayProvider(int i) {}
}
