/*
 * Implements hu.b_2 by casting the controller to l4_2 and passing it, together with the il value,
 * to the static de_2.a; a controller that is not an l4_2 throws ClassCastException before de_2.a
 * runs.
 */
package app.adapters;

import com.naver.ads.internal.video.de_2;
import com.naver.ads.internal.video.il;
import com.naver.ads.internal.video.l4_2;

public final class DeConsumer implements com.naver.ads.internal.video.hu.b_2 {
    public DeConsumer() {}

    @Override
    public final void a(Object controller, il browseError) {
        de_2.a((l4_2) controller, browseError);
    }

    public DeConsumer(int i) {}
}
