/*
 * Exposes the static call E0_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

public final class E0SupplierB implements Function0 {
    public E0SupplierB() {}

    @Override
    public final Object invoke() {
        return com.inmobi.media.E0_2.b();
    }

    public E0SupplierB(int i) {}
}
