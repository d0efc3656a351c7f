package app.bridge;

import functions.Action2;

import com.inmobi.media.o6_2;

/**
 * Recomputes o6_2.c() on each invoke; the int constructor ignores its argument.
 */
public final class O6CSupplier implements Action2 {
    public O6CSupplier() {}

    @Override
    public final Object invoke() {
        return o6_2.c();
    }

    public O6CSupplier(int i) {}
}
