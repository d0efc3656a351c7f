/*
 * Compares two g70.b_2 values through the static g70.a after casting both arguments; other
 * argument types throw ClassCastException at the cast.
 */
package app.adapters;

import com.naver.ads.internal.video.g70;

import java.util.Comparator;

public final class BaseSelectableBinding implements Comparator {
    public BaseSelectableBinding() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return g70.a((g70.b_2) left, (g70.b_2) right);
    }

    public BaseSelectableBinding(int i) {
    }
}
