/*
 * Meets z7_2.a_2 by handing the Bundle to the static u30.a and returning its result; both
 * constructors do nothing.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorU30 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorU30() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.u30.a(bundle);
    }

    public BundleCreatorU30(int i) {}
}
