/*
 * Meets ga_2.a_2 by passing all six arguments unchanged and in the same order to the static tw.a,
 * returning the ga_2 it gives back; the class adds no checks or state, and the int constructor
 * ignores its argument.
 */
package app.adapters;

public final class TwFactory implements com.naver.ads.internal.video.ga_2.a_2 {
    public TwFactory() {}

    @Override
    public final com.naver.ads.internal.video.ga_2 a(
            int trackId,
            com.naver.ads.internal.video.pl pl,
            boolean flag,
            java.util.List list,
            com.naver.ads.internal.video.cc0 cc,
            com.naver.ads.internal.video.h20 h20
    ) {
        return com.naver.ads.internal.video.tw.a(trackId, pl, flag, list, cc, h20);
    }

    public TwFactory(int i) {}
}
