/*
 * Raw Comparator that casts both arguments to m9_2.a_2 and takes its order from that type's static
 * a method; other types throw ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.m9_2;

public final class MediaComparator implements java.util.Comparator {
    public MediaComparator() {}

    @Override
    public final int compare(java.lang.Object o1, java.lang.Object o2) {
        return m9_2.a_2.a((m9_2.a_2) o1, (m9_2.a_2) o2);
    }

    public MediaComparator(int i) {}
}
