/*
 * Exposes the static call h9_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.h9_2;

public final class H9Supplier implements Function0 {
    public H9Supplier() {}

    @Override
    public final Object invoke() {
        return h9_2.a();
    }

    public H9Supplier(int i) {}
}
