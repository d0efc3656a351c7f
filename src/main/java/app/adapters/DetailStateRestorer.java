/*
 * Rebuilds a z7_2 from a Bundle for z7_2.a_2 by delegating to ow.d_2.a and returning its result
 * without changes.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ow;

public final class DetailStateRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public DetailStateRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ow.d_2.a(bundle);
    }

    public DetailStateRestorer(int i) {
    }
}
