/*
 * Exposes the static call o6_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.o6_2;

public final class O6BSupplier implements Function0 {
    public O6BSupplier() {}

    @Override
    public final Object invoke() {
        return o6_2.b();
    }

    public O6BSupplier(int i) {}
}
