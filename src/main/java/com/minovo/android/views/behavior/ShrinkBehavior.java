/*
 * Shrinks a FloatingActionButton as a Snackbar slides over it. CoordinatorLayout asks
 * layoutDependsOn which siblings the button follows, and calls onDependentViewChanged whenever one
 * of them moves. That method turns the offset from getSnackbarOffset into one scale applied to
 * both axes.
 */
package com.minovo.android.views.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Behavior that shrinks a FloatingActionButton while a Snackbar is shown
 */
public class ShrinkBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    public ShrinkBehavior() {
    }

    public ShrinkBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    // Depends on any Snackbar layout
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child,
                                   View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    // Scales the button down by the share of the Snackbar that overlaps it
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child,
                                          View dependency) {
        float translationY = getSnackbarOffset(parent, child);
        // Example: a 100 px Snackbar at translationY 40 gives an offset of -60, so percentComplete
        // is 0.6 and the scale 0.4. With no overlapping Snackbar the offset is 0 and the scale
        // stays 1.
        float percentComplete = -translationY / dependency.getHeight();
        float scaleFactor = 1 - percentComplete;

        child.setScaleX(scaleFactor);
        child.setScaleY(scaleFactor);
        // False reports that the child's position and size were not changed; only its scale was
        // set.
        return false;
    }

    private float getSnackbarOffset(CoordinatorLayout parent, FloatingActionButton fab){
        List<View> dependencies = parent.getDependencies(fab);
        final int l = dependencies.size();
        float translationY = 0f;

        for (int i = 0; i < l; i++) {
            View view = dependencies.get(i);
            // Snackbars that don't overlap the button are skipped. Among the rest, the lowest
            // translationY minus height wins, starting from 0.
            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(fab, view)) {
                translationY = Math.min(translationY,
                        ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }

        return translationY;
    }

}
