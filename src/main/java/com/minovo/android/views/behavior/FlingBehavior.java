package com.minovo.android.views.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behavior
 * 개선된 fling
 */

public class FlingBehavior extends AppBarLayout.Behavior {


    private boolean scrollingDown;
    /**
     * The coefficient of friction applied to flings/scrolls.
     */
    private float scrollFriction;

    /**
     * Deceleration rate of the fling spline.
     */
    private float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    /**
     * Physical coefficient derived from the screen density.
     */
    private float physicalCoeff;

    /**
     * Inflexion point of the fling spline.
     */
    private final float inflexion = 0.35f;

    public FlingBehavior() {
        super();
        scrollFriction = ViewConfiguration.getScrollFriction();
        initPhysicalCoeff();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollFriction = ViewConfiguration.getScrollFriction();
        initPhysicalCoeff();
    }

    private void initPhysicalCoeff() {
        // Example: at density 2.0 this is 2 × 160 × 386.0878 × 0.84 ≈ 103,780.
        physicalCoeff = ApplicationMinovo.getInstance().getResources().getDisplayMetrics().density * 160.0f * 386.0878f // gravity, inch/sec^2
                * 0.84f;
    }


    /**
     * Returns the spline deceleration at the current velocity
     */
    private double getSplineDeceleration(final int velocity) {
        // Only the absolute velocity is used, so its sign is ignored; a zero velocity gives
        // log(0), which is negative infinity.
        return Math.log(inflexion * Math.abs(velocity) / (scrollFriction * physicalCoeff));
    }

    /**
     * Returns the distance travelled from the current position using a deceleration
     * corresponding to the given velocity.
     **/
    public double getFlingDistance(final int velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        // DECELERATION_RATE is about 2.358, so the exponent factor is about 1.736; for zero
        // velocity exp(-infinity) makes the distance 0.
        return scrollFriction * physicalCoeff * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }


    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {

        // Flip the velocity when it opposes the last scroll direction
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // Afterwards a nonzero velocity is positive only if the last pre-scroll moved down; a
            // zero velocity is left as is.
            velocityY *= -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {

            final RecyclerView recyclerView = (RecyclerView) target;
            final int currentScrollY = recyclerView.computeVerticalScrollOffset();

            // True when the predicted fling distance is shorter than the list's current scroll
            // offset; the superclass then receives it as already consumed.
            consumed = getFlingDistance((int) velocityY) < currentScrollY ? true : false;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // Recorded after the superclass runs; a dy of zero counts as not scrolling down.
        scrollingDown = dy > 0;
    }
}
