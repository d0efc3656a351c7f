/*
 * Passes a JSONObject argument to ci_2.a as a Kotlin Function1. Any other argument type throws
 * ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.ci_2;

import org.json.JSONObject;

public final class CiJsonConverter implements Function1 {
    public CiJsonConverter() {}

    @Override
    public final Object invoke(Object json) {
        return ci_2.a((JSONObject) json);
    }

    public CiJsonConverter(int i) {}
}
