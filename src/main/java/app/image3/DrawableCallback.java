package app.image3;

import android.graphics.drawable.Drawable;

import annotations2.DelegatedCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Load-state hooks; only onLoadStarted guarantees a non-null drawable, the cleared and error
 * drawables may be null.
 */
public interface DrawableCallback {
    @DelegatedCallback
    public void onLoadCleared(@Nullable Drawable clearedDrawable);

    @DelegatedCallback
    public void onLoadFailed(@Nullable Drawable errorDrawable);

    @DelegatedCallback
    public void onLoadStarted(@NotNull Drawable placeholderDrawable);

    /**
     * Empty bodies to delegate to when an implementer has nothing to do for a hook.
     */
    public static final class Defaults {
        @DelegatedCallback
        public static void onLoadCleared(@NotNull DrawableCallback callback, @Nullable Drawable clearedDrawable) {
        }

        @DelegatedCallback
        public static void onLoadFailed(@NotNull DrawableCallback callback, @Nullable Drawable errorDrawable) {
        }

        @DelegatedCallback
        public static void onLoadStarted(@NotNull DrawableCallback callback, @NotNull Drawable placeholderDrawable) {
        }
    }

}
