/*
 * Casts each candidate to oa_2.a_2 and returns its h() flag as the o20 result; other types throw
 * ClassCastException.
 */
package app.adapters;

public final class Oa2Predicate implements com.naver.ads.internal.video.o20 {
    public Oa2Predicate() {}

    @Override
    public final boolean apply(java.lang.Object candidate) {
        return ((com.naver.ads.internal.video.oa_2.a_2) candidate).h();
    }

    public Oa2Predicate(int i) {}
}
