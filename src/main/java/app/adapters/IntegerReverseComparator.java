/*
 * Raw Comparator that casts both arguments to Integer and returns lf_2.b's result; its order comes
 * from lf_2.b, and non-Integer arguments throw ClassCastException at compare time.
 */
package app.adapters;

public final class IntegerReverseComparator implements java.util.Comparator {
    public IntegerReverseComparator() {}

    @Override
    public final int compare(java.lang.Object left, java.lang.Object right) {
        return com.naver.ads.internal.video.lf_2.b((java.lang.Integer) left, (java.lang.Integer) right);
    }

    public IntegerReverseComparator(int i) {}
}
