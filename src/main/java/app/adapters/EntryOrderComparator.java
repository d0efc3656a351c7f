/*
 * Orders two lf_2.j_2 values by casting both and returning lf_2.j_2.a, the counterpart of the
 * comparator that returns lf_2.j_2.b.
 */
package app.adapters;

import com.naver.ads.internal.video.lf_2;

import java.util.Comparator;

public final class EntryOrderComparator implements Comparator {
    public EntryOrderComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return lf_2.j_2.a((lf_2.j_2) left, (lf_2.j_2) right);
    }

    public EntryOrderComparator(int i) {
    }
}
