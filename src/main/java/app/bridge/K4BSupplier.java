/*
 * Exposes the static call K4_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

public final class K4BSupplier implements Function0 {
    public K4BSupplier() {}

    @Override
    public final Object invoke() {
        return com.inmobi.media.K4_2.b();
    }

    public K4BSupplier(int i) {}
}
