/*
 * Compares two gg_2 values by casting both arguments and returning lg_2.c_2.a; arguments of any
 * other type throw ClassCastException at the cast.
 */
package app.adapters;

import com.naver.ads.internal.video.gg_2;
import com.naver.ads.internal.video.lg_2;

import java.util.Comparator;

public final class NestedOrderComparator implements Comparator {
    public NestedOrderComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return lg_2.c_2.a((gg_2) left, (gg_2) right);
    }

    public NestedOrderComparator(int i) {
    }
}
