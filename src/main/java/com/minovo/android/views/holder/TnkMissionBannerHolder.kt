/*
 * Runs an auto-scrolling banner carousel in a list row. Its pager uses a looping adapter, and its
 * tab strip marks the current page. On ON_START it launches a coroutine that advances the pager
 * every autoScrollDelay milliseconds, on ON_STOP it cancels that coroutine, and on ON_DESTROY it
 * detaches itself. Pressing a page pauses scrolling, and releasing or cancelling the touch resumes
 * it. Pager positions are mapped to tabs modulo the page count, so bindBanners must set that count
 * before any page is selected.
 */
package com.minovo.android.views.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.TnkLoopAdapter
import com.minovo.android.R
import com.minovo.android.vo.TnkBannerData
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TnkMissionBannerHolder(
    itemView: View,
    val context: Context,
    private val lifecycle: Lifecycle?
) : RecyclerView.ViewHolder(itemView), LifecycleEventObserver {

    val viewPager: ViewPager2 = itemView.findViewById(R.id.banner_view_pager)
    val tabLayout: TabLayout = itemView.findViewById(R.id.banner_tab_layout)
    lateinit var pointBannerAdapter: TnkLoopAdapter
    /**
     * Set by bindBanners. ON_START only starts scrolling when this is true, so a pager with no
     * adapter is not advanced.
     */
    var dataLoaded = false

    val autoScrollDelay = 2000L
    private var scrollJob: Job? = null
    /**
     * Number of real banner pages, taken from the first banner group. It is the modulus for tab
     * selection.
     */
    private var pageCount = 0

    init {
        // With a null lifecycle the holder gets no events, and startAutoScroll launches nothing
        // because the coroutine scope is also null.
        lifecycle?.addObserver(this)
    }

    /*
    *  pageCount 가 0이면 0으로 나누는 Divided by Zero 에러가 발생한다.
    *  Divide by zero in method
    * */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Maps the looping pager position onto a tab. For example, position 7 with 3 pages
                // selects tab 1.
                val itemCount = position%pageCount
                val tab = tabLayout.getTabAt(itemCount)
                tab?.select()
            }
        }


    @SuppressLint("ClickableViewAccessibility")
    fun bindBanners(
        vo: ArrayList<TnkBannerData>
    ) {
        dataLoaded = true
        // vo must hold at least one element. Only its first group feeds both the pager and the
        // tabs.
        pageCount = vo[0].list.size
        pointBannerAdapter = TnkLoopAdapter(
            context,
            vo[0].list,
            touchListener = { v, e ->
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        stopAutoScroll()
                        true
                    }
                    MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                        startAutoScroll()
                        true
                    }
                    else -> false
                }
            }
        )
        viewPager.adapter = pointBannerAdapter
        // Tabs are created only when the strip is empty. Later binds leave the existing tabs as
        // they are.
        if(tabLayout.tabCount == 0) {
            tabLayout.removeAllTabs()
            vo[0].list.forEach { _ ->
                tabLayout.addTab(tabLayout.newTab())
            }
        }
    }

    fun addPageCallback(){
        pageChangeCallback?.let{
            viewPager.registerOnPageChangeCallback(it)
        }

    }

    fun unregisterLifecycle(){
        removePageCallback()
        lifecycle?.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> if (dataLoaded) startAutoScroll()
            Lifecycle.Event.ON_STOP -> stopAutoScroll()
            Lifecycle.Event.ON_DESTROY -> {
                unregisterLifecycle()
                stopAutoScroll()
            }
            else -> {
            }
        }
    }

    fun startAutoScroll() {
        // Cancelling any running loop and re-registering the callback first means repeated starts,
        // from ON_START or from a touch release, leave one scroll loop and one page callback.
        stopAutoScroll()
        removePageCallback()   // 콜백 중복 등록 방지
        addPageCallback()
        scrollJob = lifecycle?.coroutineScope?.launch {
            while (isActive) {
                delay(autoScrollDelay)
                // Moves forward one position and never resets the index. The tabs follow through
                // the modulo in onPageSelected.
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }

    fun stopAutoScroll() {
        // Cancelling leaves the page callback registered. Only removePageCallback removes it.
        scrollJob?.cancel()
        scrollJob = null
    }


    fun removePageCallback(){
        pageChangeCallback?.let {
            viewPager.unregisterOnPageChangeCallback(it)
        }
    }
}
