/*
 * Exposes the static call K2_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

public final class K2BSupplier implements Function0 {
    public K2BSupplier() {}

    @Override
    public final Object invoke() {
        return com.inmobi.media.K2_2.b();
    }

    public K2BSupplier(int i) {}
}
