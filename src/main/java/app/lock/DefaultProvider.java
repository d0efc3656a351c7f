/*
 * A Kotlin Function0 whose invoke returns whatever DefaultFactory.create() returns; neither
 * constructor does anything more.
 */
package app.lock;

public final class DefaultProvider implements kotlin.jvm.functions.Function0 {
    public DefaultProvider() {
        super();
    }

    @Override
    public final Object invoke() {
        return DefaultFactory.create();
    }

    public DefaultProvider(int i) {
    }
}
