/*
 * Implements vg_2.b_2 by calling its static b whenever a is invoked, holding no state.
 */
package app.adapters;

import com.naver.ads.internal.video.vg_2;

public final class StaticForwarder implements vg_2.b_2 {
    public StaticForwarder() {
    }

    @Override
    public final void a() {
        vg_2.b_2.b();
    }

    public StaticForwarder(int i) {
    }
}
