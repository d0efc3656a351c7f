/*
 * Callbacks for three drawable events of an image load: started with a placeholder, failed, and
 * cleared, each marked to run on the main thread. Defaults gives a static, empty body for each
 * one.
 */
package app.image3;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DrawableCallback {
    @MainThread
    public void onLoadCleared(@Nullable Drawable clearedDrawable);

    @MainThread
    public void onLoadFailed(@Nullable Drawable errorDrawable);

    @MainThread
    public void onLoadStarted(@NotNull Drawable placeholderDrawable);

    /**
     * Each method takes the callback as its first argument and ignores both arguments, so calling
     * one has no effect.
     */
    public static final class Defaults {
        @MainThread
        public static void onLoadCleared(@NotNull DrawableCallback callback, @Nullable Drawable clearedDrawable) {
        }

        @MainThread
        public static void onLoadFailed(@NotNull DrawableCallback callback, @Nullable Drawable errorDrawable) {
        }

        @MainThread
        public static void onLoadStarted(@NotNull DrawableCallback callback, @NotNull Drawable placeholderDrawable) {
        }
    }

}
