/*
 * Exposes the static call yb_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.yb_2;

public final class YbSupplier implements Function0 {
    public YbSupplier() {}

    @Override
    public final Object invoke() {
        return yb_2.a();
    }

    public YbSupplier(int i) {}
}
