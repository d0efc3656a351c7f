/*
 * Binds a main event section. It sets a background colour parsed from the vo, builds a row of
 * indicator images for items that have an "on" bitmap, and drives a ViewPager2 through
 * MainEventAdapter, which reports an effectively endless page count. A page-change callback maps
 * each page back into the list by modulo and swaps each indicator between its on and off bitmaps.
 * Tapping an indicator moves the pager to that item. The callback is kept in a field so that a
 * rebind unregisters the old one before adding a new one.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainEventBinding
import com.minovo.android.R
import com.minovo.android.vo.MainEventVo

class MainEclubEventHolder(
    binder: MainEventBinding,
    var context: Context
) : RecyclerView.ViewHolder(binder.root), View.OnClickListener {
    var binding: MainEventBinding = binder
    var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Without this removal, a recycled holder would keep old callbacks that point at a previous
     * vo's list.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    fun bind(vo: MainEventVo) {
        binding.mainEvent = vo
        //이벤트 뷰페이저
       val eventAdapter = MainEventAdapter(context)

        // This normalizes the colour before parsing: "0xFF0000" becomes "#FF0000", and "FF0000"
        // becomes "#FF0000". A parse failure only logs and leaves the previous background.
        if(vo.bgcolor.isNotEmpty()){
            try {
                var color = vo.bgcolor
                if(vo.bgcolor.startsWith("0x")){
                    color = vo.bgcolor.replace("0x", "#")
                }else if( !vo.bgcolor.contains("#")){
                    color = "#" + color
                }
                binding.llMainEventBack.setBackgroundColor(Color.parseColor(color))
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
        }

        // Indicators are rebuilt on every bind, so recycling never stacks duplicates; the row
        // stays hidden unless at least one item adds an indicator.
        binding.llMaineventPagerIndicator.removeAllViews()
        binding.llMaineventPagerIndicator.visibility = View.GONE

        if(vo.list.isNotEmpty()){
            vo.list.forEachIndexed { cnt, it ->
                if(it.btn_on_bitmap != null) {
                    val view = inflater.inflate(R.layout.mainEclubItem, null, false)
                    // The root tag keeps the item so onPageSelected can read both of its bitmaps
                    // later.
                    view.tag = it
                    val imageview =
                        view.findViewById<ImageView>(R.id.mainEclubImage)
                    // The image tag is the item's index in vo.list, which is not always its child
                    // index in the indicator row.
                    imageview.tag = cnt
                    imageview.setOnClickListener(this)
                    imageview.setImageBitmap(it.btn_on_bitmap)
                    binding.llMaineventPagerIndicator.addView(view)
                    binding.llMaineventPagerIndicator.visibility = View.VISIBLE
                }
            }
        }

        val vp = binding.vpMainevent
        vp.adapter = eventAdapter
        vp.offscreenPageLimit = 1
        vp.isUserInputEnabled = true
        vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Child 0 is the pager's internal RecyclerView; turning off its overscroll removes the
        // edge glow.
        val recyclerView = vp.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        pageCallback?.let { vp.unregisterOnPageChangeCallback(it) }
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
                // This maps the endless page index back into the list. For example, with 3 items,
                // page 7 selects item 1.
                val position = position % vo.list.size
                val dot = vo.list.get(position)
                try {
                    val wrapper =
                        binding.llMaineventPagerIndicator
                    val cnt = wrapper.childCount
                    for (i in 0 until cnt) {
                        val view = wrapper.getChildAt(i)
                        // This local vo shadows the bound vo and holds the indicator's own item,
                        // which supplies its bitmaps.
                        val vo = view.tag as MainEventVo.InnerData
                        val v =
                            view.findViewById<ImageView>(R.id.mainEclubImage)
                        // Each indicator's image tag holds its list index, since items without
                        // btnOnBitmap add none.
                        if (v.tag == position) {
                            v.setImageBitmap(vo.btn_on_bitmap)
                        } else {
                            v.setImageBitmap(vo.btn_off_bitmap)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        pageCallback = callback
        vp.registerOnPageChangeCallback(callback)

        // Items are supplied after the callback is registered. A non-empty list makes the adapter
        // report Integer.MAX_VALUE pages.
        eventAdapter.updateItems(vo.list)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if(v.id == R.id.mainEclubImage) {

                val vp = binding.vpMainevent
                // The tag holds the list index, so tapping indicator 2 jumps to page 2, which the
                // modulo maps back to item 2.
                vp.currentItem = v.tag as Int
            }
        }
    }

}
