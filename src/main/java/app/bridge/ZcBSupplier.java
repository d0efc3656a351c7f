package app.bridge;

import functions.Action2;

import com.inmobi.media.zc_2;

/**
 * Recomputes zc_2.b() on each invoke; the int constructor ignores its argument.
 */
public final class ZcBSupplier implements Action2 {
    public ZcBSupplier() {}

    @Override
    public final Object invoke() {
        return zc_2.b();
    }

    public ZcBSupplier(int i) {}
}
