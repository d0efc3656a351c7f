/*
 * Casts its argument to I2_2 and returns Jh_2.a of it. Other types throw ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Jh_2;

public final class JhConverter implements Function1 {
    public JhConverter() {}

    @Override
    public final Object invoke(Object value) {
        return Jh_2.a((com.inmobi.media.I2_2) value);
    }

    public JhConverter(int i) {}
}
