/*
 * Implements wj_2 by returning the sj_2 array produced by i30.d each time a is called; the class
 * holds no fields.
 */
package app.adapters;

import com.naver.ads.internal.video.i30;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class BasicArraySupplier implements wj_2 {
    public BasicArraySupplier() {
    }

    @Override
    public final sj_2[] a() {
        return i30.d();
    }

    public BasicArraySupplier(int i) {
    }
}
