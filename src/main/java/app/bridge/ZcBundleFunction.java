/*
 * Bridges a Kotlin Function2 to zc_2.a. The Bundle must come first and the String key second, or a
 * cast fails.
 */
package app.bridge;

import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import com.inmobi.media.zc_2;

public final class ZcBundleFunction implements Function2 {
    public ZcBundleFunction() {}

    @Override
    public final Object invoke(Object bundle, Object key) {
        return zc_2.a((Bundle) bundle, (String) key);
    }

    public ZcBundleFunction(int i) {}
}
