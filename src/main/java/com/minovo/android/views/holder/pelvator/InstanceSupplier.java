/*
 * Kotlin no-argument function object whose invoke runs LpVideoHolder.onEmptyAction and returns
 * Unit; the int constructor argument is ignored.
 */
package com.minovo.android.views.holder.pelvator;

public final class InstanceSupplier implements kotlin.jvm.functions.Function0 {
    public InstanceSupplier() {
    }

    @Override
    public final Object invoke() {
        LpVideoHolder.onEmptyAction();
        return kotlin.Unit.INSTANCE;
    }

    public InstanceSupplier(int i) {
    }
}
