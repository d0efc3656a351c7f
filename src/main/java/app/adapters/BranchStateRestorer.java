/*
 * Rebuilds a z7_2 from a Bundle for the z7_2.a_2 interface by delegating to ow.b_2.a and returning
 * its result unchanged.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ow;

public final class BranchStateRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public BranchStateRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ow.b_2.a(bundle);
    }

    public BranchStateRestorer(int i) {
    }
}
