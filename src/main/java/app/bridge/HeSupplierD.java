/*
 * Exposes the static call He_2.d() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierD implements Function0 {
    public HeSupplierD() {}

    @Override
    public final Object invoke() {
        return He_2.d();
    }

    public HeSupplierD(int i) {}
}
