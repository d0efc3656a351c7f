/*
 * Shows the health-ratio section: a category title, a horizontal ViewPager2 of product pages fed
 * by HealthRatioPagerAdapter, page-indicator dots and a more card. bind fills the views, swaps
 * pages only when the data is flagged for refresh, and re-registers a page callback that logs
 * swipes and redraws dots. currentPage survives rebinds, so the pager returns to the last page
 * shown unless a refresh resets it to 0. Tapping the more card opens a URL built from the core
 * object.
 */
package app.healthratio

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.HealthRatioBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo

class HealthRatioPageHolder(
    val mPresenter: LpListPresenter,
    val binding: HealthRatioBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    var currentPage = 0
    val pagerAdapter = HealthRatioPagerAdapter(mPresenter)
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Rebuilds the dot row from scratch: size dots, each with 3dp side margins and the off image,
     * then turns the dot at position on; position must be below size, and with size 0 it stops
     * before indexing the empty array.
     */
    fun renderIndicators(position: Int, size: Int) {
        val imageViewsArray = arrayOfNulls<ImageView>(size)
        binding.indicatorLayout.removeAllViews()

        for (idx in 0 until size) {
            imageViewsArray[idx] = ImageView(mPresenter.activity)

            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val margin = AppUtils.dpToPx(mPresenter.activity, 3)
            params.setMargins(margin, 0, margin, 0)

            imageViewsArray[idx]?.layoutParams = params

            imageViewsArray[idx]?.setImageResource(R.drawable.indicator_dot_off)
            binding.indicatorLayout.addView(imageViewsArray[idx])
        }

        if (size == 0) return

        imageViewsArray[position]?.setImageResource(R.drawable.indicator_dot_on)
    }

    init {
        // Registered once per holder; onClick dispatches on the view id.
        binding.roundMoreCard.setOnClickListener(this)
    }

    fun bind(vo: HealthGoodsRatioVo?) {
        vo?.let {
            binding.ratioVo = vo
            it.coreObj?.let { coreObj ->
                if (!coreObj.cate_name.isNullOrEmpty()) {

                    binding.cateNameText.text = coreObj.cate_name + " "
                    binding.cateNameText.visibility = View.VISIBLE

                }else {
                    binding.cateNameText.visibility = View.GONE
                }
            }

            // Pages are replaced only on a flagged refresh, and clearing the flag keeps later
            // rebinds of the same object from resetting the pager to page 0.
            if (vo.isRefresh) {
                pagerAdapter.updatePages(vo.pagingList)
                currentPage = 0
                vo.isRefresh = false
            }

            binding.ratioPager.let {
                it.adapter = pagerAdapter
                it.offscreenPageLimit = 1
                it.isUserInputEnabled = true
                it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The first child is the pager's internal RecyclerView, whose overscroll glow is
                // turned off here.
                val child = it.getChildAt(0)
                child.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Logs only real page changes, so re-selecting the saved page on rebind
                        // sends no swipe log.
                        if (currentPage != position) {
                            currentPage = position
                            mPresenter.sendLog("select_healthySwiper")
                        }

                        // Dots appear only for two or more pages; post runs the redraw later from
                        // the view's message queue instead of inside the callback.
                        if (vo.pagingList.size >= 2) {

                            //render indicator
                            binding.indicatorLayout.post {
                                renderIndicators(position, pagerAdapter.pages.size)
                            }
                        }
                    }
                }
                // Each bind builds a new callback capturing the current vo; removing the previous
                // one keeps callbacks from piling up on a reused pager.
                pageCallback?.let { old -> it.unregisterOnPageChangeCallback(old) }
                pageCallback = callback
                it.registerOnPageChangeCallback(callback)
                // Jumps without animation to the saved page, e.g. page 2 after a rebind, or 0
                // after a refresh.
                it.setCurrentItem(currentPage, false)
            }

            val horizontalPadding = AppUtils.dpToPx(mPresenter.activity, 8)
            val verticalPadding = AppUtils.dpToPx(mPresenter.activity, 10)

            // Sides always get 8dp and the bottom 10dp; the top gets 10dp only when limit is 2,
            // otherwise 0.
            if (mPresenter.limit != 2) {
                binding.ratioLayout.setPadding(
                    horizontalPadding,
                    0,
                    horizontalPadding,
                    verticalPadding
                )
            } else {
                binding.ratioLayout.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                binding.roundMoreCard.id -> {
                    //더보기 카드
                    mPresenter.sendLog("select_healthyMore")
                    binding.ratioVo?.let {
                        it.coreObj?.let { coreObject ->
                            val url = coreObject.url

                            // A null url opens nothing; otherwise the url is appended to
                            // Constants2.HTTPS_HOST_URL and passed to the activity.
                            if (url != null) {
                                val realUrl = Constants2.HTTPS_HOST_URL + url
                                mPresenter.activity.loadUrlIfValid(
                                    null,
                                    realUrl,
                                    null
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
