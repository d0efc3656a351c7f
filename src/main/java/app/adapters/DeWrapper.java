/*
 * Casts each input to ta_2 and wraps it in a new de_2, so every apply call returns a separate de_2
 * instance.
 */
package app.adapters;

public final class DeWrapper implements com.naver.ads.internal.video.rn {
    public DeWrapper() {}

    @Override
    public final java.lang.Object apply(java.lang.Object impl) {
        return new com.naver.ads.internal.video.de_2((com.naver.ads.internal.video.ta_2) impl);
    }

    public DeWrapper(int i) {}
}
