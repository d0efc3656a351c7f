package app.banner

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import app.binding.BadgeCardBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.Banner

/**
 * 카드형 ListItemViewHolder
 */
abstract class BannerViewHolder<T>(
    val binding: BadgeCardBinding,
    val clickListener: MinovoBaseActivity?,
    private val touchListener: View.OnTouchListener?
): BaseBindingRecyclerAdapter.BindingViewHolder<T>(binding) {

    companion object {

        private fun <T> onBannerClick(holder: BannerViewHolder<T>, view: View) {

            // 배너 클릭
            holder.banner?.let { banner ->
                holder.clickListener?.let { activity ->

                    // 이벤트 처리
                    if (banner.faContentType != null) {
                        val app = activity.application
                        // Analytics are sent only when faContentTypeRaw is set and the application
                        // is ApplicationMinovo; a null item id goes out as an empty string.
                        if ((app != null) && (app is ApplicationMinovo)) {
                            app.trackSelectContent(banner.faContentType ?: "", banner.faItemId ?: "")
                        }
                    }

                    // The landing URL is passed on whether or not tracking ran.
                    activity.loadUrlIfValid(null, banner.landingUrl, null)
                }
            }
        }

        private fun <T> onBannerTouch(holder: BannerViewHolder<T>, view: View, motionEvent: MotionEvent): Boolean {

            // The detector, when set, sees every event first, so a tap reaches onSingleTapUp even when
            // touchListener consumes it; false is returned when no touchListener is set.
            if (holder::gestureDetector.isInitialized) {
                holder.gestureDetector.onTouchEvent(motionEvent)
            }

            return holder.touchListener?.onTouch(view, motionEvent) ?: false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreated() {

        clickListener?.let {

            // 롱클릭 확인용 Detector
            gestureDetector = GestureDetectorCompat(it, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(event: MotionEvent) = Unit
                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    // A tap is routed through performClick so it reaches the throttled click
                    // listener.
                    binding.cardView.performClick()
                    return true
                }
            }, null)
        }

        // 클릭
        binding.cardView.setThrottleClickListener(contract = { view ->
            onBannerClick(this, view)
        })

        // 롱 클릭을 감지
        binding.cardView.setOnTouchListener { view, motionEvent ->
            onBannerTouch(this, view, motionEvent)
        }
    }

    /**
     * Assigned in initView only when clickListener is non-null.
     */
    protected lateinit var gestureDetector: GestureDetectorCompat

    protected var banner: Banner? = null

    fun bindBanner(item: Banner) {

        banner = item

        // 카드
        binding.title = item.bgColor
        // Cleared on every bind so a recycled holder keeps no earlier subtitle.
        binding.subtitle = null
        binding.tag = item.imageUrl
    }
}
