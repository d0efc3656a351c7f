/*
 * Exposes the static call E0_2.a() as a Kotlin Function0, returning its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

public final class E0Supplier implements Function0 {
    public E0Supplier() {}

    @Override
    public final Object invoke() {
        return com.inmobi.media.E0_2.a();
    }

    public E0Supplier(int i) {}
}
