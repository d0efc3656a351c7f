package app.bridge;

import functions.Action2;

import com.inmobi.media.He_2;

/**
 * Recomputes He_2.b() on each invoke; the int constructor ignores its argument.
 */
public final class HeSupplierB implements Action2 {
    public HeSupplierB() {}

    @Override
    public final Object invoke() {
        return He_2.b();
    }

    public HeSupplierB(int i) {}
}
