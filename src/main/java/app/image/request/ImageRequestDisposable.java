package app.image.request;

import coil.request.f_2;
import coil.request.j_2;
import coil.request.r_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * dispose() forwards to the target according to the request's runtime type, and any other type
 * does nothing.
 */
public final class ImageRequestDisposable implements Disposable2 {
    @NotNull
    public final Target2 target;
    @NotNull
    public final j_2 request;

    public ImageRequestDisposable(@NotNull Target2 target, @NotNull j_2 request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public void dispose() {
        if (this.request instanceof r_2) {
            this.target.onLoadStarted(((r_2) this.request).a);
        } else if (this.request instanceof f_2) {
            this.target.onLoadCleared(this.request.a());
        }
    }

    public static final class Factory implements Disposable2.DisposableFactory {
        public Factory() {
        }

        @Override
        @NotNull
        public Disposable2 create(@NotNull Target2 target, @NotNull j_2 result) {
            return new ImageRequestDisposable(target, result);
        }

        /**
         * Every Factory equals every other Factory and all share one hash, because it holds no
         * state.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            return other instanceof Factory;
        }

        @Override
        public int hashCode() {
            return Factory.class.hashCode();
        }

        public Factory(int i) {
        }
    }
}
