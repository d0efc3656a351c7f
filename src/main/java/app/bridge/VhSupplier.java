/*
 * Exposes the static call vh_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.vh_2;

public final class VhSupplier implements Function0 {
    public VhSupplier() {}

    @Override
    public final Object invoke() {
        return vh_2.a();
    }

    public VhSupplier(int i) {}
}
