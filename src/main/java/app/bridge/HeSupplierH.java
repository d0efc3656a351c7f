/*
 * Exposes the static call He_2.h() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.He_2;

public final class HeSupplierH implements Function0 {
    public HeSupplierH() {}

    @Override
    public final Object invoke() {
        return He_2.h();
    }

    public HeSupplierH(int i) {}
}
