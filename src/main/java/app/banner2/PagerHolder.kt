/*
 * Binds the guide section into a horizontal ViewPager2 backed by LoopAdapter, so the banner groups
 * can be paged without end. The pager's height is set to fit one big banner plus four small rows.
 * Paging starts at a multiple of the group count, so the first group shows. A page callback and
 * the pagination view keep the 1-based page indicator in step with the pager. Any exception during
 * binding is only printed, which can leave the pager partly set up.
 */
package app.banner2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainGuideBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.act.main.mainFragment.common.PagenationView
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils

class PagerHolder(var binding: MainGuideBinding, var context: Context) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    /**
     * Holds the callback so that a later bind can unregister it and avoid stacking duplicate
     * listeners.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    fun bind(vo: BannerData) {

        try {
            var guideAdapter =
                LoopAdapter(context)
            // Stable ids rely on LoopAdapter.getItemId, which repeats once per cycle of groups.
            guideAdapter.setHasStableIds(true)

            var cachedScreenWidth = try {
                (context as MinovoBaseActivity).getCachedScreenWidth()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                360

            }

            //빅배너 높이 204, 마진 16, 하단 스몰 배너 높이
            var barHeight = Constants2.SCREEN_WIDTH - AppUtils.dpToPx(context, 16) * 2
            // Uses the same 343:204 ratio as BigGuideViewHolder.
            var bigBarHeight = barHeight * 204 / 343
            var leftTopMargin = AppUtils.dpToPx(context as MinovoBaseActivity, 16)

            // One small row is 16dp of decoration spacing plus the small banner height from
            // GuideViewHolder's formula.
            var smallHeight = (AppUtils.dpToPx(context as MinovoBaseActivity, 16) + Constants2.SCREEN_WIDTH * 94 / cachedScreenWidth)
            // For example, with SCREEN_WIDTH 1080, a cached width of 360 and 3x density: 585 + 48
            // + 4 * (48 + 282) = 1953 pixels.
            binding.guidePager.layoutParams.height = (bigBarHeight + leftTopMargin) + smallHeight * 4
            binding.guidePager.adapter = guideAdapter
            binding.guidePager.offscreenPageLimit = 1
            binding.guidePager.isUserInputEnabled = true
            binding.guidePager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Child 0 is ViewPager2's internal RecyclerView, and turning off its overscroll
            // removes the edge glow.
            binding.guidePager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            pageCallback?.let { binding.guidePager.unregisterOnPageChangeCallback(it) }
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // pos runs from 0 to groups.size - 1, and the indicator counts from 1. For
                    // example, with 3 groups, position 13 gives pos 1, which shows page 2.
                    var pos = position % vo.groups.size

                    if (pos == 0) {
                        binding.guidePagenation.setcurrentPage(1)
                    } else {
                        binding.guidePagenation.setcurrentPage(pos + 1)
                    }
                }
            }
            pageCallback = callback
            binding.guidePager.registerOnPageChangeCallback(callback)

            // Starting at groups.size * 4 lands on the first group and leaves four full cycles to
            // swipe backwards through. For example, 3 groups start at position 12.
            var loopCount = vo.groups.size * 4
            binding.guidePager.setCurrentItem(loopCount, false)
            // NEXT_ACTION moves forward one page; any other action moves back one page. Both use a
            // smooth scroll.
            binding.guidePagenation.setupPaging(
                binding.guidePager, vo.groups.size,
                "homemain_shopping_guide"
            ) { action: Int ->
                var position = binding.guidePager.currentItem
                var nextPosition = 0

                if (action == PagenationView.NEXT_ACTION) {
                    nextPosition = binding.guidePager.currentItem + 1
                } else {
                    nextPosition = binding.guidePager.currentItem - 1
                }
                binding.guidePager.setCurrentItem(nextPosition, true)
            }

            // Groups are pushed last; until then, LoopAdapter's pages bind nothing.
            guideAdapter.updateItems(vo.groups)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
