/*
 * Scores an object for iw.g_2 by casting it to fw and returning iw.b of it; a non-fw argument
 * throws ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.fw;
import com.naver.ads.internal.video.iw;

public final class AlternateCandidateScorer implements iw.g_2 {
    public AlternateCandidateScorer() {
    }

    @Override
    public final int a(Object obj) {
        return iw.b((fw) obj);
    }

    public AlternateCandidateScorer(int i) {
    }
}
