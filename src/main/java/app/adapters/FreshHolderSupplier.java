/*
 * Implements ka0 by creating a new p90.d_2 on each get, so no two callers share an instance from
 * here.
 */
package app.adapters;

import com.naver.ads.internal.video.ka0;
import com.naver.ads.internal.video.p90;

public final class FreshHolderSupplier implements ka0 {
    public FreshHolderSupplier() {
    }

    @Override
    public final Object get() {
        return new p90.d_2();
    }

    public FreshHolderSupplier(int i) {
    }
}
