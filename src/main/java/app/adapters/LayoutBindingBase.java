/*
 * Implements z7_2.a_2 by passing the given Bundle to the static pl.a and returning the z7_2 it
 * produces.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.pl;

public final class LayoutBindingBase implements com.naver.ads.internal.video.z7_2.a_2 {
    public LayoutBindingBase() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return pl.a(bundle);
    }

    public LayoutBindingBase(int i) {
    }
}
