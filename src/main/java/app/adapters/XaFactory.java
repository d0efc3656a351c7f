/*
 * Meets xa_2.c_2 by passing the ow argument to the interface's own static b and returning the xa_2
 * it builds.
 */
package app.adapters;

public final class XaFactory implements com.naver.ads.internal.video.xa_2.c_2 {
    public XaFactory() {}

    @Override
    public final com.naver.ads.internal.video.xa_2 a(com.naver.ads.internal.video.ow c) {
        return com.naver.ads.internal.video.xa_2.c_2.b(c);
    }

    public XaFactory(int i) {}
}
