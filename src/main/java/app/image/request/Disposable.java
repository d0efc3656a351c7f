/*
 * Declares a dispose hook that must run on the main thread, and a factory that turns a Target and
 * an ImageResult into such a handle; the factory's DEFAULT builds ImageRequestDisposable objects.
 */
package app.image.request;

import androidx.annotation.MainThread;

import coil.request.ImageResult;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public interface Disposable {
    @MainThread
    void dispose();

    public interface DisposableFactory {
        @NotNull
        static final DefaultFactoryHolder DEFAULT_HOLDER = DefaultFactoryHolder.INSTANCE;
        /**
         * Every ImageRequestDisposable.Factory equals every other, so a fresh Factory compares
         * equal to this default.
         */
        @JvmField
        @NotNull
        public static final DisposableFactory DEFAULT = new ImageRequestDisposable.Factory();

        @NotNull
        Disposable create(@NotNull Target target, @NotNull ImageResult imageResult);

        /**
         * A stateless singleton holder whose two constructors do nothing.
         */
        final class DefaultFactoryHolder {
            public static final DefaultFactoryHolder INSTANCE = new DefaultFactoryHolder(0);

            public DefaultFactoryHolder() {
            }

            public DefaultFactoryHolder(int i) {
            }
        }
    }
}
