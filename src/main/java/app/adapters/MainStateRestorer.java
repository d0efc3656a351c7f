/*
 * Rebuilds a z7_2 from a Bundle for z7_2.a_2 by delegating to the static ow.a and returning its
 * result.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ow;

public final class MainStateRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public MainStateRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ow.a(bundle);
    }

    public MainStateRestorer(int i) {
    }
}
