/*
 * Builds a z7_2 through the static a of the nested lc0.a_2, not lc0 itself, passing the Bundle on
 * unchanged; there are no fields, and the int constructor does nothing.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorLc0Nested implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorLc0Nested() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.lc0.a_2.a(bundle);
    }

    public BundleCreatorLc0Nested(int i) {}
}
