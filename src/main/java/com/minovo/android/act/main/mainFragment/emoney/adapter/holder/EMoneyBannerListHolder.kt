package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.minovo.android.act.main.mainFragment.emoney.adapter.model.EMoneyItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import databinding.ItemEmoneyBannerListBinding
import image.ImageLoader
import adapter.EMoneyBannerAdapter
import widget.BannerTabView

@SuppressLint("ClickableViewAccessibility")
class EMoneyBannerListHolder(
    val binding: ItemEmoneyBannerListBinding,
    private val imageLoader: ImageLoader?,
    private val lifecycle: Lifecycle?,
) : EMoneyBannerAdapter.BaseBindingHolder(binding), LifecycleEventObserver {
    /**
     * Created on first use, so the touch listener can reach this holder's auto-scroll methods.
     */
    private val adapter by lazy {
        val touchListener = View.OnTouchListener { _, event ->
            when (event.action) {
                // 사용자 터치 이벤트로 자동 스크롤 멈주기
                MotionEvent.ACTION_DOWN -> {
                    // Returning true consumes the press, so auto-scroll stays paused while the
                    // finger is down.
                    cancelAutoScroll()
                    true
                }
                // 사용자가 터치를 여제로 했을가 경우 자동 스크롤 시작
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    startAutoScroll()
                    true
                }
                else -> false
            }
        }
        EMoneyBannerAdapter(
            imageLoader = imageLoader,
            lifecycle = lifecycle,
            touchListener = touchListener,
            isBannerShow = true
        )
    }
    private var pageCount: Int = 0 // 등록된 배너 이미지 갯수

    // 배너 이미지 자동 스크롤에 필요한 pageChangeCallback 객체
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? =  null
    // 자동 스크롤 대기시간
    private val autoScrollDelay = 3000L
    private var autoScrollJob: Job? =  null

    // 현재 acfivity 화면이 사용자에게 보일 떄 자동 스크롤 시작
    // 사용자가 터치할 때 자동 스크롤 중지
    // 사용자가 터치를 여제 한 경우
    // 액티비티가 destroy 될 떄 자동 스크롤 여제
    private fun cancelAutoScroll() {
        // 현재 진행 중인 작업이 있는 경우 작업을 종료합니다.
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    fun unregisterPageCallback() {
        pageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
    }

    fun registerPageCallback() {
        pageChangeCallback?.let {
            binding.viewPager.registerOnPageChangeCallback(it)
        }
    }

    private fun startAutoScroll() {
        // Cancelling first keeps at most one scroll loop running, since bind and ON_START can both
        // call this.
        cancelAutoScroll()
        // Unregistering before registering keeps the callback from being attached twice.
        unregisterPageCallback()
        registerPageCallback()

        // With no lifecycle, nothing auto-scrolls. Otherwise the job ends when that lifecycle is
        // destroyed.
        autoScrollJob = lifecycle?.coroutineScope?.launch {
            while(isActive) {
                // Waiting first gives the current page the full delay before it moves.
                delay(autoScrollDelay)
                val curPage = binding.viewPager.currentItem
                // 다음 페이지로 아이템 변경
                if(adapter.itemCount > curPage + 1) {
                    binding.viewPager.setCurrentItem(curPage + 1)
                } else {
                    binding.viewPager.setCurrentItem(0) // 처음으로 로테이션
                }
            }
        }
    }

    fun release() {
        unregisterPageCallback()
        lifecycle?.removeObserver(this@EMoneyBannerListHolder)
    }

    override fun setup() {
        // 뷰페이저2 어댑터 등록
        binding.viewPager.adapter = adapter

        // 페이지가 스크롤 될 마다 실행될 리스너
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Needs bind to have set pageCount above zero first. With 4 banners, position 5
                // selects tab 1.
                binding.tabLayout.getTabAt(position % pageCount)?.select() //현재 페이지에 따른 tab 위치 변경
            }
        }
        // A new observer is sent the events up to the current state, so an already started screen
        // gets ON_START at once.
        lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                startAutoScroll()
            }
            Lifecycle.Event.ON_STOP -> {
                cancelAutoScroll()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
                cancelAutoScroll()
            }
            else -> {}
        }
    }

    override fun bind(item: EMoneyItem) {
        if (item is EMoneyItem.BannerList) {
            pageCount = item.items.size
            adapter.setItems(item.items)
            // Tabs are built only on the first bind. Later lists of another size keep the old tab
            // count.
            if (binding.tabLayout.tabCount == 0) {
                item.items.forEachIndexed { _, item ->
                    val customView = BannerTabView(context)
                    val tab = binding.tabLayout.newTab().setCustomView(customView)
                    binding.tabLayout.addTab(tab)
                }
            }

            // 배너 아이템이 1개일 경우 좌우 스크롤이 되지 않도록 처리
            binding.viewPager.isUserInputEnabled = item.items.size > 1

            // 자동 스크롤 시작
            startAutoScroll()
        }
    }
}
