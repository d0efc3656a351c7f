package app.image.request;

import annotations2.DelegatedCallback;

import coil.request.j_2;

import markers.SdkExposed;

import org.jetbrains.annotations.NotNull;

public interface Disposable2 {
    @DelegatedCallback
    void dispose();

    public interface DisposableFactory {
        @NotNull
        static final DefaultFactoryHolder DEFAULT_HOLDER = DefaultFactoryHolder.INSTANCE;
        @SdkExposed
        @NotNull
        public static final DisposableFactory DEFAULT = new ImageRequestDisposable.Factory(0);

        @NotNull
        Disposable2 create(@NotNull Target2 target, @NotNull j_2 imageResult);

        final class DefaultFactoryHolder {
            /**
             * The single instance carries no state.
             */
            public static final DefaultFactoryHolder INSTANCE = new DefaultFactoryHolder(0);

            public DefaultFactoryHolder() {
            }

            public DefaultFactoryHolder(int i) {
            }
        }
    }
}
