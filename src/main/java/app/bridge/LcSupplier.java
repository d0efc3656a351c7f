/*
 * Exposes the static call Lc_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Lc_2;

public final class LcSupplier implements Function0 {
    public LcSupplier() {}

    @Override
    public final Object invoke() {
        return Lc_2.a();
    }

    public LcSupplier(int i) {}
}
