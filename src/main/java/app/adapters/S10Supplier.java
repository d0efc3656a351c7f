/*
 * Meets jd_2.a_2 by returning a new s10 on each a() call, so callers never share an instance
 * through this factory.
 */
package app.adapters;

public final class S10Supplier implements com.naver.ads.internal.video.jd_2.a_2 {
    public S10Supplier() {}

    @Override
    public final com.naver.ads.internal.video.jd_2 a() {
        return new com.naver.ads.internal.video.s10();
    }

    public S10Supplier(int i) {}
}
