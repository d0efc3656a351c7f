/*
 * Builds the main tab strip from MainTabDataUtil cells and keeps it in step with a BlockViewPager
 * in both directions. bind must run first: it stores the activity, pager and tab layout that every
 * listener reads, then inflates one custom tab view per visible cell. PageChangeListener maps a
 * page position to its cell's tabIndex, selects that tab, recolors the tabs and sends analytics.
 * TabSelectListener maps a tab position back to a pager row through getNextPosition or
 * getPrevPosition. savedPageIndex is shared: onPageSelected sets it before selecting the tab, so
 * the resulting selectTab call sees an equal index and does not move the pager again.
 */
package com.minovo.android.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.adapter2.MainPagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.views.TabLayoutMinovo
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

class TabbarManager {
	companion object {
		/**
		 * Only the horizontal scroll of the tab strip is used; it is forwarded to the activity to
		 * shift its top layout.
		 */
		private fun onScrollChanged(
			thisObject: TabbarManager,
			view: View?,
			scrollX: Int,
			scrollY: Int,
			oldScrollX: Int,
			oldScrollY: Int
		) {
			thisObject.activity?.moveTopLayout(scrollX.toFloat())
		}

	}

	constructor() {
		savedPageIndex = 0
		// Raw value until bind replaces it with 40dp converted to pixels.
		maxTitleHeight = 40
		trackingSuppressed = false
	}

	fun getSelectedPosition(): Int {
		// -1 when no tab layout is bound yet.
		return tabLayout?.selectedTabPosition ?: -1
	}

	fun createPageChangeListener(): ViewPager.OnPageChangeListener {
		return PageChangeListener()
	}

	fun createTabListener(): TabLayout.TabLayoutOnPageChangeListener {
		// Captures the tab layout held at call time, so calling this before bind passes null.
		return TabPageChangeListener(tabLayout)
	}

	fun setTabSelectListener() {
		tabLayout?.setOnTabSelectedListener(TabSelectListener())
	}

