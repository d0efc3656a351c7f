/*
 * Exposes the static call ti_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.ti_2;

public final class TiSupplier implements Function0 {
    public TiSupplier() {}

    @Override
    public final Object invoke() {
        return ti_2.a();
    }

    public TiSupplier(int i) {}
}
