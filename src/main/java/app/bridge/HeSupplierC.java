/*
 * Exposes the static call He_2.c() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierC implements Function0 {
    public HeSupplierC() {}

    @Override
    public final Object invoke() {
        return He_2.c();
    }

    public HeSupplierC(int i) {}
}
