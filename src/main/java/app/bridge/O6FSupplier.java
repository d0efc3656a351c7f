package app.bridge;

import functions.Action2;

import com.inmobi.media.o6_2;

/**
 * Recomputes o6_2.f() on each invoke; the int constructor ignores its argument.
 */
public final class O6FSupplier implements Action2 {
    public O6FSupplier() {}

    @Override
    public final Object invoke() {
        return o6_2.f();
    }

    public O6FSupplier(int i) {}
}
