/*
 * Meets z7_2.a_2 by passing the Bundle to the static c90.b and returning its result; the class
 * keeps no fields, so any instance behaves the same.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorC90 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorC90() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.c90.b(bundle);
    }

    public BundleCreatorC90(int i) {}
}
