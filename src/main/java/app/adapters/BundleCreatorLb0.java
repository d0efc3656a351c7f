/*
 * Rebuilds a z7_2 from a Bundle through the static lb0.a, adding no logic of its own; both
 * constructors leave the instance empty.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorLb0 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorLb0() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.lb0.a(bundle);
    }

    public BundleCreatorLb0(int i) {}
}
