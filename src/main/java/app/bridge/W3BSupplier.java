package app.bridge;

import functions.Action2;

import com.inmobi.media.w3_2;

/**
 * Recomputes w3_2.b() on each invoke; the int constructor ignores its argument.
 */
public final class W3BSupplier implements Action2 {
    public W3BSupplier() {}

    @Override
    public final Object invoke() {
        return w3_2.b();
    }

    public W3BSupplier(int i) {}
}
