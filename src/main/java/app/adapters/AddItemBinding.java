/*
 * Implements z7_2.a_2 by passing the given Bundle to uf_2.a and returning whatever z7_2 it builds;
 * both constructors do nothing.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.uf_2;

public final class AddItemBinding implements com.naver.ads.internal.video.z7_2.a_2 {
    public AddItemBinding() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return uf_2.a(bundle);
    }

    public AddItemBinding(int i) {
    }
}
