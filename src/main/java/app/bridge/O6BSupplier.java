package app.bridge;

import functions.Action2;

import com.inmobi.media.o6_2;

/**
 * Recomputes o6_2.b() on each invoke; the int constructor ignores its argument.
 */
public final class O6BSupplier implements Action2 {
    public O6BSupplier() {}

    @Override
    public final Object invoke() {
        return o6_2.b();
    }

    public O6BSupplier(int i) {}
}
