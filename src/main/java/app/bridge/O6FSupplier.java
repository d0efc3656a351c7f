/*
 * Exposes the static call o6_2.f() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.o6_2;

public final class O6FSupplier implements Function0 {
    public O6FSupplier() {}

    @Override
    public final Object invoke() {
        return o6_2.f();
    }

    public O6FSupplier(int i) {}
}
