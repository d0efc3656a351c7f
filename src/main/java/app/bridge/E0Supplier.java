package app.bridge;

import functions.Action2;

/**
 * Recomputes E0_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class E0Supplier implements Action2 {
    public E0Supplier() {}

    @Override
    public final Object invoke() {
        return com.inmobi.media.E0_2.a();
    }

    public E0Supplier(int i) {}
}
