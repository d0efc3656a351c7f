/*
 * Meets ej_2.g_2 by passing the UUID to the static pn.c and returning the ej_2 it produces, with
 * no checks or state here.
 */
package app.adapters;

import java.util.UUID;

public final class UuidDrmFactory implements com.naver.ads.internal.video.ej_2.g_2 {
    public UuidDrmFactory() {}

    @Override
    public final com.naver.ads.internal.video.ej_2 a(UUID uuid) {
        return com.naver.ads.internal.video.pn.c(uuid);
    }

    public UuidDrmFactory(int i) {}
}
