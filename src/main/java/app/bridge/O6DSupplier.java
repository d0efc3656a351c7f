/*
 * Exposes the static call o6_2.d() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.o6_2;

public final class O6DSupplier implements Function0 {
    public O6DSupplier() {}

    @Override
    public final Object invoke() {
        return o6_2.d();
    }

    public O6DSupplier(int i) {}
}
