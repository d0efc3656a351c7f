/*
 * Exposes the static call Og_2.f() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Og_2;

public final class OgSupplierF implements Function0 {
    public OgSupplierF() {}

    @Override
    public final Object invoke() {
        return Og_2.f();
    }

    public OgSupplierF(int i) {}
}
