/*
 * Tests a String argument with ze_2.c_2.a for the o20 predicate; any other type throws
 * ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.o20;
import com.naver.ads.internal.video.ze_2;

public final class TextKeyFilter implements o20 {
    public TextKeyFilter() {
    }

    @Override
    public final boolean apply(Object obj) {
        return ze_2.c_2.a((String) obj);
    }

    public TextKeyFilter(int i) {
    }
}
