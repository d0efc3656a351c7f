/*
 * Implements z7_2.a_2 by constructing a new a20 from the given Bundle on every call, so each call
 * returns a distinct instance.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.a20;

public final class ApiServiceModule implements com.naver.ads.internal.video.z7_2.a_2 {
    public ApiServiceModule() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return new a20(bundle);
    }

    public ApiServiceModule(int i) {
    }
}
