/*
 * Implements wj_2 by returning the sj_2 array from ol.f on every call to a, holding no state.
 */
package app.adapters;

import com.naver.ads.internal.video.ol;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class SearchRankItemBindingBase implements wj_2 {
    public SearchRankItemBindingBase() {
    }

    @Override
    public final sj_2[] a() {
        return ol.f();
    }

    public SearchRankItemBindingBase(int i) {
    }
}
