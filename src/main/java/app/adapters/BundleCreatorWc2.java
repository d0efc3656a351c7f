/*
 * Turns a Bundle into a z7_2 through the static wc_2.a, with no state here; the int constructor
 * ignores its value.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorWc2 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorWc2() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.wc_2.a(bundle);
    }

    public BundleCreatorWc2(int i) {}
}
