/*
 * Exposes the static call P9_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.P9_2;

public final class P9Supplier implements Function0 {
    public P9Supplier() {}

    @Override
    public final Object invoke() {
        return P9_2.b();
    }

    public P9Supplier(int i) {}
}
