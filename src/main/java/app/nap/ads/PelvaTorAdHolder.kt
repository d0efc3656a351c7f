/*
 * A banner holder whose margins depend on the neighbouring item and on the limit from the host
 * screen's presenter.
 */
package app.nap.ads

import android.view.ViewGroup
import app.adapter2.PelvaTorAdapter
import app.binding.NapBannerBinding
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.vo.pelvator.PelvaTorListVo

class PelvaTorAdHolder(
    binding: NapBannerBinding,
    adUnitId: String,
    val adapter: PelvaTorAdapter,
    eventCode: String? = null,
    eventLabel: String? = null
) : AdBannerHolder(binding, adUnitId, eventCode, eventLabel) {

    override fun applyMargins(params: ViewGroup.MarginLayoutParams) {
        // At position 0 the lookup index is -1, so getOrNull gives null and the top margin is 0.
        val aboveItem = adapter.items.getOrNull(layoutPosition - 1)
        val topMargin = if (aboveItem is PelvaTorListVo) {
            // The limit is read from LpActivity, then from SrpActivity, and is null for any other
            // context. For example, limit 2 with a PelvaTorListVo above gives a top margin of
            // marginValue.
            when ((appContext as? LpActivity)?.presenter?.getLimit()
                ?: (appContext as? SrpActivity)?.presenter?.getLimit()
            ) {
                2 -> marginValue
                else -> 0
            }
        } else {
            0
        }

        // The bottom margin is always marginValue.
        params.setMargins(0, topMargin, 0, marginValue)
    }
}
