/*
 * Exposes the static call He_2.i() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierI implements Function0 {
    public HeSupplierI() {}

    @Override
    public final Object invoke() {
        return He_2.i();
    }

    public HeSupplierI(int i) {}
}
