/*
 * Meets wj_2 by returning the sj_2 array from the static l3_2.d(); the class is stateless, and the
 * int constructor ignores its argument.
 */
package app.adapters;

import com.naver.ads.internal.video.l3_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class L3ArrayProvider implements wj_2 {
    public L3ArrayProvider() {}

    @Override
    public final sj_2[] a() {
        return l3_2.d();
    }

    public L3ArrayProvider(int i) {}
}
