/*
 * Passes the Bundle straight to the static lc0.a and returns its z7_2, meeting z7_2.a_2 with no
 * state or checks here.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorLc0 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorLc0() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.lc0.a(bundle);
    }

    public BundleCreatorLc0(int i) {}
}
