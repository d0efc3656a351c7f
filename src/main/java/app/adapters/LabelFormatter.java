/*
 * Formats an od_2 into a String by calling the static y8_2.b declared on its own interface type
 * y8_2.
 */
package app.adapters;

import com.naver.ads.internal.video.od_2;
import com.naver.ads.internal.video.y8_2;

public final class LabelFormatter implements y8_2 {
    public LabelFormatter() {
    }

    @Override
    public final String a(od_2 value) {
        return y8_2.b(value);
    }

    public LabelFormatter(int i) {
    }
}
