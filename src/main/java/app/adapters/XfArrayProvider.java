/*
 * Meets wj_2 by returning the static xf0.e() result; the class adds nothing, and the int
 * constructor ignores its argument.
 */
package app.adapters;

public final class XfArrayProvider implements com.naver.ads.internal.video.wj_2 {
    public XfArrayProvider() {}

    @Override
    public final com.naver.ads.internal.video.sj_2[] a() {
        return com.naver.ads.internal.video.xf0.e();
    }

    public XfArrayProvider(int i) {}
}
