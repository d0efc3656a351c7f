package com.minovo.android.subscription.dialog

import android.app.AlertDialog
import android.content.Context
import androidx.core.text.HtmlCompat
import com.minovo.android.vo.ZzimJsonVo

/**
 * Shown after goods with a model number were added to the zzim list: names the goods and says the lowest-price
 * alarm can be set from the zzim list.
 */
class ZzimInsertDialog(private val context: Context) {

    fun show(vo: ZzimJsonVo) {
        val name = HtmlCompat.fromHtml(vo.modelnm ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        AlertDialog.Builder(context)
            .setTitle("찜 완료")
            .setMessage("$name\n찜 목록에 담았습니다.\n찜 목록에서 최저가 알림을 설정할 수 있습니다.")
            .setPositiveButton("확인") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
