/*
 * Exposes the static call zc_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.zc_2;

public final class ZcBSupplier implements Function0 {
    public ZcBSupplier() {}

    @Override
    public final Object invoke() {
        return zc_2.b();
    }

    public ZcBSupplier(int i) {}
}
