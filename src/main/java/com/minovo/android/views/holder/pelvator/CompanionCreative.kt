/*
 * A RecyclerView row that shows sponsor items in a ViewPager2 which loops by reporting a huge page
 * count and mapping each page back to an item by modulo. bindItems sets the row's margins and
 * fills a fresh inner adapter. It sizes the pager from the sponsors' contents, then either enables
 * paging with a counter and next button or locks the pager. The page-change callback keeps the
 * "current" label in step, and each bind removes the previous callback first, so a recycled holder
 * keeps at most one.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.SponsorPagerBinding
import app.listing2.LpListPresenter
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.PelvaTorListVo

class CompanionCreative(
        var presenter: LpListPresenter,
        val binding: SponsorPagerBinding
): RecyclerView.ViewHolder(binding.root) {

    var activity: MinovoBaseActivity = presenter.getActivity()
    private var pageChangeListener: PageChangeListener? = null

    fun bindItems(list : ArrayList<PelvaTorListVo>, isCompaion : Boolean ) {

        val params = binding.rvMain.layoutParams as? ViewGroup.MarginLayoutParams
        // The extra top margin applies only when the presenter's limit is 2 and the caller marks
        // the row as companion; every other case gets just the 10dp bottom margin.
        if(presenter.getLimit() == 2 && isCompaion){
            params?.setMargins(0, AppUtils.dpToPx(presenter.getActivity(), 10), 0, AppUtils.dpToPx(presenter.getActivity(), 10));
        }else{
            params?.setMargins(0, 0, 0, AppUtils.dpToPx(presenter.getActivity(), 10));
        }
        binding.rvMain.layoutParams = params

        val pagerAdapter = PelvaTorPagerAdapter(activity)
        pagerAdapter.replaceItems(list)
        binding.vpSupertopList.adapter = pagerAdapter
        // 스폰서DA 사이즈에 따라 높이 변경
        try {
            // Only whether the sum is above zero matters. For example, one B sponsor plus one A
            // sponsor with 3 supertop entries gives 4 and a 260dp pager, while items with neither
            // sponsor give 0 and 240dp.
            var twoLineCnt = 0

            for (i in 0 until list.size) {
                var itemTwoLineCnt = if(list[i].sponsorB != null) {
                    1 // a B-type sponsor is a single ad
                }else if(list[i].sponsorA != null) {
                    list[i].sponsorA!!.getSuperTopList().size
                } else {
                    0
                }
                twoLineCnt += itemTwoLineCnt
            }


            if(twoLineCnt > 0) {
                binding.vpSupertopList.layoutParams.height = AppUtils.dpToPx(activity, 260)
            } else {
                binding.vpSupertopList.layoutParams.height = AppUtils.dpToPx(activity, 240)
            }
        }catch (e : Exception) {

        }

        // Drops the callback from an earlier bind, which still points at the old adapter, before a
        // new one may be registered.
        pageChangeListener?.let { binding.vpSupertopList.unregisterOnPageChangeCallback(it) }
        pageChangeListener = null
        if (list.size > 1) {
            binding.vpSupertopList.isUserInputEnabled = true
            binding.llSponsorCnt.visibility = View.VISIBLE
            binding.llPagerNext.visibility = View.VISIBLE
            val listener = PageChangeListener(pagerAdapter, this)
            pageChangeListener = listener
            binding.vpSupertopList.registerOnPageChangeCallback(listener)

            // start near the middle of the endless pager, aligned to the first item
            val initialPosition: Int = Int.MAX_VALUE / 2 % pagerAdapter.items.size
            if (initialPosition > 0) {
                binding.vpSupertopList.setCurrentItem(Int.MAX_VALUE / 2 - initialPosition, false)
            } else {
                binding.vpSupertopList.setCurrentItem(Int.MAX_VALUE / 2, false)
            }
            binding.tvSponsorTotal.text = pagerAdapter.items.size.toString()
            binding.llPagerNext.setOnClickListener {
                // Moving one page forward wraps from the last item to the first, because positions
                // are reduced by modulo.
                binding.vpSupertopList.currentItem += 1
            }
        } else {
            // With zero or one item, swiping is turned off and the controls are hidden. The click
            // listener is cleared so a recycled row keeps no stale handler.
            binding.vpSupertopList.stopNestedScroll()
            binding.vpSupertopList.isUserInputEnabled = false
            binding.llSponsorCnt.visibility = View.GONE
            binding.llPagerNext.visibility = View.GONE
            binding.llPagerNext.setOnClickListener(null)
        }

    }


    class PageChangeListener(
        private val adapter: PelvaTorPagerAdapter,
        private val creative: CompanionCreative
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // For example, page 1073741824 with 3 items gives index 1, and the label shows "2".
            val sponsorPosition: Int = (position) % adapter.items.size
            creative.binding.tvSponsorCurrent.text = (sponsorPosition + 1).toString()
        }

    }


    /**
     * 스폰서BA
     * 뷰페이저 형식의 banner용 adapter
     */
    inner class PelvaTorPagerAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var context: Context = mContext
        var inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var items: ArrayList<PelvaTorListVo> = ArrayList()

        override fun getItemCount(): Int {
            // The count is reported as Int.MAX_VALUE so the pager appears endless; each position
            // maps back to a real item by modulo. An empty list has no pages.
            return if (items.isEmpty()) 0 else Int.MAX_VALUE
        }

        /**
         * A null list leaves the adapter empty, which makes the item count 0.
         */
        fun replaceItems(list: ArrayList<PelvaTorListVo>?) {
            items.clear()
            if (list != null) {
                items.addAll(list)
            }
            notifyDataSetChanged()

        }

        override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
            // This only runs when items is non-empty, since the count is 0 otherwise, so the
            // modulo never divides by zero. The holder still receives the raw page position.
            val realPosition = position % items.size
            if(_holder is PelvaTorItemHolder)
                _holder.bindData(items[realPosition], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PelvaTorItemHolder(presenter, inflater.inflate(R.layout.item_lp_srp_list_companion_sponsor, parent, false))
        }

    }

}
