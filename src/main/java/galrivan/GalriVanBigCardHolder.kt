/*
 * Binds a home-screen card that shows a grid of image banners and, for the banner-section card
 * type, a clickable title with the first ad's subtitle. The holder sizes its RecyclerView from the
 * screen width divided by a span count kept in the companion object. That span count is shared by
 * every instance and is set from a resource when a holder is built for a tablet layout. Each
 * bindCard builds a fresh BannerAdapter and hands it the card's banners. The adapter creates
 * BannerViewHolders that size and load each image and open its link on tap, calling back first to
 * log the card click.
 */
package galrivan

import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.GridSpacingDecoration
import com.minovo.android.vo.galrivan.GalriVanBannerVo
import com.minovo.android.vo.galrivan.GalriVanBigCardVo
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

/**
 * 트렌드픽업
 * 빅카드의 경우
 * 광고는 888 전달
 */
public class GalriVanBigCardHolder(
		itemView: View, act: MinovoBaseActivity, tabletLayout: Boolean) : GalriVanBaseHolder(itemView, act) {
	public var itemView: View
	public var activity: MinovoBaseActivity
	public var recyclerView: RecyclerView

	/**
	 * Null until the first bind, then replaced by a new adapter on every bindCard.
	 */
	public var bannerAdapter: BannerAdapter? = null
	public var tabletLayout: Boolean

	init {
		this.itemView = itemView
		activity = act
		this.tabletLayout = tabletLayout
		this.recyclerView = itemView.findViewById<View>(R.id.rv) as RecyclerView
		// One scroll listener per holder; the recycler outlives the rebinds.
		recyclerView.addOnScrollListener(ScrollListener())
		// Writes the companion spanCount, so the value applies to every holder and banner cell,
		// not just this one; a non-tablet holder leaves whatever value is already there.
		if (this.tabletLayout) {
			spanCount = activity.resources.getInteger(R.integer.tabletcolumnnum)

		}
		titleLayout = this.itemView.findViewById<LinearLayout>(R.id.title_layout)
		titleLayout!!.setOnClickListener(this)
	}


	override fun bindCard(vo: GalriVanBigCardVo, cardType: Int) {
		super.bindCard(vo, cardType)
		// Stored so onClick can decide whether a title tap does tracking and landing.
		this.cardType = cardType
		itemView.visibility = View.VISIBLE

		// 광고 카드
		if (this.cardType == GalriVanBaseHolder.TYPE_BANNER_SECTION) {
			titleLayout!!.visibility = View.VISIBLE
			setTextOrHide(titleView!!, Html.fromHtml(cardVo.getTitle()))

			subtitleView!!.setVisibility(View.GONE)
			// An empty ad list leaves the subtitle hidden.
			vo.getAdList()!!.firstOrNull()?.let { setTextOrHide(subtitleView!!, it.getSubTitle()) }
		} else {
			titleLayout!!.visibility = View.GONE
		}

		// The grid always has two columns here; spanCount only affects the pixel sizes.
		recyclerView.setLayoutManager(GridLayoutManager(activity, 2))
		// Sizes scale from Constants2.SCREEN_WIDTH, split by spanCount. The height ratio is
		// 374/360, so 1080 with span 2 gives 540 wide and 561 tall.
		recyclerView.getLayoutParams().width = Constants2.SCREEN_WIDTH / spanCount
		recyclerView.getLayoutParams().height = ((Constants2.SCREEN_WIDTH / spanCount) * 374) / 360
		recyclerView.setItemViewCacheSize(20)
		// Only one decoration is ever added here, so removing index 0 first keeps repeated binds
		// from stacking the 16dp spacing.
		if (recyclerView.itemDecorationCount > 0) {
			recyclerView.removeItemDecorationAt(0)
		}
		var verticalSpacing = AppUtils.dpToPx(activity, 16)
		recyclerView.addItemDecoration(GridSpacingDecoration(verticalSpacing, 2))
		var inflater = LayoutInflater.from(activity)
		// This lambda runs on every banner tap, before that banner's link is opened.
		bannerAdapter = BannerAdapter(activity, inflater) {
			logCardClick()
		}
		// Item ids are the positions (see getItemId).
		bannerAdapter!!.setHasStableIds(true)
		bannerAdapter!!.replaceBanners(vo.getBannersFrame().getBanners())
		recyclerView.setAdapter(bannerAdapter)
	}

	class ScrollListener : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			super.onScrolled(recyclerView, dx, dy)
		}
	}

	/**
	 * Acts only on the title layout; logMoreClick runs for every such tap, while tracking and
	 * landing happen only for the banner-section card type.
	 */
	override fun onClick(view: View) {
		if (view.getId() == R.id.title_layout) {
			if (cardType == GalriVanBaseHolder.TYPE_BANNER_SECTION) {
				val adVo = cardVo.getAdList()

				// logging - select_content 트렌드픽업 타이틀, 배너 클릭
				if (view.getId() == R.id.title_layout) {
					(activity.application as ApplicationMinovo).trackSelectContentWithName("home_galrivan", "title_H", "")
				} else {
					(activity.application as ApplicationMinovo).trackSelectContentWithName("home_galrivan", "banner_H", "")
				}

				// 타이틀 클릭시 랜딩처리
				if (adVo != null) {
					// Opens only the first ad whose URL is valid, and the gate gets the first
					// chance at it. The page loads only when the gate returns false. With ads
					// [invalid, A, B], only A is used.
					for (i in 0..adVo.size - 1) {
						if (URLUtil.isValidUrl(adVo.get(i).getUrl())) {
							if (!activity.handleMinovoGate(adVo.get(i).getUrl())) {
								activity.loadUrlIfValid(null, adVo.get(i).getUrl(), null)
							}
							break
						}
					}
				}
			}
			logMoreClick()
		}
	}

	class BannerAdapter(

			public var activity: MinovoBaseActivity,
			public var inflater: LayoutInflater,

			public var listener: (() -> Unit)? = null

	) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

		/**
		 * The adapter's own list, refilled by replaceBanners; while it is null, getItemCount
		 * reports zero items.
		 */
		private var banners: ArrayList<GalriVanBannerVo>? = null


		override fun getItemCount(): Int {
			return if (banners == null) 0 else banners!!.size
		}

		override fun getItemId(position: Int): Long {
			return position.toLong()
		}

		/**
		 * Clears and refills this list instead of keeping the caller's list, then redraws every
		 * row.
		 */
		fun replaceBanners(data: ArrayList<GalriVanBannerVo>) {
			if (banners == null) {
				banners = ArrayList<GalriVanBannerVo>()
			} else {
				banners!!.clear()
			}
			banners!!.addAll(data)
			notifyDataSetChanged()
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			var vo = banners!!.get(position)
			(holder as BannerViewHolder).bind(vo)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val v = inflater.inflate(R.layout.item_trend_pickup_banner, parent, false)
			// The activity doubles as the Context that the cell later casts back to
			// MinovoBaseActivity to open links.
			return BannerViewHolder(v, activity, listener)
		}

	}

	class BannerViewHolder(
			itemView: View,
			var context: Context,
			var listener: (() -> Unit)? = null
	) : RecyclerView.ViewHolder(itemView) {

		var imageView = itemView.findViewById<ImageView>(R.id.trend_pick_up_img)
		var titleView = itemView.findViewById<TextView>(R.id.tv_name)

		fun bind(vo: GalriVanBannerVo) {
			// A banner with no image collapses its cell and gets no title or click handler.
			if (AppUtils.isEmpty(vo.getImageUrl())) {
				itemView.setVisibility(View.GONE)
			} else {
				itemView.setVisibility(View.VISIBLE)
				// A square of 156/360 of a column, computed left to right in integers: width 1080
				// with spanCount 2 gives 540, then 84240, then 234 px. The cell height uses the
				// same value.
				val imgreqWidth = Constants2.SCREEN_WIDTH / spanCount * 156 / 360
				val imgreqHeight = Constants2.SCREEN_WIDTH / spanCount * 156 / 360
				itemView.layoutParams.height = (Constants2.SCREEN_WIDTH / spanCount) * 156 / 360
				imageView.getLayoutParams().width = imgreqWidth
				imageView.getLayoutParams().height = imgreqHeight
				// Both callbacks return false, so Glide goes on with its normal handling of the
				// target on success and on failure.
				GlideImageLoader.loadBitmapSizedListener(context, vo.getImageUrl(), imageView, R.drawable.img_placeholder, imgreqWidth, imgreqHeight, object : RequestListener<Bitmap> {
					override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
						return false
					}

					override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
						return false
					}

				})

				titleView.setText(vo.getTitle())

				// The listener runs before the URL check, so a tap is logged even when the banner
				// has no link.
				itemView.setOnClickListener {

					if (listener != null) {
						listener!!.invoke()
					}

					val url = vo.getLinkUrl()
					if (url != null && url.isNotEmpty()) {
						(context as MinovoBaseActivity).loadUrlIfValid(null, url, null)
					}

				}
			}
		}
	}

	companion object {

		/**
		 * Shared by all holders and banner cells; it stays 1 unless a tablet holder's init or
		 * setSpanCount changes it.
		 */
		private var spanCount: Int = 1

		fun getSpanCount(): Int {
			return spanCount
		}

		fun setSpanCount(spanCount: Int) {
			GalriVanBigCardHolder.spanCount = spanCount
		}
	}

}
