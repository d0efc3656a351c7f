/*
 * Implements ka0 by creating a new p90.j_2 on each get call, so every call yields a separate
 * instance.
 */
package app.adapters;

import com.naver.ads.internal.video.ka0;
import com.naver.ads.internal.video.p90;

public final class FreshWrapperSupplier implements ka0 {
    public FreshWrapperSupplier() {
    }

    @Override
    public final Object get() {
        return new p90.j_2();
    }

    public FreshWrapperSupplier(int i) {
    }
}
