/*
 * Exposes the static call Oj_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Oj_2;

public final class OjSupplier implements Function0 {
    public OjSupplier() {}

    @Override
    public final Object invoke() {
        return Oj_2.a();
    }

    public OjSupplier(int i) {}
}
