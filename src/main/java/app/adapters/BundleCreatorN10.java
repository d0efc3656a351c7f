/*
 * Meets z7_2.a_2 by forwarding the Bundle to the static n10.b; any failure there reaches the
 * caller, since this class adds no handling.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorN10 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorN10() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.n10.b(bundle);
    }

    public BundleCreatorN10(int i) {}
}
