/*
 * Implements yp.a_2 by constructing a new ye_2 from the mp, qu and xp arguments, passed in that
 * same order, so every call returns a fresh instance.
 */
package app.adapters;

import com.naver.ads.internal.video.mp;
import com.naver.ads.internal.video.qu;
import com.naver.ads.internal.video.xp;
import com.naver.ads.internal.video.ye_2;
import com.naver.ads.internal.video.yp;

public final class DefaultInstanceFactory implements yp.a_2 {
    public DefaultInstanceFactory() {
    }

    @Override
    public final yp a(mp first, qu second, xp third) {
        return new ye_2(first, second, third);
    }

    public DefaultInstanceFactory(int i) {
    }
}
