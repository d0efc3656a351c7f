/*
 * Meets op by passing the Uri and the other six arguments unchanged, in the same order, to the
 * static vw.a and returning its rp; no state is kept between calls.
 */
package app.adapters;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class UriExtractorFactory implements com.naver.ads.internal.video.op {
    public UriExtractorFactory() {}

    @Override
    public final com.naver.ads.internal.video.rp a(
            android.net.Uri uri,
            com.naver.ads.internal.video.pl pl,
            List list,
            com.naver.ads.internal.video.ob0 ob0,
            Map map,
            com.naver.ads.internal.video.tj_2 tj,
            com.naver.ads.internal.video.h20 h20
    ) throws IOException {
        // The throws clause lets an IOException from vw.a reach the caller unwrapped, so callers
        // must handle it or declare it.
        return com.naver.ads.internal.video.vw.a(uri, pl, list, ob0, map, tj, h20);
    }

    public UriExtractorFactory(int i) {}
}
