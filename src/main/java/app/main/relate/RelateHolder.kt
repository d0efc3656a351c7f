/*
 * Binds the home screen's related-goods section: a horizontal row of category chips, an endlessly
 * wrapping ViewPager2 of product grids, a pagination control and an emoney card. bind must run
 * first, because it sets up both lists, sizes the pager and selects the first category. select
 * highlights a chip and then does one of two things. It shows the category's existing product sets
 * through bindItems, or it shows the progress bar and hands the load to the listener together with
 * this holder. The page callback and the pagination buttons keep the 1-based page number in step
 * with the pager's wrapped position.
 */
package app.main.relate

import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainRelateBinding
import app.main.activity.MinovoBaseActivity
import app.main.relate.RelateVo.CategorySet
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.MainHomeFragment
import com.minovo.android.act.main.mainFragment.RelateListener
import com.minovo.android.act.main.mainFragment.common.PagenationView
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener

class RelateHolder(
    val binder: MainRelateBinding,
    val context: Context,
    val lifecycleOwner: LifecycleOwner?,
    val listener: RelateListener? = null
) : RecyclerView.ViewHolder(binder.root) {

    /**
     * Read only to pick the pagination log label: 0 logs the first value, anything else the
     * category value.
     */
    var tabIndex = 0

    var adapter = MainRelateAdapter(context, this)
    var pagerAdapter = RelateAdapter(context, this)
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    fun bindItems(data: ArrayList<RelateVo.ProdSet>) {

        pagerAdapter.updateItems(data)
        // A multiple of data.size makes position % size equal 0, so the first set shows and the
        // user can still swipe backwards. For example, 3 sets start at 3 × bestGoodsCount.
        binder.relatedPager.setCurrentItem(data.size * MainHomeFragment.bestGoodsCount, false)
        binder.pagenation.setupPaging(
            binder.relatedPager,
            data.size,
            "homemain_related_goods",
            true
        ) { position ->

            val value = if(tabIndex == 0) "pagenation_btn_foryou" else "pagenation_btn_category"
            (context as? MainActivity)?.logContentEvent("homemain_related_goods", value)

            val index = binder.relatedPager.currentItem

            // Next or previous steps the raw pager index by one, and the adapter's modulo handles
            // the wrap-around.
            val position =
                if (position == PagenationView.NEXT_ACTION) binder.relatedPager.currentItem + 1
                else binder.relatedPager.currentItem - 1
            binder.relatedPager.setCurrentItem(position, true)
        }

        adapter.notifyDataSetChanged()
    }

    fun hideBanner() {
        binder.progressBar.visibility = View.GONE
    }

    fun showBanner() {
        binder.progressBar.visibility = View.VISIBLE
    }

    fun bind(vo: RelateVo) {

        // Emoney display is switched on only when this resource integer equals 2; otherwise the
        // binding keeps its value.
        if (context.resources.getInteger(R.integer.ai_gravity) == 2) {
            binder.emoneyEnabled = true
        }
        try {

            binder.relateItem = vo
            binder.pageCount = vo.emoneyBenefit.amount ?: 0
            binder.loginRequired = vo.selected

            if(vo.emoneyBenefit.message != null) {
                binder.titleText = vo.emoneyBenefit.message!!
            }else {
                binder.titleText = StringBuilder("").toString()
            }

            if(vo.memberName != null) {
                binder.subText = vo.memberName!!
            }else {
                binder.subText = "회원"
            }

            binder.userNameSubTitle.setText(
                Html.fromHtml(
                    String.format(
                        context.resources.getString(R.string.ms_t10),
                        "님"
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            )

            binder.relatedCategoryList.run {
                adapter = this@RelateHolder.adapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setItemViewCacheSize(10)
                setHasFixedSize(true)
                // Removes the decoration from an earlier bind so that offsets are not added twice.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val pos = parent.getChildPosition(view)
                        val itemCount = state.itemCount

                        // The first chip gets 16 dp on the left and the last chip 16 dp on the
                        // right, with 4 dp after each other chip. A single chip matches case 0
                        // first, so it gets 4 dp on the right.
                        when (pos) {
                            0 -> {
                                outRect.left = AppUtils.dpToPx(context, 16)
                                outRect.right = AppUtils.dpToPx(context, 4)
                                outRect.top = 0
                            }
                            itemCount - 1 -> {
                                outRect.left = 0
                                outRect.right = AppUtils.dpToPx(context, 16)
                                outRect.top = 0
                            }
                            else -> {
                                outRect.left = 0
                                outRect.right = AppUtils.dpToPx(context, 4)
                                outRect.top = 0
                            }
                        }
                    }
                })
            }

            val items = arrayListOf<Any>().apply {
                addAll(vo.sets)
            }
            adapter.updateItems(items)

            // Three columns share the screen width minus the activity's spacing, each row adds 92
            // dp, and two rows give the pager height. For example, width 1080 and spacing 60 give
            // 340 px per item; if 92 dp is 276 px, the pager is (340 + 276) × 2 = 1232 px.
            val itemWidth: Int =
                ((Constants2.SCREEN_WIDTH - (context as MainActivity).smallSpacing) / 3)
            val pagerHeight: Int = (itemWidth + AppUtils.dpToPx(context as MinovoBaseActivity, 92)) * 2

            binder.relatedPager.run {
                layoutParams.height = pagerHeight
                adapter = pagerAdapter
                offscreenPageLimit = 1
                isUserInputEnabled = true
                orientation = RecyclerView.HORIZONTAL
                // Child 0 is the pager's inner RecyclerView; turning off its overscroll removes
                // the edge glow.
                getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            }

            // Needs at least one category. An empty list throws here, the catch prints the error,
            // and the page callback and card click are never set.
            select(vo.sets.get(0))


            // Unregisters the callback from an earlier bind so that page changes are not handled
            // twice.
            pageCallback?.let { binder.relatedPager.unregisterOnPageChangeCallback(it) }
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    pagerAdapter.items?.let { items ->
                        if (items.size == 0) return

                        // Both branches yield itemPos + 1, the 1-based page. For example, 3 sets
                        // at position 7 give 7 % 3 = 1, which is page 2.
                        val itemPos = position % pagerAdapter.items.size
                        if(itemPos == 0) {
                            binder.pagenation.setcurrentPage(1)
                        }else {
                            binder.pagenation.setcurrentPage(itemPos + 1)
                        }
                    }
                }
            }.also { binder.relatedPager.registerOnPageChangeCallback(it) }
            // A multiple of the first category's set count opens that category's first set; an
            // empty first category gives index 0.
            binder.relatedPager.setCurrentItem(vo.sets[0].prodSets.size * MainHomeFragment.bestGoodsCount, false)
            binder.emoneyCard.setThrottleClickListener {
                // Without a landing URL the click does nothing.
                vo.emoneyBenefit.landingUrl?.let {
                    (context as? MainActivity)?.run {
                        loadUrlIfValid(null, it, null)
                        logContentEvent("homemain_related_goods", "emoney")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun select(category: CategorySet, clicked: View? = null) {
        // A chip is highlighted only when both its category and tabName match; all other chips are
        // cleared.
        adapter.items.forEachIndexed { index, baseVo ->
            if (baseVo is CategorySet) {
                baseVo.highlighted =
                    baseVo.category == category.category && baseVo.tabName == category.tabName
            }
        }

        // A category without product pages is loaded through the listener while the progress bar
        // shows; one that already has pages is bound at once.
        if (category.prodSets.isEmpty()) {
            showBanner()
            listener?.onRelateSelected(
                context as? MainActivity,
                lifecycleOwner,
                category.category,
                category.relModelNo,
                this,
                clicked
            )
        } else {
            bindItems(category.prodSets)
        }
    }

    fun scrollTo(offset: Int, position: Int) {

        // Relies on bind having installed a LinearLayoutManager; the item at position lands offset
        // pixels from the list's start.
        binder.relatedCategoryList?.let {
            (it.layoutManager as LinearLayoutManager).apply {
                scrollToPositionWithOffset(position, offset)
            }
        }
    }

}
