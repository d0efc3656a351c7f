/*
 * Implements z7_2.a_2 by forwarding the Bundle to g20.c_2.a and returning the resulting z7_2, with
 * no fields or setup involved.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.g20;

public final class ConfigRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public ConfigRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return g20.c_2.a(bundle);
    }

    public ConfigRestorer(int i) {
    }
}
