package app.ads;

import ad.view.Transformer2;

/**
 * Maps a session to the id of its ad source, which must be non-null.
 */
public final class AdIdFunction
implements Transformer2<com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession, String> {
    @Override
    public final String apply(com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession session) {
        return com.naver.gfpsdk.VideoAdBreakManager.AdBreakSession.getAdSourceId(session);
    }
}
