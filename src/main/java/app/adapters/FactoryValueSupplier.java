/*
 * Implements the ka0 supplier by returning whatever hf_2.b gives on each get call; nothing is
 * cached in this class.
 */
package app.adapters;

import com.naver.ads.internal.video.hf_2;
import com.naver.ads.internal.video.ka0;

public final class FactoryValueSupplier implements ka0 {
    public FactoryValueSupplier() {
    }

    @Override
    public final Object get() {
        return hf_2.b();
    }

    public FactoryValueSupplier(int i) {
    }
}
