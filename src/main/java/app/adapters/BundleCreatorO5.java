/*
 * Turns a Bundle into a z7_2 with the static o5_2.a, adding nothing of its own; the int
 * constructor ignores its argument.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorO5 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorO5() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.o5_2.a(bundle);
    }

    public BundleCreatorO5(int i) {}
}
