/*
 * Rebuilds a z7_2 from a Bundle for z7_2.a_2 by delegating to ow.f_2.a and returning that result
 * unchanged.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ow;

public final class FieldStateRestorer implements com.naver.ads.internal.video.z7_2.a_2 {
    public FieldStateRestorer() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ow.f_2.a(bundle);
    }

    public FieldStateRestorer(int i) {
    }
}
