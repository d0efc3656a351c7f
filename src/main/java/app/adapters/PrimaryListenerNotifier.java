/*
 * Implements fc_2 by casting each object to ug_2.a_2 and calling its a method; the sibling
 * notifiers call b and c.
 */
package app.adapters;

import com.naver.ads.internal.video.fc_2;
import com.naver.ads.internal.video.ug_2;

public final class PrimaryListenerNotifier implements fc_2 {
    public PrimaryListenerNotifier() {
    }

    @Override
    public final void a(Object obj) {
        ((ug_2.a_2) obj).a();
    }

    public PrimaryListenerNotifier(int i) {
    }
}
