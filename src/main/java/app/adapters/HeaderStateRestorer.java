/*
 * Rebuilds a z7_2 from a Bundle for z7_2.a_2 by delegating to ow.h_2.a and returning its result
 * unchanged.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ow;

public final class HeaderStateRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public HeaderStateRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ow.h_2.a(bundle);
    }

    public HeaderStateRestorer(int i) {
    }
}
