/*
 * Casts each input to xb0 and returns the static ey.a result for it; an input of any other type
 * throws ClassCastException.
 */
package app.adapters;

public final class EyFunction implements com.naver.ads.internal.video.rn {
    public EyFunction() {}

    @Override
    public final java.lang.Object apply(java.lang.Object builder) {
        return com.naver.ads.internal.video.ey.a((com.naver.ads.internal.video.xb0) builder);
    }

    public EyFunction(int i) {}
}
