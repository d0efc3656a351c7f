package app.bridge;

import functions.Action2;

import com.inmobi.media.vh_2;

/**
 * Recomputes vh_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class VhSupplier implements Action2 {
    public VhSupplier() {}

    @Override
    public final Object invoke() {
        return vh_2.a();
    }

    public VhSupplier(int i) {}
}
