/*
 * Shows a horizontal strip of goods inside one list row. The outer holder sets up a nested
 * RecyclerView with its own RecommendAdapter once in init, and each bind replaces the adapter's
 * items with the list from the vo. Each inner row shows name, price, image and either a shop logo
 * or the shop name. On tap, a row records the goods as a recent product, sends a click-out call
 * and opens its link through the presenter. The presenter's activity and the AppRefresher helper
 * obtained from it are shared by every inner row.
 */
package com.minovo.android.views.holder.pelvator

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utils
import com.minovo.android.views.TestLinearLayoutManager
import com.minovo.android.vo.MainDefaultVo
import com.minovo.android.vo.pelvator.LpEmptyRecommendListVo
import app.binding.EmptyRecommendBinding
import app.binding.SearchGoodsItemBinding
import app.entity.RecentProduct
import app.listing2.LpListPresenter

class LpEmptyRecommendViewHolder(
    val binding: EmptyRecommendBinding,
    var presenter: LpListPresenter,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Obtained once per holder from the presenter's activity, and used by inner rows to look up
     * shop logo URLs by shop code.
     */
    private val helper = AppRefresher.getInstance(presenter.activity)
    private val adapter = RecommendAdapter()
    fun bind(vo: LpEmptyRecommendListVo) {
        AppLog.d("LpEmptyRecommendListVo toString ", vo.arrMainDefaultVo?.size.toString())

        // A null or empty list clears the strip instead of keeping the items from the previous
        // bind.
        adapter.replaceItems(vo.arrMainDefaultVo)
    }

    init {
        val context = binding.root.context
        binding.recyclerView.layoutManager =
                TestLinearLayoutManager (context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // With nested scrolling off, the strip does not pass its scrolls to the enclosing list.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first and last items get outer space, the same dimension on each side,
                // and a single item gets both. For example, position 0 with itemCount 1 gets left
                // and right padding. A view without an adapter position gives -1, which matches
                // the last-item test only when itemCount is 0.
                val position: Int = parent.getChildAdapterPosition(view)
                val itemCount: Int = if (parent.getAdapter() != null) parent.getAdapter()!!.getItemCount() else 0
                if (position == 0) {
                    outRect.left = binding.root.context.resources.getDimensionPixelSize(R.dimen.F)
                }
                if (position == itemCount - 1) {
                    outRect.right = binding.root.context.resources.getDimensionPixelSize(R.dimen.F)
                }

            }
        })
    }


    inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: MutableList<MainDefaultVo> = ArrayList<MainDefaultVo>()
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Copies the entries into the adapter's own list rather than keeping the caller's list,
         * then redraws the whole strip.
         */
        fun replaceItems(list: ArrayList<MainDefaultVo>?) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder creates only RecommendItemViewHolder, so this check passes for
            // every holder it made.
            if (holder is RecommendItemViewHolder) {
                val item = items[position]
                holder.bind(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val recommendBinding = SearchGoodsItemBinding.inflate(layoutInflater)
            return RecommendItemViewHolder(recommendBinding)
        }
    }

    inner class RecommendItemViewHolder(val binding: SearchGoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MainDefaultVo) {
            AppLog.log("LpEmptyreCommendListItemHolder onBind $data")
            binding.tvGoodsName.text = AppUtils.formatText(data.goodsName)
            binding.tvSellPrice.text = data.price
            // bigImageUrl is preferred, and imageUrl is used only when bigImageUrl is empty.
            if (!AppUtils.isEmpty(data.bigImageUrl))
                GlideImageLoader.loadPlaceholder(presenter.activity, data.bigImageUrl, binding.ivGoodsImage, R.drawable.S9)
            else
                GlideImageLoader.loadPlaceholder(presenter.activity, data.imageUrl, binding.ivGoodsImage, R.drawable.S9)
            val url = helper.getShopLogoUrl(data.shopCode)
            val shortUrl = data.shopCode
            val url1 = data.goodsName
            val url2 = data.shopName
            AppLog.log("shourl $shortUrl url $url $url1$url2")
            // A known logo URL shows the logo and hides the name text. Otherwise the logo bitmap
            // is cleared so a recycled row keeps no earlier logo, and the shop name is shown
            // instead.
            if (!AppUtils.isEmpty(url)) {
                AppUtils.loadShopLogo(url, binding.mallLogo, presenter.activity)
                binding.tvMallName.visibility = View.GONE
                binding.mallLogo.visibility = View.VISIBLE
            } else {
                AppLog.log("shourl !!!" + data.shopCode + data.shopName + " null")
                binding.mallLogo.setImageBitmap(null)
                binding.tvMallName.text = data.shopName
                binding.tvMallName.visibility = View.VISIBLE
                binding.mallLogo.visibility = View.GONE
            }

            // The click listener is reassigned on each bind so it acts on this row's current data.
            binding.root.setOnClickListener { v: View -> onItemClick(data, v) }
        }

        private fun onItemClick(vo: MainDefaultVo, v: View) {
            // The link falls back to defaultLink when link is empty, and the same resolved link is
            // used both for the recent product and for opening.
            var strLink = vo.link
            if (AppUtils.isEmpty(strLink))
                strLink = vo.defaultLink
            // A model number takes priority over a product number for the recent-product code. For
            // example, modelNo 123 gives "G:123". With neither set, nothing is recorded.
            if (AppUtils.isNotEmptyOrZero(vo.modelNo))
                presenter.activity?.addRecentProduct(
                    RecentProduct(
                        name = vo.goodsName,
                        code = "G:${vo.modelNo}",
                        imgUrl = vo.imageUrl,
                        url = strLink
                    )
                )
            else if(!AppUtils.isEmptyOrZero(vo.productNo))
                presenter.activity?.addRecentProduct(
                    RecentProduct(name = vo.goodsName,
                        code = "P:${vo.productNo}",
                        imgUrl = vo.imageUrl,
                        url = strLink
                    )
                )
            // The click-out call and link opening run whether or not a recent product was
            // recorded.
            Utils.clickout(presenter.activity, vo.productNo, vo.shopCode, vo.modelNo, vo.categoryCode)
            presenter.openLink(strLink)
            val sbLpMinovo = StringBuffer()
            if (3 == vo.goodsType) {
                sbLpMinovo.append("C_")
            }
            if (sbLpMinovo.isNotEmpty()) {
                sbLpMinovo.append(vo.shopCode).append("_")
                    .append(if (7 == vo.goodsType) vo.productNo else vo.modelNo).append("_").append(vo.goodsName)
            }
        }
    }
}
