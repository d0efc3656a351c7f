/*
 * CoordinatorLayout behavior that slides its child down out of view as content scrolls forward and
 * back up as it scrolls back, and places any Snackbar above the child. onStartNestedScroll accepts
 * vertical nested scrolls only. onNestedScroll then shifts the child's translation by the consumed
 * distance. layoutDependsOn re-anchors snackbars as a side effect of the dependency check.
 */
package com.minovo.android.act;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

public class BottomNavigationBehaviour extends CoordinatorLayout.Behavior{

    public BottomNavigationBehaviour() {
        super();
    }

    public BottomNavigationBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        float newY = child.getTranslationY() + dyConsumed;
        // The clamp keeps the translation between 0 (fully shown) and the child's height (fully
        // hidden). For example, height 56, current 50 and dyConsumed 20 give 70, which is clamped
        // to 56.
        newY = Math.max(0 , Math.min(Float.parseFloat(String.valueOf(child.getHeight())) , newY)) ;
        child.setTranslationY(newY);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // The snackbar is only re-anchored here, and layoutDependsOn still returns the default
        // result.
        if(dependency instanceof Snackbar.SnackbarLayout)
            updateSnackbar(child , dependency);
        return super.layoutDependsOn(parent, child, dependency);
    }

    private void updateSnackbar(View child, View dependency) {
        if(dependency.getLayoutParams() instanceof CoordinatorLayout.LayoutParams){

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
            // Anchoring to the child with TOP gravity places the snackbar above the child instead
            // of at the bottom edge.
            params.setAnchorId(child.getId());
            params.anchorGravity = Gravity.TOP;
            params.gravity = Gravity.TOP;

            dependency.setLayoutParams(params);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only an axes value of exactly vertical is accepted. Horizontal or combined axes return
        // false, so onNestedScroll is not called for them.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
