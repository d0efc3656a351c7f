/*
 * Meets ka0 by calling the static a on the nested kw.e_2 for each get() call and returning its
 * result.
 */
package app.adapters;

public final class KwSupplier implements com.naver.ads.internal.video.ka0 {
    public KwSupplier() {}

    @Override
    public final java.lang.Object get() {
        return com.naver.ads.internal.video.kw.e_2.a();
    }

    public KwSupplier(int i) {}
}
