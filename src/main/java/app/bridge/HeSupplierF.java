/*
 * Exposes the static call He_2.f() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierF implements Function0 {
    public HeSupplierF() {}

    @Override
    public final Object invoke() {
        return He_2.f();
    }

    public HeSupplierF(int i) {}
}
