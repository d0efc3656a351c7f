/*
 * Binding adapter that sets a TextView's text from a source string, using colored bold
 * highlighting of the listed substrings when a color hex and a non-empty list are both given, and
 * plain text otherwise. Any exception along the way also falls back to the plain text.
 */
package com.minovo.android.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.minovo.android.util.extension.appendBoldColorText
import com.minovo.android.util.extension.parseColorSafe
import com.minovo.android.util.extension.toPlainText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@BindingAdapter(value = ["colorHex", "boldColorList", "bindBoldColorString", "colorCondition"], requireAll = false)
fun TextView.bindColorBoldStringWithCondition(
    colorHexString: String?,
    colorBoldList: List<String>?,
    bindBoldColorString: String?,
    condition:String?
) {
    // The body runs in a fresh main-dispatcher scope, so the text is assigned on a later
    // main-thread dispatch, not during the binding call itself.
    CoroutineScope(Dispatchers.Main).launch {
        try {
            if (colorHexString == null || colorHexString.length <= 0) {
                text = bindBoldColorString.toPlainText() ?: ""
                return@launch
            }

            if (colorBoldList == null || colorBoldList.isEmpty()) {
                text = bindBoldColorString.toPlainText() ?: ""
                return@launch
            }

            // A null condition is passed on as an empty string. A null source string leaves the
            // text null.
            val colorStringList = bindBoldColorString?.toPlainText()?.appendBoldColorText(colorBoldList,colorHexString.parseColorSafe(),condition ?: "")
            text = colorStringList
        } catch (e: Exception) {
            // 실패 시 강조 없이 일반 텍스트로 표시
            e.printStackTrace()
            text = bindBoldColorString.toPlainText() ?: ""
        }
    }
}
