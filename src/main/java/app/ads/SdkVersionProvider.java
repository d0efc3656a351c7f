/*
 * Answers the int query by returning a static call's result unchanged.
 */
package app.ads;

public final class SdkVersionProvider implements com.naver.gfpsdk.p_2.d_2 {
    @Override
    public final int D() {
        return com.naver.gfpsdk.p_2.a();
    }
}
