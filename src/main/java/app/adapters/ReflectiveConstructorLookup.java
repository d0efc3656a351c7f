/*
 * Supplies a Constructor for ue_2.a_2.a_3 by returning ue_2.c, letting its checked reflection
 * exceptions, including IllegalAccessException and InvocationTargetException, reach the caller.
 */
package app.adapters;

import com.naver.ads.internal.video.ue_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveConstructorLookup implements ue_2.a_2.a_3 {
    public ReflectiveConstructorLookup() {
    }

    @Override
    public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return ue_2.c();
    }

    public ReflectiveConstructorLookup(int i) {
    }
}
