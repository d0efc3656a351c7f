/*
 * Supplies an sj_2 array for the wj_2 interface by returning the result of ln.f on every call,
 * keeping no state.
 */
package app.adapters;

import com.naver.ads.internal.video.ln;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class AlternateArraySupplier implements wj_2 {
    public AlternateArraySupplier() {
    }

    @Override
    public final sj_2[] a() {
        return ln.f();
    }

    public AlternateArraySupplier(int i) {
    }
}
