/*
 * Scores an object for iw.g_2 by casting it to fw and returning iw.a of it, where the alternate
 * scorer uses iw.b.
 */
package app.adapters;

import com.naver.ads.internal.video.fw;
import com.naver.ads.internal.video.iw;

public final class CandidateScorer implements iw.g_2 {
    public CandidateScorer() {
    }

    @Override
    public final int a(Object obj) {
        return iw.a((fw) obj);
    }

    public CandidateScorer(int i) {
    }
}
