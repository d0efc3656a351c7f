/*
 * Fills one recommendation page's grid with product cards and turns a card click into navigation.
 * setData copies the products into the adapter's own list, and each card is sized as a square from
 * the screen width. Clicks on the container or button log a tracking event, then open either
 * VipActivity for a model number or the product's url.
 */
package app.recommend

import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecomGoodsBinding2
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.VipActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils

class RecomVoAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: MinovoBaseActivity = context as MinovoBaseActivity

    var inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list.
     */
    val items: ArrayList<RecomResponse.RecomVo> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // RecomVo does not override hashCode, so this id follows object identity rather than
        // contents.
        return items[position].hashCode().toLong()
    }

    fun setData(mdata: ArrayList<RecomResponse.RecomVo>) {

        // An empty input leaves the current items in place.
        if (mdata.isNotEmpty()) {
            items.clear()
            items.addAll(mdata)
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as RecomVoViewHolder
        if (items.size > 0) {
            // The item count equals items.size, so the modulo leaves the position unchanged here.
            val pos = position % items.size
            viewHolder.bind(items[pos], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binder = DataBindingUtil.inflate<RecomGoodsBinding2>(
            inflater, R.layout.itemMainRecomGoods, parent, false
        )
        return RecomVoViewHolder(binder, this.context, this)
    }

    class RecomVoViewHolder(
        var binder: RecomGoodsBinding2,
        var context: Context,
        var adapter: RecomVoAdapter
    ) :
        RecyclerView.ViewHolder(binder.root), View.OnClickListener {

        var itemPosition = 0

        fun bind(vo: RecomResponse.RecomVo, position: Int) {

            this.itemPosition = position

            // The binding gets this holder as its click handler and the product as its data.
            binder.goodsHandler = this
            binder.goodsItem = vo

            // With a 1080 px screen and largeSpacing 40, each image is 520 px square.
            val imgSize = (Constants2.SCREEN_WIDTH - (context as MainActivity).largeSpacing) / 2

            binder.goodsImageLayout.layoutParams.width = imgSize
            binder.goodsImageLayout.layoutParams.height = imgSize
        }

        override fun onClick(v: View?) {

            if (v != null) {
                // Expects the clicked view's tag to hold its RecomVo; clicks on other ids do
                // nothing.
                val vo = v.tag as RecomResponse.RecomVo
                val id = v.id
                when (id) {
                    R.id.goodsContainer,
                    R.id.goodsButton
                    -> {

                        val activity1 = context as MinovoBaseActivity
                        (activity1.application as ApplicationMinovo).trackSelectContent(
                            "homemain_nowprod",
                            "enter_item"
                        )

                        // A model number takes precedence and opens VipActivity with modelno
                        // appended to VIP_URL; only without one is the url loaded, and only when
                        // it is not empty.
                        if (AppUtils.hasValue(vo.modelNo)) {
                            val intent = Intent(context, VipActivity::class.java)
                            intent.putExtra("url", Constants2.VIP_URL + "?modelno=" + vo.modelNo)
                            intent.addFlags(Constants2.NO_HISTORY_FLAG)
                            (context as MinovoBaseActivity).startActivityWithAnimation(intent, -1)
                        } else {
                            if (vo.url.isNotEmpty()) {
                                (context as MinovoBaseActivity).loadUrlIfValid(null,
                                    vo.url, null)
                            }
                        }
                    }
                }


            }
        }
    }
}
