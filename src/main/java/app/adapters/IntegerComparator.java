/*
 * Raw Comparator that casts both arguments to Integer and takes its result from lf_2.a, so
 * non-Integer elements fail with ClassCastException only when compare runs.
 */
package app.adapters;

public final class IntegerComparator implements java.util.Comparator {
    public IntegerComparator() {}

    @Override
    public final int compare(java.lang.Object left, java.lang.Object right) {
        return com.naver.ads.internal.video.lf_2.a((java.lang.Integer) left, (java.lang.Integer) right);
    }

    public IntegerComparator(int i) {}
}
