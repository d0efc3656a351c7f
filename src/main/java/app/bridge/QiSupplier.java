/*
 * Exposes the static call Qi_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Qi_2;

public final class QiSupplier implements Function0 {
    public QiSupplier() {}

    @Override
    public final Object invoke() {
        return Qi_2.a();
    }

    public QiSupplier(int i) {}
}
