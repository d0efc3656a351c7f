package app.bridge;

import functions.Action2;

import com.inmobi.media.Qi_2;

/**
 * Recomputes Qi_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class QiSupplier implements Action2 {
    public QiSupplier() {}

    @Override
    public final Object invoke() {
        return Qi_2.a();
    }

    public QiSupplier(int i) {}
}
