/*
 * Implements z7_2.a_2 by passing the Bundle to the static zc_2.a and returning its z7_2 result;
 * both constructors have empty bodies.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.zc_2;

public final class DataRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public DataRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return zc_2.a(bundle);
    }

    public DataRestorer(int i) {
    }
}
