/*
 * Exposes the static call Og_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Og_2;

public final class OgSupplier implements Function0 {
    public OgSupplier() {}

    @Override
    public final Object invoke() {
        return Og_2.a();
    }

    public OgSupplier(int i) {}
}
