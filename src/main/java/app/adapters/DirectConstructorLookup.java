/*
 * Supplies a Constructor for ue_2.a_2.a_3 by returning ue_2.d, letting ClassNotFoundException or
 * NoSuchMethodException from it reach the caller.
 */
package app.adapters;

import com.naver.ads.internal.video.ue_2;

import java.lang.reflect.Constructor;

public final class DirectConstructorLookup implements ue_2.a_2.a_3 {
    public DirectConstructorLookup() {
    }

    @Override
    public final Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return ue_2.d();
    }

    public DirectConstructorLookup(int i) {
    }
}
