/*
 * Exposes the static call He_2.e() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierE implements Function0 {
    public HeSupplierE() {}

    @Override
    public final Object invoke() {
        return He_2.e();
    }

    public HeSupplierE(int i) {}
}
