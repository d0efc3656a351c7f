/*
 * Passes each Bundle to the static of0.a and returns the resulting z7_2; instances carry no state,
 * so one can be shared.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorOf0 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorOf0() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.of0.a(bundle);
    }

    public BundleCreatorOf0(int i) {}
}
