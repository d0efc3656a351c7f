/*
 * Receives an lx value through the px callback and hands it to the static jg_2.a; nothing is
 * stored here.
 */
package app.adapters;

import com.naver.ads.internal.video.jg_2;
import com.naver.ads.internal.video.lx;
import com.naver.ads.internal.video.px;

public final class ResultCallback implements px {
    public ResultCallback() {
    }

    @Override
    public final void a(lx value) {
        jg_2.a(value);
    }

    public ResultCallback(int i) {
    }
}
