/*
 * Sets up a horizontal ViewPager2 that pages through a MainKnowVo's knowcomSets with a
 * MainKnowAdapter, and keeps a pagination view in step with it. setupPager sizes the pager and
 * attaches the adapter, then swaps in a fresh page callback. It jumps to a starting page, wires
 * the pagination arrows, and only then hands over the items. Any exception during setup is
 * swallowed, which can leave the pager partly configured.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.main.activity.MinovoBaseActivity
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.common.PagenationView
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import app.binding.MainPagerBinding

class PagerHolder(binder: MainPagerBinding, context: Context) : RecyclerView.ViewHolder(binder.root) {
    var binding: MainPagerBinding = binder
    var context: Context = context
    /**
     * Kept so a later setupPager can unregister the old callback. Without it, callbacks from
     * earlier binds would pile up on the same pager.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    fun setupPager(vo: MainKnowVo){
        try {
            val adapter = MainKnowAdapter(context)
            adapter.setHasStableIds(true)
            // Falls back to 360 when the activity can't report its width
            var displayWidth: Int
            try {
                displayWidth = (context as MinovoBaseActivity).cachedScreenWidth
            } catch (e: Exception) {
                e.printStackTrace()
                displayWidth = 360
            }
            // Adds the height of one goods image, (W - largeSpacing) / 2 * 92 / 158, plus 78 dp,
            // plus three news images W * 78 / displayWidth, plus three 16 dp gaps. These are the
            // same image expressions that KnowAdapter's holders use. For example, W 1080, spacing
            // 40 and display 360 give 302 + 702 px plus 126 dp.
            val pagerHeight = (Constants2.SCREEN_WIDTH - (context as MainActivity).largeSpacing) / 2 * 92 / 158 + AppUtils.dpToPx(context as MinovoBaseActivity, 78) + Constants2.SCREEN_WIDTH * 78 / displayWidth * 3 + AppUtils.dpToPx(context as MinovoBaseActivity, 16) * 3
            binding!!.viewPager.layoutParams.height = pagerHeight
            binding!!.viewPager.adapter = adapter
            binding!!.viewPager.setOffscreenPageLimit(1)
            binding!!.viewPager.setUserInputEnabled(true)
            binding!!.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The pager's first child is its internal RecyclerView, and turning off its overscroll
            // removes the edge glow.
            binding!!.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
            pageCallback = object:ViewPager2.OnPageChangeCallback(){
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Without this guard an empty list would divide by zero in the modulo below.
                    if (vo.knowcomSets.isEmpty()) return
                    // The page shown is 1-based, for example 3 sets at position 13 gives index 1,
                    // so page 2. The zero branch gives 1, the same as cRealPos + 1.
                    val cRealPos = position % vo?.knowcomSets!!.size
                    if(cRealPos == 0){
                        binding!!.pagination.setcurrentPage(1)
                    }else{
                        binding!!.pagination.setcurrentPage(cRealPos + 1)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
            binding.viewPager!!.registerOnPageChangeCallback(pageCallback!!)

            // Start a few rounds in so the pager can be swiped both ways
            binding.viewPager!!.setCurrentItem(vo?.knowcomSets!!.size * 4, false)

            binding.pagination.setupPaging(binding!!.viewPager, vo?.knowcomSets!!.size, "homemain_gardanix", false) { move ->
                var moveItem = binding.viewPager.currentItem
                // The arrows move one item at a time with animation: forward for NEXT_ACTION and
                // backward for anything else.
                if(move== PagenationView.NEXT_ACTION){
                    moveItem = binding.viewPager!!.currentItem + 1
                }else{
                    moveItem = binding.viewPager!!.currentItem - 1
                }
                binding.viewPager!!.setCurrentItem(moveItem, true)
            }

            // The items are handed over last, after the callback, starting page and pagination are
            // already in place.
            adapter.updateItems(vo.knowcomSets)

        }catch (e:Exception){

        }
    }
}
