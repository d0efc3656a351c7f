/*
 * Gives z7_2.a_2 callers a z7_2 by passing the Bundle directly to c20.a; nothing is cached between
 * calls, and both constructors do nothing.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorC20 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorC20() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.c20.a(bundle);
    }

    public BundleCreatorC20(int i) {}
}
