/*
 * Maps a bd_2 argument through hx.b for the rn function interface; the contents mapper using hx.a
 * is its counterpart.
 */
package app.adapters;

import com.naver.ads.internal.video.bd_2;
import com.naver.ads.internal.video.hx;
import com.naver.ads.internal.video.rn;

public final class SecondaryContentsMapper implements rn {
    public SecondaryContentsMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return hx.b((bd_2) obj);
    }

    public SecondaryContentsMapper(int i) {
    }
}
