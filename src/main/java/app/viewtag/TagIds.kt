package app.viewtag

import com.minovo.android.R

/**
 * View tag keys of this package: Parent.KEY holds the parent a detached view remembers.
 */
object TagIds {
    object Parent {
        val KEY: Int = R.id.view_parent_tag
    }
}
