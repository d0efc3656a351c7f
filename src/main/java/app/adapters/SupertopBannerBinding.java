/*
 * Implements hw by passing the String and both boolean flags, in order, to iw.b and returning its
 * List; any iw.c_2 thrown propagates.
 */
package app.adapters;

import com.naver.ads.internal.video.hw;
import com.naver.ads.internal.video.iw;

import java.util.List;

public final class SupertopBannerBinding implements hw {
    public SupertopBannerBinding() {
    }

    @Override
    public final List a(String str, boolean flag, boolean otherFlag) throws iw.c_2 {
        return iw.b(str, flag, otherFlag);
    }

    public SupertopBannerBinding(int i) {
    }
}
