/*
 * Receives a zc_2 value through the ab0 callback and forwards it to the static jg_2.a; the adapter
 * keeps no state.
 */
package app.adapters;

import com.naver.ads.internal.video.ab0;
import com.naver.ads.internal.video.jg_2;
import com.naver.ads.internal.video.zc_2;

public final class DataCallback implements ab0 {
    public DataCallback() {
    }

    @Override
    public final void a(zc_2 value) {
        jg_2.a(value);
    }

    public DataCallback(int i) {
    }
}
