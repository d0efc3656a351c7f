/*
 * Implements ka0 so that every get() call builds and returns a new bf_2; neither constructor
 * stores anything.
 */
package app.adapters;

public final class Bf2Supplier implements com.naver.ads.internal.video.ka0 {
    public Bf2Supplier() {}

    @Override
    public final java.lang.Object get() {
        return new com.naver.ads.internal.video.bf_2();
    }

    public Bf2Supplier(int i) {}
}
