/*
 * Casts the incoming object to z7_2 and returns its c() result, so anything that is not a z7_2
 * fails with ClassCastException.
 */
package app.adapters;

public final class BundleValueExtractor implements com.naver.ads.internal.video.rn {
    public BundleValueExtractor() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return ((com.naver.ads.internal.video.z7_2) obj).c();
    }

    public BundleValueExtractor(int i) {}
}
