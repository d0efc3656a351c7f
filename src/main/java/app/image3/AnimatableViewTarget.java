/*
 * Image target base that starts or stops an Animatable drawable to follow the lifecycle: onStart
 * and onStop set started and reapply the animation state. Each load callback goes through
 * replaceDrawable. It stops the outgoing drawable if it animates, installs the new one through the
 * subclass's setDrawable, and then starts that one only while started is true.
 */
package app.image3;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.request.Target;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AnimatableViewTarget<T extends View> implements ViewTarget<T>, Target, DefaultLifecycleObserver {
    /**
     * False until onStart runs, so a drawable set before the owner starts stays stopped.
     */
    public boolean started;

    public AnimatableViewTarget() {
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        this.started = true;
        updateAnimationState();
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        this.started = false;
        updateAnimationState();
    }

    @Override
    public void onLoadStarted(@NotNull Drawable drawable) {
        replaceDrawable(drawable);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        replaceDrawable(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        replaceDrawable(drawable);
    }

    @Override
    @Nullable
    public abstract Drawable getDrawable();

    public abstract void setDrawable(@Nullable Drawable drawable);

    public final void replaceDrawable(@Nullable Drawable drawable) {
        Drawable current = this.getDrawable();
        Animatable animatable = current instanceof Animatable ? ((Animatable) current) : null;
        // The old drawable is stopped before the swap so it does not keep animating once it is no
        // longer shown.
        if(animatable != null) {
            animatable.stop();
        }
        this.setDrawable(drawable);
        this.updateAnimationState();
    }

    public final void updateAnimationState() {
        Drawable current = this.getDrawable();
        boolean isAnimatable = current instanceof Animatable;
        Animatable animatable = isAnimatable ? ((Animatable) current) : null;
        // A null or non-animatable drawable returns here, since instanceof is false for null.
        if(animatable == null) {
            return;
        }
        if(this.started) {
            animatable.start();
            return;
        }
        animatable.stop();
    }

    public AnimatableViewTarget(int i) {
    }
}
