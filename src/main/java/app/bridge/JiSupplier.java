/*
 * Exposes the static call Ji_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Ji_2;

public final class JiSupplier implements Function0 {
    public JiSupplier() {}

    @Override
    public final Object invoke() {
        return Ji_2.a();
    }

    public JiSupplier(int i) {}
}