	inner class PageChangeListener : ViewPager.OnPageChangeListener {
		override fun onPageSelected(position: Int) {
			try {
				val cell: TabMainCell? =
					MainTabDataUtil.getInstance(activity).getCell(position)
				val selectedIndex: Int
				// A page with no cell falls back to tab 0.
				if (cell != null) {
					selectedIndex = cell.tabIndex
				} else {
					selectedIndex = 0
				}
				savedPageIndex = selectedIndex
				viewPager?.setSaveItem(position)
				activity?.setFloatingBannerVisible((position == MainTabDataUtil.defaultIndex))
				if (cell != null) {
					val subTabIndex: Int =
						MainTabDataUtil.getInstance(activity).getSubIndex(position)
					// A sub-tab entry needs at least three ";;"-separated parts: "a;;b;;c" sends
					// trackSelectContentWithName(a, b, c), while "a;;b" sends nothing.
					if (cell.subTabNames != null && cell.subTabNames.size > subTabIndex) {
						val subTabs: String? = cell.subTabNames.get(subTabIndex)
						if (!AppUtils.isEmpty(subTabs)) {
							val ga: Array<String> =
								subTabs!!.split(";;").toTypedArray()
							if (ga.size > 2) {
								(activity?.getApplication() as? ApplicationMinovo)?.trackSelectContentWithName(
									ga[0],
									ga[1],
									ga[2]
								)
							}
						}
					}
					// The screen name prefers the sub-tab URL and uses the cell's linkUrl only
					// when no sub-tab URL exists at that index.
					if (cell.subTabUrls != null && cell.subTabUrls.size > subTabIndex && !AppUtils.isEmpty(
							cell.subTabUrls.get(subTabIndex)
						)
					) {
						(activity?.getApplication() as? ApplicationMinovo)?.trackScreen(
							activity,
							cell.subTabUrls.get(subTabIndex)
						)
					} else if (!AppUtils.isEmpty(cell.linkUrl)) {
						(activity?.getApplication() as? ApplicationMinovo)?.trackScreen(
							activity,
							cell.linkUrl
						)
					}
				}
				tabLayout?.setSelectedTabIndicatorColor(Color.WHITE)
				tabLayout?.let {
					// The white set above is replaced here; the hex value applies only when no
					// activity is bound.
					it.setSelectedTabIndicatorColor(
						activity?.getColor(R.color.v0) ?: Color.parseColor("#3588f3")
					)
				}
				tabLayout?.let {
					val selected: TabLayout.Tab? = it.getTabAt(selectedIndex)
					selected?.select()
				}

				updateTabColors(selectedIndex)
			} catch (e: Exception) {
				// Any failure during page handling is reported and swallowed, so the page change
				// itself still completes.
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}

		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
		override fun onPageScrollStateChanged(state: Int) {}
	}

	/**
	 * Only tabs with a custom view are styled; the selected one gets color B0 on text and
	 * indicator, the others get A0 text and no indicator. An index outside the tab range leaves
	 * every tab unselected in style.
	 */
	fun updateTabColors(selectedIndex: Int) {
		this.tabLayout?.let {
			val tabCount = it.tabCount
			for (i in 0 until tabCount) {
				val tab = tabLayout?.getTabAt(i)
				val customView = tab?.customView
				if (customView != null) {
					val tvTitle = customView.findViewById<TextView>(R.id.Ut)
					val indicator = customView.findViewById<View>(R.id.Hw)
					// 배지가 보이도록 최상단 유지
					val badge = customView.findViewById<View>(R.id.O9)
					badge.bringToFront()

					if (i == selectedIndex) {
						// 선택된 탭
						activity?.let { act ->
							// 텍스트 색상 변경
							tvTitle.setTextColor(ContextCompat.getColorStateList(act, R.color.B0))
							// 하단 바 색상 변경
							indicator.setBackgroundColor(ContextCompat.getColor(act, R.color.B0))
						}
					} else {
						// 선택되지 않은 탭
						// 하단 바 숨기기 (투명하게 처리)
						indicator.background = null

						activity?.let { act ->
							tvTitle.setTextColor(ContextCompat.getColorStateList(act, R.color.A0))
						}
					}
				}
			}
		}
	}

	inner class TabPageChangeListener(layout: TabLayout?) : TabLayout.TabLayoutOnPageChangeListener(layout) {
		/**
		 * Left empty so the base class does not track swipe offsets; it then works only with the
		 * translated index below.
		 */
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
		override fun onPageScrollStateChanged(state: Int) {
			super.onPageScrollStateChanged(state)
		}

		override fun onPageSelected(position: Int) {
			// Page positions are translated to tab indexes; a page without a cell leaves the tab
			// strip as it is.
			val selected: Int =
				MainTabDataUtil.getInstance(activity).getCell(position)?.tabIndex ?: -1
			if (selected >= 0) {
				super.onPageSelected(selected)
			}
		}
	}


	inner class TabSelectListener : TabLayout.OnTabSelectedListener {
		private fun selectTab(tab: TabLayout.Tab) {
			// Equal indexes mean the pager already shows this tab, typically because
			// onPageSelected just set savedPageIndex, so nothing moves.
			if (savedPageIndex != tab.position) {
				var moveIndex: Int = -1
				// For a tab with sub pages the direction of travel picks the row: coming from a
				// higher index, e.g. saved 3 and tab 1, uses getPrevPosition(1); coming from a
				// lower index uses getNextPosition, and a saved value of -1 is treated like coming
				// from above.
				if (MainTabDataUtil.getInstance(activity)
						.findSubIndex(tab.position) != -1
				) {
					if (savedPageIndex > tab.position) {
						moveIndex =
							MainTabDataUtil.getInstance(activity)
								.getPrevPosition(tab.position)
					} else {
						if (savedPageIndex != -1) {
							moveIndex =
								MainTabDataUtil.getInstance(activity)
									.getNextPosition(tab.position)
						} else {
							moveIndex =
								MainTabDataUtil.getInstance(activity)
									.getPrevPosition(tab.position)
						}
					}
				} else {
					moveIndex =
						MainTabDataUtil.getInstance(activity).getNextPosition(tab.position)
				}
				savedPageIndex = tab.position
				// The saved item is cleared to -1 here, whereas onPageSelected stores the page
				// position.
				viewPager?.setSaveItem(-1)
				if (activity?.isLandingTab(moveIndex) == true) activity?.clearFragmentLaunchFlags()
				viewPager?.setRowPagerItem(moveIndex)

				// Analytics for this tab change are skipped while the flag is set; it is cleared
				// below, so one set suppresses a single change.
				if (!trackingSuppressed) {
					val cell = MainTabDataUtil.getInstance(activity).getCell(moveIndex)
					if (cell != null && !AppUtils.isEmpty(cell.strGaMainTabEvent)) {
						val ga: Array<String> =
							cell.strGaMainTabEvent.split(";;").toTypedArray()
						// The event needs at least two ";;"-separated parts, e.g.
						// "category;;label".
						if (ga.size > 1) {
							(activity?.getApplication() as? ApplicationMinovo)?.trackSelectContent(
								ga[0],
								ga[1]
							)
						}
					}
				}
				// 트랙킹 정지 해제
				trackingSuppressed = false
			}

			// The tag is cell.type set in bind; "MAIN" shows the top layout and anything else
			// hides it, and this runs even when the pager did not move.
			val tabData = tab.tag
			if (tabData is String) {
				val data = tabData as String
				if (data != null) {
					if (data == "MAIN") {
						activity?.showTopLayout()
					} else {
						activity?.hideTopLayout()
					}
				}
			}
		}

		override fun onTabUnselected(tab: TabLayout.Tab) {
		}

		override fun onTabReselected(tab: TabLayout.Tab) {
			val title: CharSequence? = tab.text
			AppUtils.log("onTabReselected tab Text " + title + " savePageSelectTabIndex " + savedPageIndex)
			// Reselection runs the same path as selection; with savedPageIndex usually equal to
			// the position, only the top layout toggle takes effect.
			viewPager?.setSaveItem(-1)
			selectTab(tab)
		}

		override fun onTabSelected(tab: TabLayout.Tab) {
			selectTab(tab)
		}
	}


	// 메뉴바 설정
	fun bind(act: MainActivity, pager: BlockViewPager?, adapter: MainPagerAdapter?) {
		activity = act
		// Caps tab title images at 40dp in pixels.
		maxTitleHeight = AppUtils.dp(act, 40)
		viewPager = pager
		tabLayout = act.findViewById(R.id.Ak)
		callback = adapter

		// Clearing first keeps a repeated bind from duplicating tabs.
		tabLayout?.removeAllTabs()
		var inflater: LayoutInflater = LayoutInflater.from(act)

		//탭 메뉴 타이틀을 할당 - view로 탭메뉴 설정
		val mainTabDataUtil = MainTabDataUtil.getInstance(act)
		val cells = mainTabDataUtil.cells
		if (cells != null) {
			// Names of visible tabs, used only to find the first and last tab for padding.
			val mainTabList = ArrayList<String>()
			for (cell in cells) {
				if (cell != null && cell.isTabLayoutShow()) {
					mainTabList.add(cell.tabName)
				}
			}
			val tabsize = cells.size
			var i = 0
			while (i < tabsize) {
				val cell = cells[i]
				// Hidden cells get no tab, so a tab's position can differ from its cell index; the
				// listeners translate through tabIndex and getNext/PrevPosition.
				if (cell.isTabLayoutShow) {

					val tab: TabLayout.Tab?
					val tabView = inflater.inflate(
						R.layout.A7, null
					)
					val ll = tabView.findViewById<LinearLayout>(R.id.Pf)
					val textViewMain = tabView.findViewById<TextView>(R.id.Ut)
					var mainText = cell.title
					val textViewSub = tabView.findViewById<TextView>(R.id.Vt)
					// When cell.text occurs in the title it moves to the sub view in its own
					// color, e.g. title "Sale Now" with text "Now" shows "Sale " and a colored
					// "Now".
					if (!cell.text.isNullOrBlank() && !cell.getColor().isNullOrBlank()) {
						if (mainText!!.contains(cell.text)) {
							mainText = mainText.replace(cell.text, "")
							textViewSub.text = cell.text
							textViewSub.setTextColor(Color.parseColor(cell.getColor()))
						}
					}
					textViewMain.text = mainText
					if (!AppUtils.isEmpty(cell.bgImageUrl)) {
						val ivBg: ImageView
						ivBg = if (cell.isRightAligned) {
							tabView.findViewById(R.id.Q9)
						} else {
							tabView.findViewById(R.id.P9)
						}
						ivBg.visibility = View.VISIBLE
						val height = ivBg.layoutParams.height
						val params = ivBg.layoutParams as ConstraintLayout.LayoutParams

						// Keeps the view's height and scales width by imageRatio, e.g. ratio 2.5
						// with height 40 gives "100.0:40"; the ratio is also the cache signature,
						// so a changed ratio reloads the image.
						params.dimensionRatio = (cell.imageRatio * height).toString() + ":" + height
						ivBg.layoutParams = params

						GlideImageLoader.loadSignedListener(
							act, cell.bgImageUrl, ivBg, signature = cell.imageRatio.toString()
						)
					}
					val ivMore = tabView.findViewById<ImageView>(R.id.O9)
					val ivImage = tabView.findViewById<ImageView>(R.id.R9)
					if (!AppUtils.isEmpty(cell.moreUrl)) {
						ivMore.visibility = View.VISIBLE
						// Only "NEW", "HOT" and "DOT" show a badge; any other value hides it.
						when (cell.moreUrl) {
							"NEW" -> {
								ivMore.setImageResource(R.drawable.v9)
							}

							"HOT" -> {
								ivMore.setImageResource(R.drawable.s9)
							}

							"DOT" -> {
								ivMore.setImageResource(R.drawable.q9)
							}
							else -> {
								ivMore.visibility = View.GONE
							}
						}
					} else {
						ivMore.visibility = View.GONE
					}

					try {
						if (mainTabList.size > 0) {
							// Padding is matched by tab name: the first visible tab gets 16dp left
							// and 12dp right, the last 55dp right, all others 12dp right. If the
							// first and last share a name, the first rule wins.
							if (mainTabList.get(0) == cell.tabName) {
								ll.setPadding(
									AppUtils.dp(
										act, 16
									), 0, AppUtils.dp(
										act, 12
									), 0
								)
							} else if (mainTabList[mainTabList.size - 1] == cell.tabName) {
								ll.setPadding(
									0, 0, AppUtils.dp(
										act, 55
									), 0
								)
							} else {
								ll.setPadding(
									0, 0, AppUtils.dp(
										act, 12
									), 0
								)
							}
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}


					if (!AppUtils.isEmpty(cell.imageUrl)) {
						textViewMain.visibility = View.GONE
						ivImage.visibility = View.VISIBLE

						// Height is clamped to maxTitleHeight and width follows it through the
						// "W," ratio, e.g. a 120x60 image gives ratio 2.0 and a 40dp-high,
						// 80dp-wide view.
						val h = Math.min(
							AppUtils.dp(act, cell.imageHeight.toInt()),
							maxTitleHeight
						)
						val w = AppUtils.dp(act, cell.imageWidth.toInt()).toFloat()
						val ratio =
							w / AppUtils.dp(act, cell.imageHeight.toInt())
						val params =
							ivImage.layoutParams as ConstraintLayout.LayoutParams
						params.height = h
						params.dimensionRatio = "W,$ratio:1"
						ivImage.layoutParams = params
						// The signature combines height and ratio so a size change does not reuse
						// the cached image; a failed load falls back to the text title.
						GlideImageLoader.loadSignedListener(
							act,
							cell.imageUrl,
							ivImage,
							ImageLoadListener(ivImage, textViewMain),
							"$$h-${ratio}"
						)
					} else {
						ivImage.visibility = View.GONE
						textViewMain.visibility = View.VISIBLE
					}

					tab = tabLayout?.newTab()?.setCustomView(tabView)
					tab?.let {
						// Stored so selectTab can decide whether the top layout is shown.
						it.setTag(cell.type)
						tabLayout?.addTab(it)
					}
				}
				i++
			}

		}

		// The first tab starts highlighted, whatever page the pager shows.
		this.updateTabColors(0);

		tabLayout?.let {
			it.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
				onScrollChanged(
					this,
					view,
					scrollX,
					scrollY,
					oldScrollX,
					oldScrollY
				)
			}
		}
	}

	fun getActivity(): MainActivity? {
		return activity
	}

	fun getCallback(): MainPagerAdapter? {
		return callback
	}

	fun getViewPager(): BlockViewPager? {
		return viewPager
	}

	fun getTabLayout(): TabLayoutMinovo? {
		return tabLayout
	}

	fun setActivity(activity: MainActivity?) {
		this.activity = activity
	}

	fun setCallback(callback: MainPagerAdapter?) {
		this.callback = callback
	}

	fun setViewPager(vp: BlockViewPager?) {
		this.viewPager = vp
	}

	fun setTabLayout(tabs: TabLayoutMinovo?) {
		this.tabLayout = tabs
	}

	fun getTabs(): TabLayoutMinovo? {
		return tabLayout
	}

	/**
	 * Returning false from both callbacks leaves Glide's normal target handling in place; a
	 * failure additionally swaps the image for the text title.
	 */
	class ImageLoadListener(private val imageView: ImageView, private val textView: TextView) : RequestListener<Drawable> {

		override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
			return false
		}

		override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
			imageView.visibility = View.GONE
			textView.visibility = View.VISIBLE
			return false
		}
	}

	private var activity: MainActivity? = null
	private var viewPager: BlockViewPager? = null
	private var callback: MainPagerAdapter? = null
	private var tabLayout: TabLayoutMinovo? = null
	private var maxTitleHeight: Int
	/**
	 * Tab index of the last handled selection, written by both listeners and compared in
	 * selectTab.
	 */
	var savedPageIndex: Int

	/**
	 * Set from outside to skip analytics for the next tab change; selectTab resets it.
	 */
	var trackingSuppressed: Boolean
}
