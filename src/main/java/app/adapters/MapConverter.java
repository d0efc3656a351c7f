/*
 * Casts each input to Map and returns the static qc0.a result for it; a non-Map input throws
 * ClassCastException.
 */
package app.adapters;

public final class MapConverter implements com.naver.ads.internal.video.rn {
    public MapConverter() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return com.naver.ads.internal.video.qc0.a((java.util.Map) obj);
    }

    public MapConverter(int i) {}
}
