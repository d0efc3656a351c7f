/*
 * Casts its argument to Wg_2 and returns Vg_2.a of it. Arguments of other types throw
 * ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Vg_2;
import com.inmobi.media.Wg_2;

public final class VgConverter implements Function1 {
    public VgConverter() {}

    @Override
    public final Object invoke(Object value) {
        return Vg_2.a((Wg_2) value);
    }

    public VgConverter(int i) {}
}
