package app.bridge;

import functions.Action2;

import com.inmobi.media.Lc_2;

/**
 * Recomputes Lc_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class LcSupplier implements Action2 {
    public LcSupplier() {}

    @Override
    public final Object invoke() {
        return Lc_2.a();
    }

    public LcSupplier(int i) {}
}
