/*
 * Casts its argument to ci_2 and returns r7_2.a of it. Arguments of other types throw
 * ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.ci_2;
import com.inmobi.media.r7_2;

public final class R7Converter implements Function1 {
    public R7Converter() {}

    @Override
    public final Object invoke(Object value) {
        return r7_2.a((ci_2) value);
    }

    public R7Converter(int i) {}
}
