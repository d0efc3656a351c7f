/*
 * Exposes the static call za_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.za_2;

public final class ZaSupplier implements Function0 {
    public ZaSupplier() {}

    @Override
    public final Object invoke() {
        return za_2.a();
    }

    public ZaSupplier(int i) {}
}
