/*
 * Orders two lf_2.j_2 values by casting both arguments and returning lf_2.j_2.b; an argument of
 * any other type fails with ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.lf_2;

import java.util.Comparator;

public final class AlternateEntryComparator implements Comparator {
    public AlternateEntryComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return lf_2.j_2.b((lf_2.j_2) left, (lf_2.j_2) right);
    }

    public AlternateEntryComparator(int i) {
    }
}
