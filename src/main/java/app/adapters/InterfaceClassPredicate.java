/*
 * Returns true only when the argument, cast to Class, is an interface type, which includes
 * annotation types; for example Runnable.class is true and String.class is false.
 */
package app.adapters;

public final class InterfaceClassPredicate implements com.naver.ads.internal.video.o20 {
    public InterfaceClassPredicate() {}

    @Override
    public final boolean apply(Object cls) {
        return ((Class<?>) cls).isInterface();
    }

    public InterfaceClassPredicate(int i) {}
}
