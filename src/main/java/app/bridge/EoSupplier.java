/*
 * Exposes the static call Eo.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Eo;

public final class EoSupplier implements Function0 {
    public EoSupplier() {}

    @Override
    public final Object invoke() {
        return Eo.a();
    }

    public EoSupplier(int i) {}
}
