/*
 * Exposes the static call He_2.g() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierG implements Function0 {
    public HeSupplierG() {}

    @Override
    public final Object invoke() {
        return He_2.g();
    }

    public HeSupplierG(int i) {}
}
