/*
 * Compares two pl values through y6_2.a after casting both arguments; non-pl arguments throw
 * ClassCastException before any comparison runs.
 */
package app.adapters;

import com.naver.ads.internal.video.pl;

import java.util.Comparator;

public final class ElementComparator implements Comparator {
    public ElementComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return com.naver.ads.internal.video.y6_2.a((pl) left, (pl) right);
    }

    public ElementComparator(int i) {
    }
}
