/*
 * Meets ka0 by returning whatever the static kd_2.a() produces on each get() call; no result is
 * cached here.
 */
package app.adapters;

public final class KdSupplier implements com.naver.ads.internal.video.ka0 {
    public KdSupplier() {}

    @Override
    public final java.lang.Object get() {
        return com.naver.ads.internal.video.kd_2.a();
    }

    public KdSupplier(int i) {}
}
