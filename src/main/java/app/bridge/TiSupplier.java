package app.bridge;

import functions.Action2;

import com.inmobi.media.ti_2;

/**
 * Recomputes ti_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class TiSupplier implements Action2 {
    public TiSupplier() {}

    @Override
    public final Object invoke() {
        return ti_2.a();
    }

    public TiSupplier(int i) {}
}
