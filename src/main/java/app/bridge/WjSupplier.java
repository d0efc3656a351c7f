package app.bridge;

import functions.Action2;

import com.inmobi.media.Wj_2;

/**
 * Calls Wj_2.c(), not a; the int constructor ignores its argument.
 */
public final class WjSupplier implements Action2 {
    public WjSupplier() {}

    @Override
    public final Object invoke() {
        return Wj_2.c();
    }

    public WjSupplier(int i) {}
}
