/*
 * Exposes the static call zc_2.d() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.zc_2;

public final class ZcDSupplier implements Function0 {
    public ZcDSupplier() {}

    @Override
    public final Object invoke() {
        return zc_2.d();
    }

    public ZcDSupplier(int i) {}
}
