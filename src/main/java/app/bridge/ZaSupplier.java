package app.bridge;

import functions.Action2;

import com.inmobi.media.za_2;

/**
 * Recomputes za_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class ZaSupplier implements Action2 {
    public ZaSupplier() {}

    @Override
    public final Object invoke() {
        return za_2.a();
    }

    public ZaSupplier(int i) {}
}
