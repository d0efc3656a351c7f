package app.bridge;

import functions.Action2;

import com.inmobi.media.Og_2;

/**
 * Recomputes Og_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class OgSupplier implements Action2 {
    public OgSupplier() {}

    @Override
    public final Object invoke() {
        return Og_2.a();
    }

    public OgSupplier(int i) {}
}
