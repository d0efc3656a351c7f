/*
 * Exposes the static call n6_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.n6_2;

public final class N6Supplier implements Function0 {
    public N6Supplier() {}

    @Override
    public final Object invoke() {
        return n6_2.a();
    }

    public N6Supplier(int i) {}
}
