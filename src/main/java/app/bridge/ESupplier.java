/*
 * Exposes the static call e_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.e_2;

public final class ESupplier implements Function0 {
    public ESupplier() {}

    @Override
    public final Object invoke() {
        return e_2.a();
    }

    public ESupplier(int i) {}
}
