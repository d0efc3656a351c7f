package app.ads;

import ad.view.Predicate2;

/**
 * Test that delegates entirely to the static r check on the session type.
 */
public final class AdValidityPredicate
implements Predicate2<com.naver.gfpsdk.z_2.b_2> {
    @Override
    public final boolean test(com.naver.gfpsdk.z_2.b_2 session) {
        return com.naver.gfpsdk.z_2.b_2.r(session);
    }
}
