/*
 * Casts its single argument to ki_2 and returns ci_2.b of it, acting as a Kotlin Function1.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.ci_2;
import com.inmobi.media.ki_2;

public final class CiKiBConverter implements Function1 {
    public CiKiBConverter() {}

    @Override
    public final Object invoke(Object value) {
        return ci_2.b((ki_2) value);
    }

    public CiKiBConverter(int i) {}
}
