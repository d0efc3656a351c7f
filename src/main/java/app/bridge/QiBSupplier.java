/*
 * Exposes the static call Qi_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Qi_2;

public final class QiBSupplier implements Function0 {
    public QiBSupplier() {}

    @Override
    public final Object invoke() {
        return Qi_2.b();
    }

    public QiBSupplier(int i) {}
}
