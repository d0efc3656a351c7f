package app.bridge;

import functions.Action2;

import com.inmobi.media.Oj_2;

/**
 * Recomputes Oj_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class OjSupplier implements Action2 {
    public OjSupplier() {}

    @Override
    public final Object invoke() {
        return Oj_2.a();
    }

    public OjSupplier(int i) {}
}
