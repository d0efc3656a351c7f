/*
 * Implements fc_2 by casting each object to ug_2.a_2 and calling its b method; a non-matching type
 * throws ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.fc_2;
import com.naver.ads.internal.video.ug_2;

public final class SecondaryListenerNotifier implements fc_2 {
    public SecondaryListenerNotifier() {
    }

    @Override
    public final void a(Object obj) {
        ((ug_2.a_2) obj).b();
    }

    public SecondaryListenerNotifier(int i) {
    }
}
