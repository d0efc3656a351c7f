/*
 * Exposes the static call Vg_2.c() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Vg_2;

public final class VgSupplier implements Function0 {
    public VgSupplier() {}

    @Override
    public final Object invoke() {
        return Vg_2.c();
    }

    public VgSupplier(int i) {}
}
