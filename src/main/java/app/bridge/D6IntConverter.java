/*
 * Unboxes an Integer argument and returns d6_2.a of it. A null argument throws
 * NullPointerException during unboxing.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class D6IntConverter implements Function1 {
    public D6IntConverter() {}

    @Override
    public final Object invoke(Object value) {
        return com.inmobi.media.d6_2.a(((Integer) value).intValue());
    }

    public D6IntConverter(int i) {}
}
