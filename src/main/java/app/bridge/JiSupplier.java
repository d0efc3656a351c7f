package app.bridge;

import functions.Action2;

import com.inmobi.media.Ji_2;

/**
 * Recomputes Ji_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class JiSupplier implements Action2 {
    public JiSupplier() {}

    @Override
    public final Object invoke() {
        return Ji_2.a();
    }

    public JiSupplier(int i) {}
}
