/*
 * Casts its argument to Map.Entry and returns Se_2.a of it. Arguments that are not entries throw
 * ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Se_2;

import java.util.Map;

public final class SeEntryConverter implements Function1 {
    public SeEntryConverter() {}

    @Override
    public final Object invoke(Object entry) {
        return Se_2.a((Map.Entry) entry);
    }

    public SeEntryConverter(int i) {}
}
