/*
 * Exposes the static call j4_2.a() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.j4_2;

public final class J4Supplier implements Function0 {
    public J4Supplier() {}

    @Override
    public final Object invoke() {
        return j4_2.a();
    }

    public J4Supplier(int i) {}
}
