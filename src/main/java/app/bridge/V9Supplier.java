/*
 * Exposes the static call v9_2.b() as a Kotlin Function0 that returns its result unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.v9_2;

public final class V9Supplier implements Function0 {
    public V9Supplier() {}

    @Override
    public final Object invoke() {
        return v9_2.b();
    }

    public V9Supplier(int i) {}
}
