package app.ads;

import ad.view.Predicate2;

/**
 * Test that delegates entirely to the static isActive check on the session type.
 */
public final class AdValidityPredicate
implements Predicate2<com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession> {
    @Override
    public final boolean test(com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession session) {
        return com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession.isActive(session);
    }
}
