/*
 * Meets z7_2.a_2 by calling the static a on the nested lb0.d_2 rather than on lb0 itself, passing
 * the Bundle unchanged.
 */
package app.adapters;

public final class BundleCreatorLb0Alt implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorLb0Alt() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(android.os.Bundle bundle) {
        return com.naver.ads.internal.video.lb0.d_2.a(bundle);
    }

    public BundleCreatorLb0Alt(int i) {}
}
