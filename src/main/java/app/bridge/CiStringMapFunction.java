/*
 * Bridges a Kotlin Function2 to ci_2.a. The first argument is cast to String and the second to
 * Map.
 */
package app.bridge;

import kotlin.jvm.functions.Function2;

import com.inmobi.media.ci_2;

import java.util.Map;

public final class CiStringMapFunction implements Function2 {
    public CiStringMapFunction() {}

    @Override
    public final Object invoke(Object key, Object map) {
        return ci_2.a((String) key, (Map) map);
    }

    public CiStringMapFunction(int i) {}
}
