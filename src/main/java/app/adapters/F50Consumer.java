/*
 * Meets fc_2 by casting the object to f50.c_2 and passing it to the static f50.a, so objects of
 * other types throw ClassCastException.
 */
package app.adapters;

public final class F50Consumer implements com.naver.ads.internal.video.fc_2 {
    public F50Consumer() {}

    @Override
    public final void a(java.lang.Object b) {
        com.naver.ads.internal.video.f50.a((com.naver.ads.internal.video.f50.c_2) b);
    }

    public F50Consumer(int i) {}
}
