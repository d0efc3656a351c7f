/*
 * Implements wj_2 by returning the sj_2 array from j4_2.h on every call to a; the class has no
 * fields.
 */
package app.adapters;

import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class ExtendedArraySupplier implements wj_2 {
    public ExtendedArraySupplier() {
    }

    @Override
    public final sj_2[] a() {
        return com.naver.ads.internal.video.j4_2.h();
    }

    public ExtendedArraySupplier(int i) {
    }
}
