/*
 * Maps a bd_2 argument through hx.a for the rn function interface; a non-bd_2 argument throws
 * ClassCastException at the cast.
 */
package app.adapters;

import com.naver.ads.internal.video.bd_2;
import com.naver.ads.internal.video.hx;
import com.naver.ads.internal.video.rn;

public final class SupertopContentsBinding implements rn {
    public SupertopContentsBinding() {
    }

    @Override
    public final Object apply(Object obj) {
        return hx.a((bd_2) obj);
    }

    public SupertopContentsBinding(int i) {
    }
}
