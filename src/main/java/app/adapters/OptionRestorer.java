/*
 * Implements z7_2.a_2 by forwarding the Bundle to g20.k_2.a and returning the resulting z7_2
 * without changes.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.g20;

public final class OptionRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public OptionRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return g20.k_2.a(bundle);
    }

    public OptionRestorer(int i) {
    }
}
