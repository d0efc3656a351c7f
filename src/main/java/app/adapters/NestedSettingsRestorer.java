/*
 * Rebuilds a z7_2 from a Bundle for z7_2.a_2 by delegating to lf_2.d_2.b and returning its result
 * unchanged.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.lf_2;

public final class NestedSettingsRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public NestedSettingsRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return lf_2.d_2.b(bundle);
    }

    public NestedSettingsRestorer(int i) {
    }
}
