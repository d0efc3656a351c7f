package com.minovo.android.act.main.mainFragment.gardanix

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.NewsPagerBinding
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.common.PagenationView
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2

/**
 * Binds a horizontal ViewPager2 of news sections together with a page indicator. bind sizes the
 * pager, attaches a GridAdapter and swaps in a fresh page callback that keeps the indicator in
 * step. It then starts on a middle item, wires the indicator's arrows to movePage and finally
 * hands the sections to the adapter.
 */
class NewsPagerHolder(val binder: NewsPagerBinding, val context: Context) :
    RecyclerView.ViewHolder(binder.getRoot()) {

    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    fun bind(vo: MainNewsVo) {
        try {
            var adapter = GridAdapter(context)
            adapter.setHasStableIds(true)

            var h = 0

            // 가로 너비의 절반 값 기준으로 높이 구함.

            var width = Constants2.SCREEN_WIDTH
            var width_n = (width - (context as MainActivity).largeSpacing) / 2
            var height_n = (width_n * 92) / 158

            // Pager height is the card image height from the half-width rule plus 200 dp for the
            // rest of the page.
            h = height_n + AppUtils.dpToPx(context, 200)
            binder.vpMainNews.layoutParams.height = h


            var adapter_Pager = binder.vpMainNews
            adapter_Pager.adapter = adapter
            adapter_Pager.offscreenPageLimit = 1
            adapter_Pager.setUserInputEnabled(true)
            adapter_Pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The pager's first child is its inner RecyclerView; this turns off its overscroll
            // effect.
            adapter_Pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            // Drops the callback from an earlier bind, so a recycled holder doesn't stack
            // listeners that still reference an old vo.
            pageCallback?.let { adapter_Pager.unregisterOnPageChangeCallback(it) }
            pageCallback = object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Folds the raw page into a 1-based indicator page: with 3 sections, page 12
                    // gives 0 and shows 1, and page 13 shows 2.
                    val mPosition = position % vo.sections.size
                    if (mPosition == 0) {
                        binder.pagenationNews.setcurrentPage(1)
                    } else {
                        binder.pagenationNews.setcurrentPage(mPosition + 1)
                    }
                }
            }.also { adapter_Pager.registerOnPageChangeCallback(it) }
            // Starts at a multiple of the section count, so the first section shows with pages
            // available to the left; 3 sections start at item 12.
            adapter_Pager.setCurrentItem(vo.sections.size * 4, false)


            binder.pagenationNews.setupPaging(
                binder.vpMainNews,
                vo.sections.size,
                "homemain_news"
            ) { action ->
                movePage(
                    this, action
                )
            }
            adapter.updateItems(vo.sections)
        } catch (e: Exception) {
            // A failure anywhere leaves the holder partly bound; the error is only printed.
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Steps one page forward for NEXT_ACTION and back for any other action, with smooth
         * scrolling; the registered page callback then updates the indicator.
         */
        private fun movePage(holder: NewsPagerHolder, move: Int) {
            var position = 0
            if (move == PagenationView.NEXT_ACTION) {
                position = holder.binder.vpMainNews.currentItem + 1
            } else {
                position = holder.binder.vpMainNews.currentItem - 1
            }
            holder.binder.vpMainNews.setCurrentItem(position, true)
        }
    }

}
