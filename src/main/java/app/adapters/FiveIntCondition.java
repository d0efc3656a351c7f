/*
 * Implements the oq.a_2 condition by passing all five int arguments, in the same order, to oq.b
 * and returning its boolean.
 */
package app.adapters;

import com.naver.ads.internal.video.oq;

public final class FiveIntCondition implements oq.a_2 {
    public FiveIntCondition() {
    }

    @Override
    public final boolean a(int first, int second, int third, int fourth, int fifth) {
        return oq.b(first, second, third, fourth, fifth);
    }

    public FiveIntCondition(int i) {
    }
}
