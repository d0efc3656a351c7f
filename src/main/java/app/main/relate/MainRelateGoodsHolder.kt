/*
 * Binds one product row and opens its detail screen on a tap. bind fills the data-binding
 * variables and sizes the image as a square from the screen width. It shows the name as HTML only
 * when the name holds "&" or "<", and formats the minimum price. A tap on the name builds a URL
 * from modelNo, starts VipActivity through MainActivity and logs an event tagged with
 * motherHolder.tabIndex. bind needs the context to be a MainActivity, while onClick simply returns
 * otherwise.
 */
package app.main.relate

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickItemBinding3
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.VipActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import androidx.core.text.HtmlCompat

class MainRelateGoodsHolder( var binding: PickItemBinding3, var context: Context, var motherHolder: RelateHolder ) :
    RecyclerView.ViewHolder(binding.root) , View.OnClickListener {

    /**
     * This holds the last bound product for onClick. It stays null until bind runs.
     */
    var item: RelateVo.Product? = null

    fun bind(  item : RelateVo.Product ) {
        this.item = item

        binding.priceInfo = (this)
        binding.filterOption = item
        binding.tvRelateGoodsname.setOnClickListener(this)
        // Both this flag and roundFlag are true only for the exact string "Y".
        binding.pickFlag = item.monthMinPriceYn == "Y"

        // The hard cast throws if the context isn't a MainActivity. With SCREEN_WIDTH 1080 and
        // smallSpacing 30, the image becomes 350 by 350 px.
        val width = (Constants2.SCREEN_WIDTH - (context as MainActivity).smallSpacing )/3
        binding.ivMainrelgoods.layoutParams.width = width
        binding.ivMainrelgoods.layoutParams.height = width

        // Flag 0 is legacy HTML mode. Names without these characters are set as plain text.
        if (item.modelName.contains("&") || item.modelName.contains("<")) {
            binding.tvRelateGoodsname.text = (HtmlCompat.fromHtml(item.modelName, 0))
        } else {
            binding.tvRelateGoodsname.text = (item.modelName)
        }

        binding.tvRelateGoodsPrice.text = (AppUtils.formatPrice(item.minPrice.toString()))
        binding.roundFlag = item.recentFlag == "Y"



    }

    /**
     * The listener is set only on the name view, so taps elsewhere in the row don't reach this.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val item = item ?: return

            (context as? MainActivity)?: return
            // The product opens only when AppUtils.isEmptyOrZero rejects modelNo.
            if (!AppUtils.isEmptyOrZero(item.modelNo)) {
                // For modelNo 123 the URL becomes VIP_URL + "?modelno=123&referrer=home".
                var url = Constants2.VIP_URL + "?modelno=" + item.modelNo + "&referrer=home"
                val vipIntent = Intent(context, VipActivity::class.java)
                vipIntent.putExtra("url", url)
                vipIntent.addFlags(Constants2.NO_HISTORY_FLAG)
                (context as MainActivity).startActivityWithAnimation(vipIntent, 9010)

                (context as MainActivity).logContentEvent("homemain_related_goods", "goods_" + motherHolder.tabIndex)
            }

        }

    }
}
