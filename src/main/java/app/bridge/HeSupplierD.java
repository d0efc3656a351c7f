package app.bridge;

import functions.Action2;

import com.inmobi.media.He_2;

/**
 * Recomputes He_2.d() on each invoke; the int constructor ignores its argument.
 */
public final class HeSupplierD implements Action2 {
    public HeSupplierD() {}

    @Override
    public final Object invoke() {
        return He_2.d();
    }

    public HeSupplierD(int i) {}
}
