/*
 * Snaps RecyclerView items so that a child's end edge, shifted by extraOffset, lines up with the
 * end of the container's padded space. findSnapView picks the child whose end is nearest that
 * line. calculateDistanceToFinalSnap turns a child into x and y scroll amounts via distanceToSnap.
 * On a fling, findTargetSnapPosition chooses the next item from the signed distances of the
 * visible children. Orientation helpers are built lazily and reused for as long as the same layout
 * manager is passed in.
 */
package com.minovo.android.views;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

public class CustomSnapHelper extends PagerSnapHelper {

    public static final int DEFAULT_MAX_SCROLL = 100;
    public static final float MILLISECONDS_PER_INCH = 100.0f;

    @Nullable
    public OrientationHelper verticalHelper;
    @Nullable
    public OrientationHelper horizontalHelper;
    /**
     * Pixels added to each child's end in distanceToSnap; a positive value leaves the snapped
     * child's end that many pixels before the container's end.
     */
    public int extraOffset = 0;

    public CustomSnapHelper() {
        super();
    }

    // Finds the child whose end edge is closest to the container's end.
    @Nullable
    private View findClosestChild(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        // An empty layout returns null, so no snap happens.
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        // Example: with getStartAfterPadding()=0, getTotalSpace()=300 and a child with getDecoratedStart()=100 and getDecoratedMeasurement()=180, the distance is
        // 280-300, so 20.
        final int containerEnd = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace();

        // Only a strictly smaller distance replaces the best, so on a tie the earlier child in
        // layout order wins; extraOffset is not applied here.
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childEnd = orientationHelper.getDecoratedStart(child) +
                    orientationHelper.getDecoratedMeasurement(child);
            int absDistance = Math.abs(childEnd - containerEnd);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // The cached helper is rebuilt whenever getLayoutManager() is not the given layout manager.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // Each axis gets a distance only if the layout manager scrolls that way; the other stays
        // 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToSnap(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToSnap(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical scrolling is checked first, so a manager that scrolls both ways snaps along y
        // only.
        if (layoutManager.canScrollVertically()) {
            return findClosestChild(layoutManager, getVerticalHelper(layoutManager));
        }

        if (layoutManager.canScrollHorizontally()) {
            return findClosestChild(layoutManager, getHorizontalHelper(layoutManager));
        }

        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        OrientationHelper orientationHelper = getSnapHelper(layoutManager);
        if (orientationHelper == null) {
            return RecyclerView.NO_POSITION;
        }

        View forwardDirection = null;
        View backwardDirection = null;
        // The sentinels mean no child has been found yet on that side; a child at distance 0
        // counts as both forward and backward.
        int forwardDistance = Integer.MAX_VALUE;
        int backwardDistance = Integer.MIN_VALUE;

        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }

            int distance = distanceToSnap(layoutManager, child, orientationHelper);

            // Backward keeps the non-positive distance closest to zero, the nearest child ending
            // at or before the snap line; forward keeps the smallest non-negative one, the nearest
            // child ending at or after it.
            if (distance <= 0 && distance > backwardDistance) {
                backwardDistance = distance;
                backwardDirection = child;
            }

            if (distance >= 0 && distance < forwardDistance) {
                forwardDistance = distance;
                forwardDirection = child;
            }
        }

        // A forward fling takes the nearest forward child, otherwise the nearest backward one.
        // Example: distances -50, 30 and 250 give the 30 child going forward and the -50 child
        // going backward.
        boolean forwardDirections = isForwardFling(layoutManager, velocityX, velocityY);
        if (forwardDirections && forwardDirection != null) {
            return layoutManager.getPosition(forwardDirection);
        } else if (!forwardDirections && backwardDirection != null) {
            return layoutManager.getPosition(backwardDirection);
        }

        // If the wanted side has no child, the step goes one item from the opposite side's child.
        // Example: distances -300 and -50 on a forward fling in a normal layout use the -50 child
        // at position 4 and return 5, or NO_POSITION if 5 is not below itemCount.
        final View referenceChild = forwardDirections ? backwardDirection : forwardDirection;
        if (referenceChild == null) {
            return RecyclerView.NO_POSITION;
        }

        int position = layoutManager.getPosition(referenceChild);
        // When isReverseLayout equals the fling direction the step goes back: forward in a
        // reversed layout or backward in a normal one gives -1.
        final int targetPosition = position + ((isReverseLayout(layoutManager) == forwardDirections) ? -1 : 1);
        if (targetPosition < 0 || targetPosition >= itemCount) {
            return RecyclerView.NO_POSITION;
        }
        return targetPosition;
    }

    @Nullable
    public final OrientationHelper getSnapHelper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        } else {
            return null;
        }
    }

    public final boolean isForwardFling(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            // Horizontal scrolling is checked first here, and a velocity of 0 counts as backward.
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }

    public final boolean isReverseLayout(RecyclerView.LayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        // Reverse is read from the scroll vector toward the last item: a negative x or y means it
        // lies toward the start. Managers without a vector report false.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        return false;
    }

    // Distance from the container's end to the child's end plus extraOffset.
    public final int distanceToSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView,
            OrientationHelper orientationHelper) {
        final int childStart = orientationHelper.getDecoratedStart(targetView);
        // Example: getDecoratedStart()=100, getDecoratedMeasurement()=200, extraOffset=10 and getStartAfterPadding()+getTotalSpace()=280 give 310-280, so 30.
        final int childEnd = childStart + orientationHelper.getDecoratedMeasurement(targetView) + extraOffset;
        final int containerEnd = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace();

        return childEnd - containerEnd;
    }
}
