/*
 * Maps a String through gx.h for the rn function interface; non-String arguments fail with
 * ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.gx;
import com.naver.ads.internal.video.rn;

public final class TextMapper implements rn {
    public TextMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return gx.h((String) obj);
    }

    public TextMapper(int i) {
    }
}
