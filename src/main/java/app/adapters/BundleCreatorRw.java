/*
 * Meets z7_2.a_2 by forwarding the Bundle to the static rw.a and returning its z7_2; both
 * constructors leave the instance empty.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorRw implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorRw() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.rw.a(bundle);
    }

    public BundleCreatorRw(int i) {}
}
