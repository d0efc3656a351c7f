package ads.util

import android.view.View
import android.view.ViewGroup

/** View tree helpers for ad views that move between containers. */
object ViewUtils {
    /** Detaches the view from its parent, if it has one, so it can be added elsewhere. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Empties the view group and detaches it from its parent. */
    @JvmStatic
    fun release(viewGroup: ViewGroup) {
        viewGroup.removeAllViews()
        removeFromParent(viewGroup)
    }
}
