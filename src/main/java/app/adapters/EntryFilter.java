/*
 * Tests a Map.Entry with ze_2.c_2.a for the o20 predicate interface; an argument of any other type
 * throws ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.o20;
import com.naver.ads.internal.video.ze_2;

import java.util.Map;

public final class EntryFilter implements o20 {
    public EntryFilter() {
    }

    @Override
    public final boolean apply(Object obj) {
        return ze_2.c_2.a((Map.Entry) obj);
    }

    public EntryFilter(int i) {
    }
}
