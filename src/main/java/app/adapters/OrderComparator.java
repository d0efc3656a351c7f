/*
 * Orders two gg0 values by casting both arguments and returning lg0.a; non-gg0 arguments throw
 * ClassCastException before comparing.
 */
package app.adapters;

import com.naver.ads.internal.video.gg0;
import com.naver.ads.internal.video.lg0;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public OrderComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return lg0.a((gg0) left, (gg0) right);
    }

    public OrderComparator(int i) {
    }
}
