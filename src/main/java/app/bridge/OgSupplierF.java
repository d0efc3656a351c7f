package app.bridge;

import functions.Action2;

import com.inmobi.media.Og_2;

/**
 * Calls Og_2.f(), not a; the int constructor ignores its argument.
 */
public final class OgSupplierF implements Action2 {
    public OgSupplierF() {}

    @Override
    public final Object invoke() {
        return Og_2.f();
    }

    public OgSupplierF(int i) {}
}
