/*
 * Exposes the static call w3_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.w3_2;

public final class W3BSupplier implements Function0 {
    public W3BSupplier() {}

    @Override
    public final Object invoke() {
        return w3_2.b();
    }

    public W3BSupplier(int i) {}
}
