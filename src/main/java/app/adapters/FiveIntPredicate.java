/*
 * Meets oq.a_2 by passing its five ints, in the same order, to the static dy.a and returning that
 * boolean unchanged.
 */
package app.adapters;

public final class FiveIntPredicate implements com.naver.ads.internal.video.oq.a_2 {
    public FiveIntPredicate() {}

    @Override
    public final boolean a(int a, int b, int c, int d, int e) {
        return com.naver.ads.internal.video.dy.a(a, b, c, d, e);
    }

    public FiveIntPredicate(int i) {}
}
