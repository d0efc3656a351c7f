/*
 * Binds a MainSearchRankVo into a section that has a collapsed vertical list and an expandable
 * two-column grid of the same keywords. bind first numbers the keywords from 1. It then fills
 * listAdapter with the last keyword prepended, smooth-scrolls to the position the parent adapter
 * holds and attaches a PagerSnapHelper. Next it reorders the keywords for gridAdapter, and finally
 * calls the parent's startSearchHandler. onClick swaps which of the two layouts is visible, logs a
 * content event and opens the popular-keywords page.
 */
package app.ui.searchrank

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MainAdapter
import app.binding.MainSearchRankBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.Constants2
import com.minovo.android.vo.MainSearchRankVo

class MainSearchRankHolder(
    var binder : MainSearchRankBinding,
    var context : Context,
    var mParentAdapter : MainAdapter
) : RecyclerView.ViewHolder(binder.root), View.OnClickListener {

    /**
     * Each holder owns one list adapter and one grid adapter, and every bind reuses them.
     */
    var listAdapter = MainSearchRankAdapter(context, false)
    var gridAdapter = MainSearchRankAdapter(context, true)
    var expanded = false

    fun bind(vo : MainSearchRankVo){
        // The 1-based index set here is the rank number that SearchRankKeywordHolder shows.
        vo.keywordList.forEachIndexed { i, item -> item.index = i + 1 }

        binder.rankVo = vo

        val list : ArrayList<MainSearchRankVo.Keyword> = ArrayList()
        list.addAll(vo.keywordList)
        // With keywords A, B, C, the collapsed list holds C, A, B, C.
        if(vo.keywordList.isNotEmpty()) list.add(0, vo.keywordList.last())
        binder.rvSearchRank.layoutManager = LinearLayoutManager(context)
        binder.rvSearchRank.adapter = listAdapter

        listAdapter.updateItems(list)

        val scroller : TopSnapScroller = TopSnapScroller(binder.rvSearchRank.context)
        // The target position is read from the parent adapter, not kept in this holder.
        scroller.targetPosition = mParentAdapter.mSearchScrollPosition
        binder.rvSearchRank.layoutManager?.startSmoothScroll(scroller)

        binder.ivArrow.setOnClickListener(this)
        binder.ivArrow1.setOnClickListener(this)
        binder.ivText.setOnClickListener(this)
        binder.mcMore.setOnClickListener(this)

        // Handle top search time
        try {
            binder.tvSearchTime.text = vo.logTime + " 기준"
            // A rebind reuses the same RecyclerView, so a PagerSnapHelper fling listener left by an earlier
            // bind is cleared before a new PagerSnapHelper is attached.
            if(binder.rvSearchRank.onFlingListener is PagerSnapHelper) {
                binder.rvSearchRank.onFlingListener = null
            }
            // attachToRecyclerView throws IllegalStateException when another fling listener is
            // already set, which the clearing step above prevents.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binder.rvSearchRank)
        } catch (e : Exception){
            e.printStackTrace()
        }

        // With no keywords the grid keeps whatever items it had before.
        if(!vo.keywordList.isNullOrEmpty()){
            // The first half takes the extra item on odd counts. With 5 keywords, firstHalf is 1..3 and
            // secondHalf is 4..5.
            val firstHalf = vo.keywordList.subList(0, (vo.keywordList.size + 1) / 2)
            val secondHalf = vo.keywordList.subList((vo.keywordList.size + 1) / 2, vo.keywordList.size)

            val iterator1 = firstHalf.iterator()
            val iterator2 = secondHalf.iterator()
            val minIteratorSize = minOf(firstHalf.size, secondHalf.size)
            val pairList = ArrayList<List<MainSearchRankVo.Keyword>>(minIteratorSize)

            // Takes the i-th keyword of each half as a pair. With 5 keywords this gives (1,4) and
            // (2,5), lastList adds 3, and the flattened order is 1,4,2,5,3. In the two-span grid
            // that puts ranks 1 to 3 in the left column and 4 to 5 in the right.
            while (iterator1.hasNext() && iterator2.hasNext()) {
                pairList.add(
                    listOf(
                        iterator1.next(), iterator2.next()
                    ))
            }
            val lastList = if(firstHalf.size > secondHalf.size) listOf(firstHalf.last()) else emptyList<MainSearchRankVo.Keyword>()
            val pairListFlatten = pairList.flatten() + lastList

            binder.rvExpandList.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            binder.rvExpandList.adapter = gridAdapter
            gridAdapter.updateItems(pairListFlatten.toCollection(ArrayList<MainSearchRankVo.Keyword>()))
        }

        // Runs on every bind, after both adapters have been filled.
        mParentAdapter.startSearchHandler()
    }

    /**
     * iv_arrow collapses the section and iv_arrow1 expands it. iv_text and mc_more open the same
     * page and differ only in the logged label.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when {
                v.id == R.id.iv_arrow ->{
                    ((context as? MinovoBaseActivity)?.application as? ApplicationMinovo)?.trackSelectContent("homemain_searchword", "list_close")

                    binder.rlExOff.visibility = View.VISIBLE
                    binder.rlExOn.visibility = View.GONE
                    expanded = false
                }
                v.id == R.id.iv_arrow1 ->{
                    ((context as? MinovoBaseActivity)?.application as? ApplicationMinovo)?.trackSelectContent("homemain_searchword", "list_open")

                    binder.rlExOn.visibility = View.VISIBLE
                    binder.rlExOff.visibility = View.GONE
                    expanded = true
                }
                v.id == R.id.iv_text -> {
                    ((context as? MinovoBaseActivity)?.application as? ApplicationMinovo)?.trackSelectContent("homemain_searchword", "hot_keyword")
                    (context as? MinovoBaseActivity)?.handleMinovoGate(Constants2.POPULAR_KEYWORDS_URL)
                }
                v.id == R.id.mc_more -> {
                    ((context as? MinovoBaseActivity)?.application as? ApplicationMinovo)?.trackSelectContent("homemain_searchword", "hot_keyword_more")
                    (context as? MinovoBaseActivity)?.handleMinovoGate(Constants2.POPULAR_KEYWORDS_URL)
                }
            }
        }
    }

    /**
     * Scrolls at 200 ms per inch, so at 400 dpi each pixel takes 0.5 ms. SNAP_TO_END aligns the
     * target item's bottom edge with the list's bottom edge.
     */
    class TopSnapScroller(context : Context) : LinearSmoothScroller(context){
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return ActualMillisecondsPerInch / displayMetrics.densityDpi
        }
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_END
        }

        companion object {
            private const val ActualMillisecondsPerInch = 200f
        }
    }
}
