/*
 * Compares two hg0.b_2 values by casting both arguments and returning hg0.b_2.a; other types throw
 * ClassCastException at the cast.
 */
package app.adapters;

import com.naver.ads.internal.video.hg0;

import java.util.Comparator;

public final class EntryRankComparator implements Comparator {
    public EntryRankComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return hg0.b_2.a((hg0.b_2) left, (hg0.b_2) right);
    }

    public EntryRankComparator(int i) {
    }
}
