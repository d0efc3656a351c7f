/*
 * Returns x5_2.B() as a Kotlin Function0. B() is a separate method from the lowercase x5_2.b().
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.x5_2;

public final class X5BSupplierC implements Function0 {
    public X5BSupplierC() {}

    @Override
    public final Object invoke() {
        return x5_2.B();
    }

    public X5BSupplierC(int i) {}
}
