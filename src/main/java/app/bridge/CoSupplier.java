/*
 * Exposes the static call Co.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Co;

public final class CoSupplier implements Function0 {
    public CoSupplier() {}

    @Override
    public final Object invoke() {
        return Co.a();
    }

    public CoSupplier(int i) {}
}
