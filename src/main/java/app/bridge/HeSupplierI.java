package app.bridge;

import functions.Action2;

import com.inmobi.media.He_2;

/**
 * Recomputes He_2.i() on each invoke; the int constructor ignores its argument.
 */
public final class HeSupplierI implements Action2 {
    public HeSupplierI() {}

    @Override
    public final Object invoke() {
        return He_2.i();
    }

    public HeSupplierI(int i) {}
}
