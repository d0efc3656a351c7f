/*
 * Meets wj_2 by returning the result of wj_2's own static b(), so the interface supplies its own
 * default array.
 */
package app.adapters;

public final class WjArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public WjArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.wj_2.b();
    }

    public WjArrayProvider(int i) {}
}
