/*
 * Compares two g70.b_2 values through g70.b after casting both, while another comparator here uses
 * g70.a on the same type.
 */
package app.adapters;

import com.naver.ads.internal.video.g70;

import java.util.Comparator;

public final class SelectableOrderComparator implements Comparator {
    public SelectableOrderComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return g70.b((g70.b_2) left, (g70.b_2) right);
    }

    public SelectableOrderComparator(int i) {
    }
}
