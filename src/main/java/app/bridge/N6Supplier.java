package app.bridge;

import functions.Action2;

import com.inmobi.media.n6_2;

/**
 * Recomputes n6_2.a() on each invoke; the int constructor ignores its argument.
 */
public final class N6Supplier implements Action2 {
    public N6Supplier() {}

    @Override
    public final Object invoke() {
        return n6_2.a();
    }

    public N6Supplier(int i) {}
}
