/*
 * Meets z7_2.a_2 by passing the Bundle to the static gc0.a and returning its z7_2; instances are
 * stateless, and the int constructor ignores its value.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorGc0 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorGc0() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.gc0.a(bundle);
    }

    public BundleCreatorGc0(int i) {}
}
