/*
 * Unlike the sibling creators, builds the z7_2 by calling the fj_2 constructor with the Bundle, so
 * each call yields a new fj_2 instance.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorFj2 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorFj2() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return new com.naver.ads.internal.video.fj_2(bundle);
    }

    public BundleCreatorFj2(int i) {}
}
