/*
 * Shows the toast banners of a MainAdVo in a ViewPager2 that loops without end and moves forward
 * by itself every three seconds. configBinding checks the data and hands it to setDataList.
 * setDataList sizes the pager, installs an adapter that maps pager positions onto the toast list
 * by modulo, and keeps a "n/size" counter up to date. It also starts the auto-scroll job. Each
 * page is a MainAdViewHolder that colors, loads and links one banner. The close button, the
 * background and the today button all dismiss the sheet, and onDismiss cancels the job before
 * running the caller's callback.
 */
package com.minovo.android.views.bottomsheet.main

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.CardImageBinding2
import app.binding.TodayBannerBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.main.MainAdVo
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Bottom sheet showing the main toast banners in an auto-scrolling pager.
 */
@AndroidEntryPoint
class MainAdBottomSheet(
    val adVo: MainAdVo? = null,
    val host: MinovoBaseActivity? = null,
    val onDismissCallback: (() -> Unit)? = null,
) : Hilt_MainBottomSheet<TodayBannerBinding>(){
    override fun getContentView(): Int {
        return R.layout.today_banner
    }

    override fun initData() { /* no-op */
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun observeEvent() {
        super.observeEvent()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // no-op
            }
        }
    }
    /**
     * Binds one toast page and holds the sheet so that tapping a banner can close it.
     */
    class MainAdViewHolder(
        val binding: CardImageBinding2,
        val host: MinovoBaseActivity?,
        val bottomSheet: MainAdBottomSheet
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindToast(vo: MainAdVo.MoToast) {
            // 배경색 지정
            try {
                val bgColor = vo.bgColor
                if (bgColor != null && !AppUtils.isEmpty(bgColor)) {
                    // A value without a leading '#' gets one added, so "FF0000" becomes "#FF0000".
                    // A malformed value makes parseColor throw IllegalArgumentException, which is
                    // caught below and leaves the default background.
                    val normalized = if (bgColor.startsWith("#")) bgColor else "#$bgColor"
                    binding.contentImage.setBackgroundColor(Color.parseColor(normalized))
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

            // 클릭 이벤트
            binding.contentImage.setThrottleClickListener { view: View ->
                val link = vo.link
                // The tap does nothing unless both link and host are present; otherwise it opens
                // the link, logs the event and closes the sheet.
                if (link != null && host != null) {
                    host.loadUrlIfValid(null, link, null)
                    (host as? MainActivity)?.logContentEvent("toast_banner", "banner_${vo.id}")
                    bottomSheet.dismissSheet()
                }
            }

            // 이미지 로딩
            GlideImageLoader.loadUrlWithFallback(
                binding.root.context,
                vo.imageUrl ?: "",
                binding.contentImage
            )
        }
    }

    // 높이 설정 프로퍼티 오버라이드
    override val heightRatio: Float = 0.8f
    /**
     * Backs isDraggable, so dragging the sheet is off unless a caller sets this to true.
     */
    var isDragAllowed: Boolean = false

    override fun isDraggable() = isDragAllowed

    fun setDataList(vo: MainAdVo) {
        val toasts = vo.toasts
        // A null or empty list closes the sheet before any pager setup runs.
        if (toasts.isNullOrEmpty()) {
            dismissSheet()
            return
        }

        val toastSize = toasts.size
        // The today option is bound to true only when there is more than one toast.
        binding!!.todayChecked = toastSize > 1

        // 화면 너비와 최대 너비 계산
        val screenW = Resources.getSystem().displayMetrics.widthPixels
        val maxWidthDp = 480
        val activePxVal = AppUtils.dpToPx(context, maxWidthDp)
        // The width is capped at 480dp in pixels. For example, a 1080px screen at density 3 has a
        // 1440px cap, so the target width is 1080.
        val targetW = if (screenW > activePxVal) activePxVal else screenW

        // ViewPager 높이 조정 (비율 1.913)
        val layoutParams = binding!!.vpImage.layoutParams
        // The height keeps a 1.913 aspect ratio, so a width of 1080 gives a height of 564.
        layoutParams.height = (targetW / 1.913).toInt()
        binding!!.vpImage.layoutParams = layoutParams

        binding!!.vpImage.adapter = object : RecyclerView.Adapter<MainAdViewHolder>() {
            // A near-unbounded item count lets the pager keep scrolling in both directions;
            // onBindViewHolder folds each position back into the list by modulo.
            override fun getItemCount(): Int = Int.MAX_VALUE

            override fun onBindViewHolder(holder: MainAdViewHolder, position: Int) {
                val toast = toasts[position % toasts.size]
                holder.bindToast(toast)
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): MainAdViewHolder {
                val binding = CardImageBinding2
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return MainAdViewHolder(binding, this@MainAdBottomSheet.host, this@MainAdBottomSheet)
            }
        }

        // 무한 스크롤의 초기 위치 설정
        val initialOffset = Int.MAX_VALUE / 2
        // Starts near the middle, rounded down to a multiple of toastSize so the first page is
        // toast 0. With 4 toasts, 1073741823 % 4 = 3, which gives position 1073741820.
        val realInitialPos = initialOffset - (initialOffset % toastSize)
        binding!!.vpImage.setCurrentItem(realInitialPos, false)

        binding!!.subtitleText = "/$toastSize"
        binding!!.titleText = "1"

        // 페이지 변경 시 제목 업데이트
        var isUserDragging = false
        binding!!.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Tracks whether a finger drag is in progress so that auto-scroll skips its tick while
            // the user swipes.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> isUserDragging = false
                    ViewPager2.SCROLL_STATE_DRAGGING -> isUserDragging = true // 사용자가 손가락으로 밀 때만
                }
            }
            override fun onPageSelected(position: Int) {
                val size = toasts.size
                if (size > 0) {
                    // Turns a pager position into a 1-based counter. With 4 toasts, position
                    // 1073741821 shows "2".
                    val realIndex = (position % size) + 1
                    binding!!.titleText = realIndex.toString()
                }
            }
        })

        // 자동 전환
        autoScrollJob?.cancel()

        // With a single toast, swiping is disabled and no auto-scroll job is started.
        binding!!.vpImage.isUserInputEnabled = toastSize > 1

        if (toastSize > 1) {
            // The job lives in lifecycleScope and is cancelled in onDismiss. On each tick it
            // either advances one page with animation or, near the top of the range, jumps back
            // without animation.
            autoScrollJob = lifecycleScope.launch {
                while (isActive) {
                    delay(3000)
                    if (!isUserDragging) {
                        val current = binding!!.vpImage.currentItem
                        if (current >= Int.MAX_VALUE - 1) {
                            binding!!.vpImage.setCurrentItem(realInitialPos, false)
                        } else {
                            binding!!.vpImage.setCurrentItem(current + 1, true)
                        }
                    }
                }
            }
        }
    }

    override fun bindEvent() {
        binding!!.frameBottomBackground.setThrottleClickListener {
            dismissSheet()
        }
        binding!!.btnClose.setThrottleClickListener {
            (host as? MainActivity)?.logContentEvent("toast_banner", "close")
            dismissSheet()
        }

        binding!!.tvToday.setThrottleClickListener {
            val format: String = AppUtils.getDateFormat("yyyyMMdd", Locale.KOREA).format(Date())
            // Stores today's date as yyyyMMdd under "popUpHour24" before dismissing.
            MinovoPrefs.getInstance(context).putStringSafe("popUpHour24", format)
            (host as? MainActivity)?.logContentEvent("toast_banner", "today_only")
            dismissSheet()
        }
    }

    /**
     * A null adVo or a null toast list closes the sheet here; an empty list is handled inside
     * setDataList.
     */
    override fun configBinding(binding: TodayBannerBinding) {
        super.configBinding(binding)
        // dismiss when there are no toasts
        if (adVo == null || adVo.toasts == null) {
            dismissSheet()
            return
        }

        setDataList(adVo)
    }

    // 자동 전환 Job
    private var autoScrollJob: Job? = null
    /**
     * The job is cancelled first so no page changes run after dismissal. The caller's callback
     * runs before the base class's onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        autoScrollJob?.cancel()
        autoScrollJob = null

        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

}
