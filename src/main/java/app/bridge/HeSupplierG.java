package app.bridge;

import functions.Action2;

import com.inmobi.media.He_2;

/**
 * Recomputes He_2.g() on each invoke; the int constructor ignores its argument.
 */
public final class HeSupplierG implements Action2 {
    public HeSupplierG() {}

    @Override
    public final Object invoke() {
        return He_2.g();
    }

    public HeSupplierG(int i) {}
}
