/*
 * Implements ka0 by returning p90.a on each get call; no value is cached in this class.
 */
package app.adapters;

import com.naver.ads.internal.video.ka0;
import com.naver.ads.internal.video.p90;

public final class StaticValueSupplier implements ka0 {
    public StaticValueSupplier() {
    }

    @Override
    public final Object get() {
        return p90.a();
    }

    public StaticValueSupplier(int i) {
    }
}
