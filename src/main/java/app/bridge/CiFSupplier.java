package app.bridge;

import functions.Action2;

import com.inmobi.media.ci_2;

/**
 * Recomputes ci_2.f() on each invoke; the int constructor ignores its argument.
 */
public final class CiFSupplier implements Action2 {
    public CiFSupplier() {}

    @Override
    public final Object invoke() {
        return ci_2.f();
    }

    public CiFSupplier(int i) {}
}
