/*
 * Implements z7_2.a_2 by passing the given Bundle to the static hc0.a and returning the z7_2 it
 * builds.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.hc0;

public final class SnapshotRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public SnapshotRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return hc0.a(bundle);
    }

    public SnapshotRestorer(int i) {
    }
}
