/*
 * Puts a value on the system clipboard as a plain-text clip under a label.
 */
package ad.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {

    fun copyToClipboard(context: Context, value: CharSequence?, label: String = "text copied to clipboard") {
        // When no clipboard service comes back the copy is skipped, and a null value is copied as
        // an empty string.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, value ?: ""))
    }
}
