package app.bridge;

import functions.Action2;

import com.inmobi.media.Qi_2;

/**
 * Recomputes Qi_2.b() on each invoke; the int constructor ignores its argument.
 */
public final class QiBSupplier implements Action2 {
    public QiBSupplier() {}

    @Override
    public final Object invoke() {
        return Qi_2.b();
    }

    public QiBSupplier(int i) {}
}
