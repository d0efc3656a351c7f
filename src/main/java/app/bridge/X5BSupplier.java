/*
 * Exposes the static call x5_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.x5_2;

public final class X5BSupplier implements Function0 {
    public X5BSupplier() {}

    @Override
    public final Object invoke() {
        return x5_2.b();
    }

    public X5BSupplier(int i) {}
}
