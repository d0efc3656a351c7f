/*
 * Describes an image destination that exposes its current drawable and its View and also receives
 * DrawableCallback events.
 */
package app.image.request;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;

import app.image3.DrawableCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Target extends DrawableCallback {
    @Nullable
    Drawable getDrawable();

    @NotNull
    View getView();

    /**
     * Static start, error and success hooks whose bodies are empty, so calling them has no effect.
     */
    public final class TargetCallbacks {
        @MainThread
        public static void onStart(@NotNull Target target, @Nullable Drawable placeholder) {
        }

        @MainThread
        public static void onError(@NotNull Target target, @Nullable Drawable error) {
        }

        @MainThread
        public static void onSuccess(@NotNull Target target, @NotNull Drawable result) {
        }
    }
}
