/*
 * Returns x5_2.A() as a Kotlin Function0. A() is a separate method from the lowercase x5_2.a().
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.x5_2;

public final class X5ASupplierB implements Function0 {
    public X5ASupplierB() {}

    @Override
    public final Object invoke() {
        return x5_2.A();
    }

    public X5ASupplierB(int i) {}
}
