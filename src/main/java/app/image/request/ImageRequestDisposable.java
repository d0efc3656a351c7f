/*
 * Binds a Target to the ImageResult it received and, on dispose, hands that result's drawable back
 * to the target through a DrawableCallback method chosen by the result's type. The nested Factory
 * is the default DisposableFactory; it carries no state, so all its instances are equal.
 */
package app.image.request;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageRequestDisposable implements Disposable {
    @NotNull
    public final Target target;
    @NotNull
    public final ImageResult request;

    public ImageRequestDisposable(@NotNull Target target, @NotNull ImageResult request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public void dispose() {
        // A success result reports its drawable through onLoadStarted and an error result through
        // onLoadCleared; any other ImageResult type leaves the target untouched.
        if (this.request instanceof SuccessResult) {
            this.target.onLoadStarted(((SuccessResult) this.request).getDrawable());
        } else if (this.request instanceof ErrorResult) {
            this.target.onLoadCleared(this.request.getDrawable());
        }
    }

    public static final class Factory implements Disposable.DisposableFactory {
        public Factory() {
        }

        @Override
        @NotNull
        public Disposable create(@NotNull Target target, @NotNull ImageResult result) {
            return new ImageRequestDisposable(target, result);
        }

        /**
         * Equality depends on the type alone because Factory has no fields, and hashCode uses the
         * class hash so that equal instances hash alike.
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
