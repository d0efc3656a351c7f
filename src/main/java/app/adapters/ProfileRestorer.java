/*
 * Implements z7_2.a_2 by passing the given Bundle to the static ip.b and returning the z7_2 it
 * builds.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ip;

public final class ProfileRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public ProfileRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ip.b(bundle);
    }

    public ProfileRestorer(int i) {
    }
}
