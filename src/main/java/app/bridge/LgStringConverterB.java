/*
 * Casts its argument to String and returns Lg_2.b of it, acting as a Kotlin Function1.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Lg_2;

public final class LgStringConverterB implements Function1 {
    public LgStringConverterB() {}

    @Override
    public final Object invoke(Object text) {
        return Lg_2.b((String) text);
    }

    public LgStringConverterB(int i) {}
}
