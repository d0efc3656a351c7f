/*
 * Slides the attached child view in step with vertical nested scrolling inside a
 * CoordinatorLayout. onStartNestedScroll accepts only vertical scrolls, and onNestedPreScroll then
 * shifts the child's translationY by each scroll delta, kept between 0 (fully shown) and the
 * child's height (pushed fully out).
 */
package com.minovo.android.views.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 스크롤에 따라 바텀 네비게이션 바를 사라지고 보이게 하는 behavior
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior {

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // Clamp example: with a height of 56 and a current offset of 50, dy 10 gives min(56, 60) =
        // 56, and dy -60 gives max(0, -10) = 0. This method writes nothing to consumed, so the
        // scrolling target still receives the full delta.
        float translationY = Math.max(0, Math.min(child.getHeight(), child.getTranslationY() + dy));
        child.setTranslationY(translationY);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // An exact equality test, so a scroll that reports both axes (VERTICAL | HORIZONTAL) is
        // refused and the child is not moved.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }
}
