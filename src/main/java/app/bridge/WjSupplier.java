/*
 * Exposes the static call Wj_2.c() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Wj_2;

public final class WjSupplier implements Function0 {
    public WjSupplier() {}

    @Override
    public final Object invoke() {
        return Wj_2.c();
    }

    public WjSupplier(int i) {}
}
