/*
 * Compares two j70.b_2 values by casting both arguments and returning j70.b_2.a; other types throw
 * ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.j70;

import java.util.Comparator;

public final class SampleComparator implements Comparator {
    public SampleComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return j70.b_2.a((j70.b_2) left, (j70.b_2) right);
    }

    public SampleComparator(int i) {
    }
}
