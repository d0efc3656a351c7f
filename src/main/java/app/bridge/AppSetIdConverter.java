/*
 * Adapts B1_2.a into a Kotlin Function1 over AppSetIdInfo. An argument of any other type fails the
 * cast with ClassCastException.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.B1_2;

public final class AppSetIdConverter implements Function1 {
    public AppSetIdConverter() {}

    @Override
    public final Object invoke(Object info) {
        return B1_2.a((AppSetIdInfo) info);
    }

    public AppSetIdConverter(int i) {}
}
