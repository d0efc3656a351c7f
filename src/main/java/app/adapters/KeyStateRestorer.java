/*
 * Rebuilds a z7_2 from a Bundle for z7_2.a_2 by delegating to ow.k_2.a and returning its result
 * unchanged.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ow;

public final class KeyStateRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public KeyStateRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ow.k_2.a(bundle);
    }

    public KeyStateRestorer(int i) {
    }
}
