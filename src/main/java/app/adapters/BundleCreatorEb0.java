/*
 * Turns a Bundle into a z7_2 through the static eb0.b, with no checks or state here; whatever
 * eb0.b returns or throws reaches the caller unchanged.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorEb0 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorEb0() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.eb0.b(bundle);
    }

    public BundleCreatorEb0(int i) {}
}
