/*
 * Tests a String with gq.a for the o20 predicate; a non-String argument throws ClassCastException
 * at the cast.
 */
package app.adapters;

import com.naver.ads.internal.video.gq;
import com.naver.ads.internal.video.o20;

public final class TextFilter implements o20 {
    public TextFilter() {
    }

    @Override
    public final boolean apply(Object obj) {
        return gq.a((String) obj);
    }

    public TextFilter(int i) {
    }
}
