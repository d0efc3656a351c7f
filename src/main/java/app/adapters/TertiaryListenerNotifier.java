/*
 * Implements fc_2 by casting each object to ug_2.a_2 and calling its c method; a non-matching type
 * throws ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.fc_2;
import com.naver.ads.internal.video.ug_2;

public final class TertiaryListenerNotifier implements fc_2 {
    public TertiaryListenerNotifier() {
    }

    @Override
    public final void a(Object obj) {
        ((ug_2.a_2) obj).c();
    }

    public TertiaryListenerNotifier(int i) {
    }
}
