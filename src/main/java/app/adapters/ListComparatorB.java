/*
 * Raw Comparator that casts both arguments to List and returns the nested lf_2.b_2.a result;
 * non-List arguments throw ClassCastException at compare time.
 */
package app.adapters;

public final class ListComparatorB implements java.util.Comparator {
    public ListComparatorB() {}

    @Override
    public final int compare(java.lang.Object a, java.lang.Object b) {
        return com.naver.ads.internal.video.lf_2.b_2.a((java.util.List) a, (java.util.List) b);
    }

    public ListComparatorB(int i) {}
}
