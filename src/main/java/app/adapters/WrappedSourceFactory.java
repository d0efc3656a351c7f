/*
 * Implements a30.a_2 by passing the h20 input to uw.a and returning the a30 it produces,
 * unchanged.
 */
package app.adapters;

import com.naver.ads.internal.video.a30;
import com.naver.ads.internal.video.h20;
import com.naver.ads.internal.video.uw;

public final class WrappedSourceFactory implements a30.a_2 {
    public WrappedSourceFactory() {
    }

    @Override
    public final a30 a(h20 input) {
        return uw.a(input);
    }

    public WrappedSourceFactory(int i) {
    }
}
