/*
 * Exposes the static call He_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierA implements Function0 {
    public HeSupplierA() {}

    @Override
    public final Object invoke() {
        return He_2.a();
    }

    public HeSupplierA(int i) {}
}
