package app.bridge;

import functions.Action2;

import com.inmobi.media.zc_2;

/**
 * Recomputes zc_2.d() on each invoke; the int constructor ignores its argument.
 */
public final class ZcDSupplier implements Action2 {
    public ZcDSupplier() {}

    @Override
    public final Object invoke() {
        return zc_2.d();
    }

    public ZcDSupplier(int i) {}
}
