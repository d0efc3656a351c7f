/*
 * Maps a Collection argument through rr.a, passed as an Iterable; a non-Collection argument throws
 * ClassCastException at the cast.
 */
package app.adapters;

import com.naver.ads.internal.video.rn;
import com.naver.ads.internal.video.rr;

import java.util.Collection;

public final class CollectionMapper implements rn {
    public CollectionMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return rr.a((Iterable) (Collection) obj);
    }

    public CollectionMapper(int i) {
    }
}
