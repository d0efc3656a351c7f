package app.ads;

import ad.view.Predicate2;

/**
 * Passes each session to z_2.n and returns its answer unchanged.
 */
public final class NativeAdValidityFilter implements Predicate2<com.naver.gfpsdk.z_2.b_2> {
    @Override
    public final boolean test(com.naver.gfpsdk.z_2.b_2 session) {
        return com.naver.gfpsdk.z_2.n(session);
    }
}
