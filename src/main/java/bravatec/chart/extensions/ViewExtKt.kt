package bravatec.chart.extensions

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * View extension function that resolves a Drawable by resource ID.
 *
 * Uses the View's context to load the Drawable.
 *
 * @param id The resource ID of the Drawable.
 *
 * @return The Drawable instance, or null if not found.
 */
fun View.resolveDrawable(id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)
