/*
 * Implements z7_2.a_2 by passing the given Bundle to the static k90.a and returning the z7_2 it
 * builds.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.k90;

public final class RecordRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public RecordRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return k90.a(bundle);
    }

    public RecordRestorer(int i) {
    }
}
