/*
 * Implements hu.a_2 by casting each invoked object to g20.g_2 and passing it to hj_2.c; other
 * types throw ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.g20;
import com.naver.ads.internal.video.hj_2;
import com.naver.ads.internal.video.hu;

public final class ListenerEventInvoker implements hu.a_2 {
    public ListenerEventInvoker() {
    }

    @Override
    public final void invoke(Object obj) {
        hj_2.c((g20.g_2) obj);
    }

    public ListenerEventInvoker(int i) {
    }
}
