/*
 * Casts its argument to String and returns Lg_2.a of it, acting as a Kotlin Function1.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Lg_2;

public final class LgStringConverterA implements Function1 {
    public LgStringConverterA() {}

    @Override
    public final Object invoke(Object text) {
        return Lg_2.a((String) text);
    }

    public LgStringConverterA(int i) {}
}
