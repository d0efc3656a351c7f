/*
 * Exposes the static call ci_2.y() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.ci_2;

public final class CiYSupplier implements Function0 {
    public CiYSupplier() {}

    @Override
    public final Object invoke() {
        return ci_2.y();
    }

    public CiYSupplier(int i) {}
}
