package viewlistener

import android.view.View

/** Runs contract on a long click and consumes it. */
class LongClickListener(private val contract: (View) -> Unit) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        contract(v)
        return true
    }
}
