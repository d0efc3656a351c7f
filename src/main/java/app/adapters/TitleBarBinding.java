/*
 * Maps each Map.Entry argument to a new yy.a_2 built from it, so every apply call returns a fresh
 * instance.
 */
package app.adapters;

import com.naver.ads.internal.video.rn;
import com.naver.ads.internal.video.yy;

import java.util.Map;

public final class TitleBarBinding implements rn {
    public TitleBarBinding() {
    }

    @Override
    public final Object apply(Object obj) {
        return new yy.a_2<>((Map.Entry) obj);
    }

    public TitleBarBinding(int i) {
    }
}
