/*
 * Exposes the static call ci_2.A() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.ci_2;

public final class CiSupplier implements Function0 {
    public CiSupplier() {}

    @Override
    public final Object invoke() {
        return ci_2.A();
    }

    public CiSupplier(int i) {}
}
