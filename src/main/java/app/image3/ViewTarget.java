/*
 * Extends DrawableCallback with a non-null getView that returns the target view typed as T.
 * ViewTargetDefaults adds static, empty versions of the three load events that take the target as
 * their first argument.
 */
package app.image3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewTarget<T extends View> extends DrawableCallback {
    @NotNull
    public T getView();

    public static final class ViewTargetDefaults {
        @MainThread
        public static <T extends View> void onLoadCleared(@NotNull ViewTarget<T> target, @Nullable Drawable clearedDrawable) {
        }

        @MainThread
        public static <T extends View> void onLoadFailed(@NotNull ViewTarget<T> target, @Nullable Drawable errorDrawable) {
        }

        @MainThread
        public static <T extends View> void onLoadStarted(@NotNull ViewTarget<T> target, @NotNull Drawable placeholderDrawable) {
        }
    }

}
