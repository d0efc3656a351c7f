/*
 * Casts its argument to I2_2 and returns w3_2.a of it. Other types throw ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.w3_2;

public final class W3Converter implements Function1 {
    public W3Converter() {}

    @Override
    public final Object invoke(Object value) {
        return w3_2.a((com.inmobi.media.I2_2) value);
    }

    public W3Converter(int i) {}
}
