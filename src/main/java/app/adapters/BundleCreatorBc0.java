/*
 * Builds a z7_2 from a Bundle by handing it unchanged to the static bc0.a; there is no state, and
 * the int constructor ignores its argument.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorBc0 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorBc0() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.bc0.a(bundle);
    }

    public BundleCreatorBc0(int i) {}
}
