/*
 * Positions a CoordinatorLayout child by hand, relative to a dependency view driven by an
 * AppBarLayout.Behavior. CoordinatorLayout asks layoutDependsOn about each sibling, and the answer
 * comes only from the static flag BaseListActivity.isVisibleLpBravatecHeader, so that flag decides
 * whether any dependency callbacks run at all. When a dependency moves, onDependentViewChanged
 * reads the offset kept by its AppBarLayout.Behavior and places both views from it. The remaining
 * overrides pass straight through to the superclass.
 */
package com.minovo.android.views.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.minovo.android.AppLog;
import com.minovo.android.extend.activity.BaseListActivity;
import com.google.android.material.appbar.AppBarLayout;

public class RecyclerviewScrollingBehavior extends CoordinatorLayout.Behavior<View> {

        public RecyclerviewScrollingBehavior() {
                super();
        }

        public RecyclerviewScrollingBehavior(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
                // The instanceof check only gates the log line; it has no effect on the result.
                if (dependency instanceof AppBarLayout) {

                        AppLog.e("---layoutDependsOn appBarLayout > " + ((AppBarLayout)dependency).isLiftOnScroll() );
                }



                // The result ignores which view is asked about, so a true flag makes every sibling
                // a dependency.
                return BaseListActivity.isVisibleLpBravatecHeader;
        }

        @Override
        public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
                // Any sibling may arrive here, so the type of its behavior, not of the view, picks
                // which dependencies are handled; others are left untouched.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();


                if (behavior instanceof AppBarLayout.Behavior) {
                        int topAndBottomOffset = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();

                        // top is the dependency's bottom edge after its offset: an offset of -50
                        // with a height of 200 gives 150, and the child is shifted down 150 px.
                        int top = topAndBottomOffset + dependency.getHeight();
                        int containerHeight = parent.getHeight();
                        int bottom = child.getBottom();


                        // Only a negative offset makes the flag matter. With the flag false, both
                        // views are reset to 0. An offset of zero or more is always applied as is.
                        if (topAndBottomOffset < 0) {

                                if (BaseListActivity.isVisibleLpBravatecHeader) {
                                        dependency.setY(topAndBottomOffset);
                                        child.setTranslationY(top);
                                } else {
                                        dependency.setY(0);
                                        child.setTranslationY(0);
                                }


                        } else {
                                dependency.setY(topAndBottomOffset);
                                child.setTranslationY(top);
                        }

                }

                // Returns false on every path, even after translations were set above.
                return false;
        }

        @Override
        public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
                super.onDependentViewRemoved(parent, child, dependency);
        }

        @Override
        public boolean onRequestChildRectangleOnScreen(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull Rect rectangle, boolean immediate) {
                return super.onRequestChildRectangleOnScreen(coordinatorLayout, child, rectangle, immediate);
        }
}
