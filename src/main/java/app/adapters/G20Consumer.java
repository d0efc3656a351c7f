/*
 * Implements hu.a_2 by casting each invoked object to g20.g_2 and calling its b(); an object of
 * any other type throws ClassCastException.
 */
package app.adapters;

public final class G20Consumer implements com.naver.ads.internal.video.hu.a_2 {
    public G20Consumer() {}

    @Override
    public final void invoke(java.lang.Object g) {
        ((com.naver.ads.internal.video.g20.g_2) g).b();
    }

    public G20Consumer(int i) {}
}
