/*
 * Casts each input to bd_2 and returns what cd_2.a produces for it; an input of any other type
 * throws ClassCastException.
 */
package app.adapters;

public final class CdFunction implements com.naver.ads.internal.video.rn {
    public CdFunction() {}

    @Override
    public final java.lang.Object apply(java.lang.Object delegate) {
        return com.naver.ads.internal.video.cd_2.a((com.naver.ads.internal.video.bd_2) delegate);
    }

    public CdFunction(int i) {}
}
