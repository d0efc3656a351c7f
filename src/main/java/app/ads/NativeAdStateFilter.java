package app.ads;

import ad.view.Predicate2;

/**
 * Passes each session to VideoAdBreakManager.isNotFinished and returns its answer unchanged.
 */
public final class NativeAdStateFilter implements Predicate2<com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession> {
    @Override
    public final boolean test(com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession session) {
       return com.naver.gfpsdk.VideoAdBreakManager.isNotFinished(session);
    }
}
