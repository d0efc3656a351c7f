/*
 * Raw Comparator that casts both arguments to List and takes its order from the nested lf_2.h_2.a;
 * any other argument type throws ClassCastException.
 */
package app.adapters;

public final class ListComparatorH implements java.util.Comparator {
    public ListComparatorH() {}

    @Override
    public final int compare(java.lang.Object a, java.lang.Object b) {
        return com.naver.ads.internal.video.lf_2.h_2.a((java.util.List) a, (java.util.List) b);
    }

    public ListComparatorH(int i) {}
}
