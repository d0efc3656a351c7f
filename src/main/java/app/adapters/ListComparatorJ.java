/*
 * Raw Comparator that casts both arguments to List and returns lf_2.j_2.a's result; it has no
 * state, so one instance can be reused.
 */
package app.adapters;

public final class ListComparatorJ implements java.util.Comparator {
    public ListComparatorJ() {}

    @Override
    public final int compare(java.lang.Object a, java.lang.Object b) {
        return com.naver.ads.internal.video.lf_2.j_2.a((java.util.List) a, (java.util.List) b);
    }

    public ListComparatorJ(int i) {}
}
