/*
 * Shows a titled row of ad products inside a host list and sizes the row to its tallest item. Each
 * bind method sets the title and outer margins, gives the items to an AdSmartAdapter and then
 * calls updateListHeight. updateListHeight measures every item off-screen, stores the maximum in
 * the adapter and fixes the RecyclerView height to fit it. bindAdSmartList needs a host presenter
 * and uses its limit and neighbouring items to pick margins, while bindAdSmartData needs none.
 * SpacingDecoration adds gaps between items and wider gaps at both ends.
 */
package ads3

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.adsmart.AdSmartData
import com.minovo.android.vo.pelvator.SuperTop
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo
import app.binding.TitleListBinding
import app.listing2.LpListPresenter

class AdSmartListHolder(
    val binding: TitleListBinding,
    val baseActivity: MinovoBaseActivity,
    val host: LpListPresenter? = null,
    category: String? = null,
    subCategory: String? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both values are in dp; SpacingDecoration converts them to pixels.
     */
    private val itemSpacing = 12  // 아이템 사이 간격
    private val edgeSpacing = 16  // 좌우 끝 간격

    /**
     * Stable ids are set before init attaches the adapter, because RecyclerView rejects this
     * change once observers are registered.
     */
    private val adapter = AdSmartAdapter(baseActivity, category, subCategory).apply {
        setHasStableIds(true)
    }

    init {
        binding.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingDecoration())
    }

    fun updateListHeight(recyclerView: RecyclerView) {
        val adapter = adapter
        // An empty adapter leaves nothing to measure, so the list falls back to wrap content.
        if (adapter.items.size == 0) {
            if (recyclerView.layoutParams.height != WRAP_CONTENT) {
                recyclerView.layoutParams = recyclerView.layoutParams.apply {
                    height = WRAP_CONTENT
                }
            }
            return
        }

        val context = recyclerView.context
        // A throwaway parent used only so that onCreateViewHolder can inflate items; these views
        // are never attached.
        val viewGroup = FrameLayout(context)
        // Width is capped at the list's width (the screen's width before the list is laid out)
        // and height is unbounded, so each item reports its natural height.
        val availableWidth =
            if (recyclerView.width > 0) recyclerView.width else context.resources.displayMetrics.widthPixels
        val widthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        var maxItemHeight = 0

        // 모든 아이템을 측정하여 최대 높이 찾기
        for (i in 0 until adapter.items.size) {
            // A fresh holder of view type 0 is created, bound and measured for each item, which
            // costs one inflation per item on every bind call.
            val viewHolder = adapter.onCreateViewHolder(viewGroup, 0)
            adapter.onBindViewHolder(viewHolder, i)
            // Data binding applies values lazily, so pending bindings are flushed first; otherwise
            // the item would be measured without its text.
            if (viewHolder is AdSmartItemHolder<*>) {
                viewHolder.binding.executePendingBindings()
            }
            val itemView = viewHolder.itemView

            if (itemView.layoutParams == null) {
                itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            itemView.measure(widthSpec, heightSpec)
            // Vertical margins are counted only when the item's layout params carry them.
            val itemLp = itemView.layoutParams as? ViewGroup.MarginLayoutParams
            val measuredHeight =
                itemView.measuredHeight + (itemLp?.topMargin ?: 0) + (itemLp?.bottomMargin ?: 0)

            if (measuredHeight > maxItemHeight) {
                maxItemHeight = measuredHeight
            }

            AppLog.debug("eeeqqaa11", "height:${AppUtils.pxToDp(context, measuredHeight)}")
        }

        // 최대 높이를 찾았다면 RecyclerView 높이 설정
        if (maxItemHeight > 0) {
            // The adapter gets the raw tallest height, and the list adds its vertical padding.
            // E.g. items of 180, 210 and 195 px with 8 px padding each side give 210 + 16 = 226
            // px.
            adapter.itemHeight = maxItemHeight
            val totalHeight =
                maxItemHeight + recyclerView.paddingTop + recyclerView.paddingBottom

            // Params are reassigned only on a change, which avoids a needless layout pass.
            if (recyclerView.layoutParams.height != totalHeight) {
                recyclerView.layoutParams =
                    recyclerView.layoutParams.apply { height = totalHeight }
                AppLog.debug(
                    "eeeqqaa11",
                    "RecyclerView height set to: ${
                        AppUtils.pxToDp(
                            context,
                            totalHeight
                        )
                    }dp"
                )
            }
        }
    }


    fun bindAdSmartList(adSmartVo: MappingCpcAdSmartVo) {
        val host = host ?: return
        binding.showTop = true
        binding.showBottom = true
        binding.showMore = false

        binding.titleColor = Color.TRANSPARENT
        // The cache size equals the item count, so every item view stays cached instead of being
        // rebound while scrolling.
        binding.recyclerView.setItemViewCacheSize(adSmartVo.arrCpcAdSmartList.size)

        val ad = adSmartVo.arrCpcAdSmartList.firstOrNull()
        // The alternate title is used only for a TOP row whose first ad has type "N"; every other
        // case gets the default title.
        val title =
            if (adSmartVo.type == AdPosition.TOP) {
                if (ad?.type == "N") {
                    "이런 상품 어때요?"
                } else {
                    "오늘 봐야 할 추천상품"
                }
            } else {
                "오늘 봐야 할 추천상품"
            }
        binding.titleText = title
        // Both margins start at 8 dp, and one is dropped by position. TOP drops the top margin at
        // level zero and the bottom one otherwise. Other rows with limit 2 drop the bottom only
        // when the next host item is a HealthGoodsRatioVo; with any other limit they drop the top.
        var topMar = AppUtils.dpToPx(host.baseActivity, 8)
        var bottomMar = AppUtils.dpToPx(host.baseActivity, 8)
        if (adSmartVo.type == AdPosition.TOP) {
            if (host.isLevelZero()) {
                topMar = 0
            } else {
                bottomMar = 0
            }
        } else {
            if (host.limit == 2) {
                host.adapter.items.getOrNull(layoutPosition + 1)?.let {
                    if (it is HealthGoodsRatioVo) {
                        bottomMar = 0
                    }
                }
            } else {
                topMar = 0
            }

        }

        val mainBG = itemView.findViewById<View>(R.id.main_bg) as ConstraintLayout
        // The cast assumes main_bg is laid out directly by a GridLayoutManager.
        val lp = mainBG.layoutParams as GridLayoutManager.LayoutParams
        if (host.limit == 2) {
            if (adSmartVo.type == AdPosition.TOP) {
                lp.setMargins(0, topMar, 0, bottomMar)
            } else {
                val items = host.adapter.items
                val prevPosition = layoutPosition - 1
                // For a limit-2 row that is not at TOP, a SuperTopLightListVo just before it also
                // removes the top margin.
                if (prevPosition >= 0 && items[prevPosition] is SuperTop.SuperTopLightListVo) {
                    lp.setMargins(0, 0, 0, bottomMar)
                } else {
                    lp.setMargins(0, topMar, 0, bottomMar)
                }
            }
        } else {
            lp.setMargins(0, topMar, 0, bottomMar)

        }

        mainBG.layoutParams = lp
        // Resets a reused row's scroll before its items are replaced; the height is updated last
        // because it measures the items just set.
        binding.recyclerView.scrollToPosition(0)
        adapter.setItems(adSmartVo.arrCpcAdSmartList)
        adapter.adPosition = adSmartVo.type
        updateListHeight(binding.recyclerView)

    }

    fun bindAdSmartData(adSmartData: AdSmartData) {
        binding.titleText = "이런 상품 어때요?"
        binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

        binding.showTop = true
        binding.showBottom = false
        binding.showMore = false
        binding.titleColor = Color.TRANSPARENT
        val topMar = AppUtils.dpToPx(baseActivity, 8)
        val mainBG = binding.mainBg
        // Only a top margin of 8 dp is set, and the bottom margin is zero.
        val lp = mainBG.layoutParams as GridLayoutManager.LayoutParams
        lp.setMargins(0, topMar, 0, 0)
        mainBG.layoutParams = lp

        // A null or empty list keeps the adapter's current items, and the height is then measured
        // from those.
        adSmartData.adItemList?.items?.let {
            if (it.isNotEmpty()) {
                adapter.setItems(it)
            }

        }
        updateListHeight(binding.recyclerView)
    }

    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Converted to pixels once, when the decoration is created.
         */
        private val spacing = AppUtils.dpToPx(baseActivity, itemSpacing)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Each side gets half the spacing, so neighbours end up 12 dp apart. The first item's
            // left and the last item's right become 16 dp, so a single item gets 16 dp on both
            // sides.
            outRect.left = spacing / 2
            outRect.right = spacing / 2
            parent.adapter?.let { adapter ->
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.right = AppUtils.dpToPx(baseActivity, edgeSpacing)
                }

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = AppUtils.dpToPx(baseActivity, edgeSpacing)
                }
            }

        }
    }

}
