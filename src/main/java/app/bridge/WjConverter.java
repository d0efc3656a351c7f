/*
 * Casts its argument to I2_2 and returns Wj_2.a of it. Other types throw ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Wj_2;

public final class WjConverter implements Function1 {
    public WjConverter() {}

    @Override
    public final Object invoke(Object value) {
        return Wj_2.a((com.inmobi.media.I2_2) value);
    }

    public WjConverter(int i) {}
}
