package app.bridge;

import functions.Action2;

import com.inmobi.media.x5_2;

/**
 * Calls uppercase x5_2.B(), distinct from x5_2.b() used by X5BSupplier.
 */
public final class X5BSupplierC implements Action2 {
    public X5BSupplierC() {}

    @Override
    public final Object invoke() {
        return x5_2.B();
    }

    public X5BSupplierC(int i) {}
}
