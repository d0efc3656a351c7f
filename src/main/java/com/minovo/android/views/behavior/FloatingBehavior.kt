/*
 * Places a view below the view with id floating inside a CoordinatorLayout, and repeats this
 * whenever that view changes.
 */
package com.minovo.android.views.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.minovo.android.R

class FloatingBehavior(context: Context, attrs: AttributeSet): CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == R.id.floating
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The offset is the dependency's bottom edge, added to the child's laid-out position;
        // returning true reports that the child moved.
        child.translationY = dependency.y + dependency.height
        return true
    }

}
