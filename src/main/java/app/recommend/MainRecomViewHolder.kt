/*
 * Binds a recommendation block: a horizontal ViewPager2 whose RecomSetAdapter cycles endlessly
 * through RecomResponse.sets, with the indicator view recomView kept in step. Page changes flow
 * out through the registered callback to recomView. Indicator button actions flow back in through
 * setupPaging and scrollPage.
 */
package app.recommend

import app.main.activity.MinovoBaseActivity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainRecomBinding
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.common.PagenationView
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils

class MainRecomViewHolder(var binder: MainRecomBinding, var context: Context) :
    RecyclerView.ViewHolder(binder.root) {

    /**
     * Holds the callback from the last bind, so a later bind of this recycled holder removes it
     * first instead of stacking listeners.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    fun bind(vo: RecomResponse) {

        try {

            binder.recomItem = vo

            // Stable ids are the raw positions, so wrapped copies of one set never share an id.
            val recomAdapter = RecomSetAdapter(context).apply {
                setHasStableIds(true)
            }
            try {
                (context as MinovoBaseActivity).cachedScreenWidth
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Half of the screen width less largeSpacing, plus 88 dp in pixels; with a 1080 px
            // screen and largeSpacing 40 the first term is 520, and the pager is twice the total
            // tall.
            val imgSize =
                ((Constants2.SCREEN_WIDTH - (context as MainActivity).largeSpacing) / 2) + AppUtils.dpToPx(
                    (context as MinovoBaseActivity),
                    88
                )
            val height = imgSize * 2

            binder.recomPager.layoutParams.height = height
            binder.recomPager.adapter = recomAdapter
            binder.recomPager.offscreenPageLimit = 1
            binder.recomPager.isUserInputEnabled = true
            binder.recomPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // The pager's first child is its inner RecyclerView, so turning off overscroll there
            // removes the edge glow.
            val c = binder.recomPager.getChildAt(0)
            c.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            pageCallback?.let { binder.recomPager.unregisterOnPageChangeCallback(it) }
            binder.recomPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val listSize = vo.sets.size
                    // With no sets the modulo below would divide by zero.
                    if (listSize == 0) return
                    // Shows the wrapped index one-based: with 3 sets, position 12 gives index 0
                    // and page 1, and position 13 gives page 2.
                    val currentPos = position % listSize
                    if (currentPos == 0) {
                        binder.recomView.setcurrentPage(1)
                    } else {
                        binder.recomView.setcurrentPage(currentPos + 1)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            }.also { pageCallback = it })
            // Start several rounds in so paging backwards is possible
            binder.recomPager.setCurrentItem(vo.sets.size * 4, false)

            binder.recomView.setupPaging(
                binder.recomPager, vo.sets.size,
                "homemain_nowprod"
            ) { action ->

                scrollPage(this, action)
            }

            recomAdapter.setData(vo.sets)

        } catch (e: Exception) {}
    }

    companion object {
        /**
         * NEXT_ACTION moves one item forward and any other action moves one back, animated.
         */
        private fun scrollPage(holder: MainRecomViewHolder, action: Int) {
            val currentItem = holder.binder.recomPager.currentItem
            val currentPage = when (action) {
                PagenationView.NEXT_ACTION -> currentItem + 1
                else -> currentItem - 1
            }

            holder.binder.recomPager.setCurrentItem(currentPage, true)
        }
    }
}
