package app.ads;

import ad.view.Transformer2;

/**
 * Maps a session to the id of its f0 field. f0 must be non-null.
 */
public final class AdIdFunction
implements Transformer2<com.naver.gfpsdk.z_2.b_2, String> {
    @Override
    public final String apply(com.naver.gfpsdk.z_2.b_2 session) {
        return session.f0.getId();
    }
}
