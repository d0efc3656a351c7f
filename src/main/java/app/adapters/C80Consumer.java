/*
 * Meets fc_2 by passing every object given to a() uncast to the static c80.a; there is no state
 * here.
 */
package app.adapters;

public final class C80Consumer implements com.naver.ads.internal.video.fc_2 {
    public C80Consumer() {}

    @Override
    public final void a(java.lang.Object b) {
        com.naver.ads.internal.video.c80.a(b);
    }

    public C80Consumer(int i) {}
}
