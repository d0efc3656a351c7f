/*
 * Exposes the static call o6_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.o6_2;

public final class O6Supplier implements Function0 {
    public O6Supplier() {}

    @Override
    public final Object invoke() {
        return o6_2.a();
    }

    public O6Supplier(int i) {}
}
