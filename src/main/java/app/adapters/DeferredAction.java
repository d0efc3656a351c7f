/*
 * Implements jc0.a_2 so that each call to b runs the static jg_2.d, with no state held here.
 */
package app.adapters;

import com.naver.ads.internal.video.jc0;
import com.naver.ads.internal.video.jg_2;

public final class DeferredAction implements jc0.a_2 {
    public DeferredAction() {
    }

    @Override
    public final void b() {
        jg_2.d();
    }

    public DeferredAction(int i) {
    }
}
