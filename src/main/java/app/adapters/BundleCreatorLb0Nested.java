/*
 * Creates a z7_2 from a Bundle by calling the static a on the nested lb0.b_2; the instance holds
 * no state, and the int constructor ignores its argument.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorLb0Nested implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorLb0Nested() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.lb0.b_2.a(bundle);
    }

    public BundleCreatorLb0Nested(int i) {}
}
