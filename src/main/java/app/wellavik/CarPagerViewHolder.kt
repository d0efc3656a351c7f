/*
 * Sets up the horizontal car pager inside a list row and links it to a page indicator. bind
 * attaches the holder's CarPagerAdapter and jumps to a starting position far from zero. It then
 * wires the indicator's arrows to step the pager and loads the items last. CarPageChangeCallback
 * maps each selected position back to a 1-based indicator page. Any exception during setup is
 * printed and otherwise ignored.
 */
package app.wellavik

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainGuideHeaderBinding
import com.minovo.android.act.main.mainFragment.MainHomeFragment
import com.minovo.android.act.main.mainFragment.common.PagenationView

class CarPagerViewHolder(
    val binding: MainGuideHeaderBinding,
    val context :Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder with stable ids enabled, so the pager uses
     * CarPagerAdapter.getItemId.
     */
    val adapter by lazy {
        CarPagerAdapter(context).apply{
            setHasStableIds(true)
        }
    }

    fun bind(data: CarItemList) {
        try{

            // carItems is the same list object as data.items; the callback keeps this reference,
            // while the adapter copies the contents.
            var carItems  :ArrayList<CarItem> = data.items

            binding.vpMainCar.run {
                adapter = this@CarPagerViewHolder.adapter
                isUserInputEnabled = true
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The first child is the pager's inner RecyclerView, and this turns off its
                // overscroll effect.
                getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                registerOnPageChangeCallback(CarPageChangeCallback(carItems,this@CarPagerViewHolder))
                // Starting at carItems.size * RECOMMEND_SPAN rather than 0 leaves room to swipe backward
                // through the endless pager.
                setCurrentItem(carItems.size * MainHomeFragment.RECOMMEND_SPAN,false)
            }

            // The indicator shows carItems.size / RECOMMEND_SPAN pages, and its arrows move one pager
            // position with animation.
            binding.pagenation.setupPaging(binding.vpMainCar, carItems.size / MainHomeFragment.RECOMMEND_SPAN, "homemain_car") {
                // Each arrow tap moves one position from the current item; any action other than
                // NEXT_ACTION goes backward.
                var pagePosition = if (it == PagenationView.NEXT_ACTION) {
                    binding.vpMainCar.currentItem + 1
                } else {
                    binding.vpMainCar.currentItem - 1
                }
                binding.vpMainCar.setCurrentItem(pagePosition,true)
            }




            adapter.updateItems( carItems )
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    class CarPageChangeCallback(val items :ArrayList<CarItem>?, val holder: CarPagerViewHolder) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Wraps the position onto the item list, then onto RECOMMEND_SPAN; a null list throws
            // at !!, and an empty one makes the modulo throw ArithmeticException.
            val itemPosition = position % items!!.size
            val pagePosition = itemPosition % MainHomeFragment.RECOMMEND_SPAN
            // Both branches set pagePosition + 1, so the indicator is 1-based.
            if(pagePosition==0) {
                holder.binding.pagenation.setcurrentPage(1)
            }else{
                holder.binding.pagenation.setcurrentPage(pagePosition+1)
            }
        }
    }

}
