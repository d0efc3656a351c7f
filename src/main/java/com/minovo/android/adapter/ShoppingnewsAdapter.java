/*
 * Feeds a RecyclerView with a shopping-news screen built from a mixed list of value objects, where
 * the news rows change with the selected tab. setData stores the full list and calls setTabData,
 * which copies it into showData: it keeps every other recognized item but only the NewsAllDataVo
 * rows whose type equals tabIndex, then adds a FooterVo at the end. getItemViewType,
 * onCreateViewHolder and onBindViewHolder each ask the base class first and then map showData
 * entries to holders by viewType number or holder class. Tab clicks set tabIndex, rebuild showData
 * and refresh the rows from the tab header downward. Row clicks resolve a URL and hand it to the
 * activity.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.ShoppingNewsListActivity;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.NewsBodyHeaderNewHolder;
import com.minovo.android.views.holder.NewsImageTopHolder;
import com.minovo.android.views.holder.NewsImageTopListHolder;
import com.minovo.android.views.holder.ShoppingNews2ImageBodyHolder;
import com.minovo.android.views.holder.ShoppingNewsBodyHolder;
import com.minovo.android.views.holder.ShoppingNewsBodyTitleHolder;
import com.minovo.android.views.holder.ShoppingNewsCategoryTitleHolder;
import com.minovo.android.views.holder.ShoppingTipBodyBottomHolder;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.NewsAllDataVo;
import com.minovo.android.vo.ShoppingNewsCategoryVo;
import com.minovo.android.vo.ShoppingNewsDataVo;
import com.minovo.android.vo.ShoppingNewsHeaderVo;
import com.minovo.android.vo.ShoppingNewsImageSVo;
import com.minovo.android.vo.ShoppingNewsTabDataVo;
import com.minovo.android.vo.ShoppingTipBottomVo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * Adapter state is split in two: the inherited data list holds everything loaded, while showData
 * is the filtered, footer-terminated view of it that every position-based method indexes into.
 */
public class ShoppingnewsAdapter extends BaseCycleAdapter {

	/**
	 * Rebuilt in place by setTabData; positions stored as view tags during binding refer to this
	 * list, so they go stale once it is rebuilt.
	 */
	ArrayList<Object> showData = new ArrayList<Object>();
	/**
	 * Starts at -1 meaning no tab chosen; setTabData turns -1 into 0 after filtering, and the
	 * header bind clamps any out-of-range value to 0.
	 */
	int tabIndex = -1;

	ShoppingNewsBodyImageDownloadListener mNewsBodyImageDownloadListener;
	ShoppingNews2BodyImageDownloadListener mNews2BodyImageDownloadListener;
	int imageWidth, imageHeight;
	/**
	 * Horizontal scroll offset of the tab strip, written by the scroll listener and restored on
	 * every header bind so a rebound header keeps its scroll position.
	 */
	int tabInitScrollX;
	ViewTreeObserver.OnScrollChangedListener tabScrollListener;
	View tabScrollView;

	/**
	 * Keeps the target view invisible while its image is pending, cancelled or failed, and shows
	 * it only once a bitmap has arrived; a new instance is created for each top-image bind.
	 */
	public class ShoppingNewsTransImageDownloadListener implements ImageLoadingListener {
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			if (view == null)
				return;

			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			if (view == null)
				return;

			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			if (view == null)
				return;

			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (view == null)
				return;

			view.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Same hide-until-loaded visibility rule as the listener above, kept as a single shared
	 * instance created in the constructor.
	 */
	class ShoppingNewsBodyImageDownloadListener implements ImageLoadingListener {
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			if (view == null)
				return;
			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			if (view == null)
				return;

			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			if (view == null)
				return;

			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (view == null)
				return;

			view.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Shared listener for the two-image rows; its view stays hidden unless the download completes.
	 */
	class ShoppingNews2BodyImageDownloadListener implements ImageLoadingListener {
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			if (view == null)
				return;
			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			if (view == null)
				return;

			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			if (view == null)
				return;

			view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (view == null)
				return;

			view.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * The activity must be set before the inflater and image options are obtained, since both are
	 * fetched through it.
	 */
	public ShoppingnewsAdapter(BaseActivity act) {
		this.mAct = act;

		mNewsBodyImageDownloadListener = new ShoppingNewsBodyImageDownloadListener();
		mNews2BodyImageDownloadListener = new ShoppingNews2BodyImageDownloadListener();

		imageWidth = 0;
		imageHeight = 0;

		tabInitScrollX = 0;

		Utils.Print("RandomTab ShoppingnewsAdapter " + tabIndex);

		mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Image loader options come from the application and use a fixed placeholder drawable
		// while images load.
		mOption = ((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption(R.drawable.whitebox300226, 0);
	}

	/**
	 * Returns the base class's type when it recognizes the item, otherwise the item's own viewType
	 * field; NewsAllDataVo rows always map to 4, which onCreateViewHolder turns into a
	 * ShoppingNewsBodyHolder.
	 */
	@Override
	public int getItemViewType(int position) {

		int superTYpe = super.getItemViewType(showData.get(position));
		// Integer.MAX_VALUE is the base class's signal that it did not handle this item.
		if (superTYpe != Integer.MAX_VALUE) {
			return superTYpe;
		}

		if (showData.get(position) instanceof ShoppingNewsDataVo) {
			ShoppingNewsDataVo data = (ShoppingNewsDataVo) showData.get(position);
			return data.viewType;
		} else if (showData.get(position) instanceof ShoppingNewsHeaderVo) {
			ShoppingNewsHeaderVo data = (ShoppingNewsHeaderVo) showData.get(position);
			return data.viewType;
		} else if (showData.get(position) instanceof ShoppingNewsTabDataVo) {
			ShoppingNewsTabDataVo data = (ShoppingNewsTabDataVo) showData.get(position);
			return data.viewType;
		}else if (showData.get(position) instanceof ShoppingNewsCategoryVo) {
			ShoppingNewsCategoryVo data = (ShoppingNewsCategoryVo) showData.get(position);
			return data.viewType;
		} else if (showData.get(position) instanceof NewsAllDataVo) {
			NewsAllDataVo data = (NewsAllDataVo) showData.get(position);
			return 4;
		}

		// -200 marks an item type this adapter does not know; onCreateViewHolder has no branch for
		// it.
		return -200;
	}

	/**
	 * Lets the base class build the holder first, then maps the remaining type numbers to layouts:
	 * 5 top image, 3 top image list, 6 category title, 21 tip bottom, 2 tab header, 4 news body;
	 * anything else yields null.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		if (holder != null) {
			return holder;
		}

		if (viewType == 5) {
			View view = mInflater.inflate(R.layout.cell_shoppingnews_top, parent, false);
			return new NewsImageTopHolder(view);
		} else if (viewType == 3) {
			View view = mInflater.inflate(R.layout.cell_shoppingnews_top_list, parent, false);
			return new NewsImageTopListHolder(view);
		}else if ( viewType==6 ) {

			View view = mInflater.inflate(R.layout.cell_shoppingnews_category_title, parent, false);
			return new ShoppingNewsCategoryTitleHolder(view);
		} else if (viewType == 21) {

			View view = mInflater.inflate(R.layout.cell_shoppingtips_category_bottom, parent, false);
			return new ShoppingTipBodyBottomHolder(view);
		} else if (viewType == 2) {

			View view = mInflater.inflate(R.layout.cell_shoppingnews_body_header, parent, false);
			return new NewsBodyHeaderNewHolder(view);

		} else if (viewType == 4) {
			View view = mInflater.inflate(R.layout.cell_shoppingnews_body, parent, false);
			return new ShoppingNewsBodyHolder(view);
		}
		return null;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// The base binding runs first, and then the holder's class, not the view type, decides
		// which cast of showData is applied.
		super.onBindViewHolder(holder, position);
		if (holder instanceof NewsImageTopHolder) {
			NewsImageTopHolder holder2 = (NewsImageTopHolder) holder;
			ShoppingNewsDataVo data = (ShoppingNewsDataVo) showData.get(position);
			holder2.OnBind(mAct, data, position, new ShoppingNewsTransImageDownloadListener());
		} else if (holder instanceof NewsImageTopListHolder) {
			NewsImageTopListHolder holder2 = (NewsImageTopListHolder) holder;
			ShoppingNewsDataVo data = (ShoppingNewsDataVo) showData.get(position);
			// The list holder also receives the whole showData list, not just its own item.
			holder2.OnBind(mAct, data, position, new ShoppingNewsTransImageDownloadListener(), showData);

		} else if (holder instanceof ShoppingNewsBodyTitleHolder) {
			ShoppingNewsBodyTitleHolder holder2 = (ShoppingNewsBodyTitleHolder) holder;
			ShoppingNewsHeaderVo data = (ShoppingNewsHeaderVo) showData.get(position);
			holder2.tv_shoppingnews_bodytitle_1.setText(data.title1);
			holder2.tv_shoppingnews_bodytitle_2.setText(data.title2);
		} else if (holder instanceof ShoppingNews2ImageBodyHolder) {
			ShoppingNews2ImageBodyHolder holder2 = (ShoppingNews2ImageBodyHolder) holder;
			ShoppingNewsImageSVo data = (ShoppingNewsImageSVo) showData.get(position);

			// At most two entries are bound even when arrs holds more; each entry tries mo_img,
			// then mo_img2, then rss_thumbnail, and hides the image when all three are empty.
			for (int i = 0; i < data.arrs.size(); i++) {
				if (i >= 2) {
					break;
				}
				holder2.tv_news_2image[i].setText(data.arrs.get(i).name);
				holder2.frame_news_2image[i].setOnClickListener(this);

				if (!Utils.isEmpty(data.arrs.get(i).mo_img)) {
					ImageLoader.getInstance().displayImage(data.arrs.get(i).mo_img, holder2.iv_news_2image[i], mOption, mNews2BodyImageDownloadListener);
				} else if (!Utils.isEmpty(data.arrs.get(i).mo_img2)) {
					ImageLoader.getInstance().displayImage(data.arrs.get(i).mo_img2, holder2.iv_news_2image[i], mOption, mNews2BodyImageDownloadListener);
				} else if (!Utils.isEmpty(data.arrs.get(i).rss_thumbnail)) {
					ImageLoader.getInstance().displayImage(data.arrs.get(i).rss_thumbnail, holder2.iv_news_2image[i], mOption, mNews2BodyImageDownloadListener);
				} else {
					holder2.iv_news_2image[i].setVisibility(View.INVISIBLE);
				}

				// The frame is tagged with the adapter position so onClick can find the row again
				// through showData.
				holder2.frame_news_2image[i].setTag(position);
			}

			// Hides the image slots left unfilled by this row, counting from the number of entries
			// up to index 3.
			for (int i = data.arrs.size(); i < 4; i++) {
				holder2.iv_news_2image[i].setVisibility(View.INVISIBLE);
			}
		} else if (holder instanceof NewsBodyHeaderNewHolder) {
			NewsBodyHeaderNewHolder holder2 = (NewsBodyHeaderNewHolder) holder;
			ShoppingNewsTabDataVo data = (ShoppingNewsTabDataVo) showData.get(position);

			ArrayList<Integer> titleWidth = new ArrayList<Integer>();
			float rate = 1;

			// Posted so the saved offset is applied after the strip has been laid out; setting it
			// immediately during binding could be overridden by layout.
			holder2.sv_allnews_tab.post(new Runnable() {
				public void run() {
					Utils.Print("run 323112");
					holder2.sv_allnews_tab.setScrollX(tabInitScrollX);
				}
			});

			// The listener reads tabScrollView, so the field is pointed at the current strip on
			// every bind, while the listener itself is created and registered only once.
			tabScrollView = holder2.sv_allnews_tab;
			if (tabScrollListener == null) {
				tabScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
					@Override
					public void onScrollChanged() {
						Utils.Print("getViewTreeObserver run 00d9jsla");
						tabInitScrollX = tabScrollView.getScrollX();
					}
				};
				holder2.sv_allnews_tab.getViewTreeObserver().addOnScrollChangedListener(tabScrollListener);
			}

			// Tab cells are rebuilt from scratch on every bind, so old cells must be removed first
			// to avoid duplicates.
			holder2.sv_allnews_frame.removeAllViews();

			if (tabIndex >= data.arrTitles.size() || tabIndex < 0) {
				tabIndex = 0;
			}

			int totalWidth = 0;
			for (int i = 0; i < data.arrTitles.size(); i++) {
				// Each cell shows a divider except the first, and the cell at tabIndex gets the
				// selection marker and highlight color while the others get the grey color.
				View titleView = mInflater.inflate(R.layout.cell_allnews_tab_cell, null, false);
				TextView tv_news_tab_title = (TextView) titleView.findViewById(R.id.tv_news_tab_title);
				try {
					tv_news_tab_title.setText(data.arrTitles.get(i));
				} catch (Exception e) {

				}

				if (i == 0) {
					titleView.findViewById(R.id.iv_news_tab_line).setVisibility(View.GONE);
				} else {
					titleView.findViewById(R.id.iv_news_tab_line).setVisibility(View.VISIBLE);
				}

				if (tabIndex == i) {
					titleView.findViewById(R.id.v_news_tab_select).setVisibility(View.VISIBLE);
					tv_news_tab_title.setTextColor(Color.parseColor("#2d9fe8"));
				} else {
					titleView.findViewById(R.id.v_news_tab_select).setVisibility(View.INVISIBLE);
					tv_news_tab_title.setTextColor(Color.parseColor("#666666"));
				}

				holder2.sv_allnews_frame.addView(titleView);

				// The tag carries the tab index the click handler reads back.
				titleView.setTag(i);

				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int tag = (int) v.getTag();

						// Selecting a tab refilters showData and refreshes from the tab header to
						// the end. For example, with 10 rows and the header at 3, rows 3 through 9
						// are redrawn (count 7), so rows above the header keep their state.
						tabIndex = tag;
						setTabData(tabIndex);
						int position = getNotifyPosition();
						if (position != -1 && showData.size() - position > 0) {
							notifyItemRangeChanged(position, showData.size() - position);
						}
					}
				});

				// Natural widths are recorded per cell and summed; the sums feed the stretch
				// factor computed below.
				titleView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				titleWidth.add(titleView.getMeasuredWidth());

				totalWidth += titleView.getMeasuredWidth();
			}
			// stretch the tabs to fill the screen when they are narrower than it
			if (totalWidth < Cons.MAIN_SCREEN_WIDTH) {
				// For example, widths 100, 150 and 150 give a total of 400; on a 1080-wide screen
				// the rate is 2.7, so the cells become 270, 405 and 405. A strip already at least
				// screen-wide keeps rate 1 and scrolls instead. With no titles there are no
				// children, so the rate is never applied.
				rate = (float) Cons.MAIN_SCREEN_WIDTH / (float) totalWidth;
			}

			Utils.Print("ShoppingNewsActivity rate " + rate);
			// Child order matches titleWidth order because both were filled in the same loop.
			for (int i = 0; i < holder2.sv_allnews_frame.getChildCount(); i++) {
				ViewGroup.LayoutParams layout = ((View) holder2.sv_allnews_frame.getChildAt(i)).getLayoutParams();
				layout.height = ViewGroup.LayoutParams.MATCH_PARENT;
				layout.width = (int) (titleWidth.get(i) * rate);
			}

		} else if (holder instanceof ShoppingNewsBodyHolder) {
			NewsAllDataVo data = (NewsAllDataVo) showData.get(position);
			ShoppingNewsBodyHolder holder2 = (ShoppingNewsBodyHolder) holder;

			// The position tag lets the shared onClick map this frame back to its NewsAllDataVo.
			holder2.frame_news.setTag(position);
			holder2.frame_news.setOnClickListener(ShoppingnewsAdapter.this);

			holder2.tv_news_title.setText(data.name);
			// Assumes a yyyy-MM-dd prefix: characters 5–6 give the month and 8–9 the day, and
			// parseInt drops leading zeros, so "03" becomes 3. A non-numeric slice throws and the
			// date is hidden, as it is for strings shorter than 10 characters.
			if (!Utils.isEmpty(data.kb_regdate) && data.kb_regdate.length() >= 10) {
				try {
					// yyyy-MM-dd ...
					int month = Integer.parseInt(data.kb_regdate.substring(5, 7));
					int day = Integer.parseInt(data.kb_regdate.substring(8, 10));

					holder2.tv_news_date.setText(month + "월 " + day + "일");
					holder2.tv_news_date.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					holder2.tv_news_date.setVisibility(View.GONE);
				}
			} else {
				holder2.tv_news_date.setVisibility(View.GONE);
			}

			// The separator is shown only when a source name is present.
			if (Utils.isEmpty(data.source)) {
				holder2.tv_news_slash.setVisibility(View.GONE);
			} else {
				holder2.tv_news_slash.setVisibility(View.VISIBLE);
			}
			holder2.tv_news_from.setText(data.source);

			holder2.ll_iv_news.setVisibility(View.VISIBLE);
			((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption();

			// The same mo_img, mo_img2, rss_thumbnail fallback as the two-image rows, but here a
			// missing image hides the whole image container so the text can take its space.
			if (!Utils.isEmpty(data.mo_img)) {
				Utils.displayImageDefaultForScale(holder2.iv_news, data.mo_img, R.drawable.minovo_rod, ImageView.ScaleType.FIT_XY, mAct);
			} else if (!Utils.isEmpty(data.mo_img2)) {
				Utils.displayImageDefaultForScale(holder2.iv_news, data.mo_img2, R.drawable.minovo_rod, ImageView.ScaleType.FIT_XY, mAct);
			} else if (!Utils.isEmpty(data.rss_thumbnail)) {
				Utils.displayImageDefaultForScale(holder2.iv_news, data.rss_thumbnail, R.drawable.minovo_rod, ImageView.ScaleType.FIT_XY, mAct);
			} else {
				holder2.ll_iv_news.setVisibility(View.GONE);
			}
		} else if (holder instanceof ShoppingNewsCategoryTitleHolder) {
			ShoppingNewsCategoryTitleHolder holder2 = (ShoppingNewsCategoryTitleHolder) holder;
			ShoppingNewsHeaderVo data = (ShoppingNewsHeaderVo) showData.get(position);

			holder2.tv_shoppingnews_bodytitle_1.setText(data.title1);
			holder2.tv_shoppingnews_bodytitle_2.setText(data.title2);

		}
	}

	/**
	 * Finds the first tab-data row whose layout is the body header; that row and everything after
	 * it is what a tab change has to redraw. Returns -1 when no such row is present, and callers
	 * then skip the refresh.
	 */
	int getNotifyPosition() {
		for (int i = 0; i < showData.size(); i++) {
			if (showData.get(i) instanceof ShoppingNewsTabDataVo) {
				ShoppingNewsTabDataVo vo = (ShoppingNewsTabDataVo) showData.get(i);

				if (vo.layoutid == R.layout.cell_shoppingnews_body_header) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Strings beginning with "http" (which includes https) are passed through unchanged, and
	 * anything else is treated as a path and prefixed with Cons.DEPART_URL; a null string throws
	 * NullPointerException at startsWith.
	 */
	public void goNext(String str) {
		if (str.startsWith("http")) {
			mAct.shouldOverrideUrlLoading(null, str, null);
		} else {
			mAct.shouldOverrideUrlLoading(null, Cons.DEPART_URL + str, null);
		}
	}

	@Override
	public void onClick(View view) {
		// The base class handles its own clicks first, then the view id picks the action; the four
		// fixed tab frames select tabs 1 to 4 directly rather than reading a tag.
		super.onClick(view);

		if (view.getId() == R.id.frame_news_tab1) {
			setTabData(1);
			int position = getNotifyPosition();
			if (position != -1 && showData.size() - position > 0) {
				notifyItemRangeChanged(position, showData.size() - position);
			}
		} else if (view.getId() == R.id.frame_news_tab2) {
			setTabData(2);
			int position = getNotifyPosition();
			if (position != -1 && showData.size() - position > 0) {
				notifyItemRangeChanged(position, showData.size() - position);
			}
		} else if (view.getId() == R.id.frame_news_tab3) {
			setTabData(3);
			int position = getNotifyPosition();
			if (position != -1 && showData.size() - position > 0) {
				notifyItemRangeChanged(position, showData.size() - position);
			}
		} else if (view.getId() == R.id.frame_news_tab4) {
			setTabData(4);
			int position = getNotifyPosition();
			if (position != -1 && showData.size() - position > 0) {
				notifyItemRangeChanged(position, showData.size() - position);
			}
		} else if (view.getId() == R.id.frame_news_image_trans) {
			// The tag is the adapter position set during binding, so it is only valid while
			// showData has not been rebuilt since.
			int tag = (int) view.getTag();
			ShoppingNewsDataVo ndf = (ShoppingNewsDataVo) showData.get(tag);
			goNext(ndf.url);
		} else if (view.getId() == R.id.frame_news_image1) {
			// The frame index picks the arrs entry (image1 → 0 … image4 → 3); an entry missing
			// from arrs throws IndexOutOfBoundsException.
			int tag = (int) view.getTag();
			ShoppingNewsImageSVo ndf = (ShoppingNewsImageSVo) showData.get(tag);
			goNext(ndf.arrs.get(0).url);
		} else if (view.getId() == R.id.frame_news_image2) {
			int tag = (int) view.getTag();
			ShoppingNewsImageSVo ndf = (ShoppingNewsImageSVo) showData.get(tag);
			goNext(ndf.arrs.get(1).url);
		} else if (view.getId() == R.id.frame_news_image3) {
			int tag = (int) view.getTag();
			ShoppingNewsImageSVo ndf = (ShoppingNewsImageSVo) showData.get(tag);
			goNext(ndf.arrs.get(2).url);
		} else if (view.getId() == R.id.frame_news_image4) {
			int tag = (int) view.getTag();
			ShoppingNewsImageSVo ndf = (ShoppingNewsImageSVo) showData.get(tag);
			goNext(ndf.arrs.get(3).url);
		} else if (view.getId() == R.id.frame_news) {
			int tag = (int) view.getTag();
			NewsAllDataVo ndf = (NewsAllDataVo) showData.get(tag);
			goNext(ndf.url);
		}
	}

	/**
	 * Opens the full news list and passes along the current tab so it can open on the same tab.
	 */
	public void goShoppingNewsList() {
		Intent intent = new Intent(mAct, ShoppingNewsListActivity.class);
		intent.putExtra("url", Cons.FRAGMENT_NEWSALL_DATA_URL);
		intent.putExtra("tab", tabIndex);
		mAct.startActivity(intent);
		mAct.overridePendingTransition(R.anim.activity_anim_in, R.anim.activity_anim_null);
		return;
	}

	/**
	 * super.setData is called before setTabData because setTabData rebuilds showData from the
	 * inherited data list.
	 */
	public void setData(int selectedPosition, ArrayList<Object> data, RecyclerView recyclerView) {
		super.setData(data, recyclerView);
		tabIndex = selectedPosition;
		setTabData(tabIndex);
	}
	/**
	 * Only the listed item types survive; any other type in data is dropped. An ErrorPageVo is
	 * replaced by a fresh instance instead of reusing the original.
	 */
	private void setTabData(int selectedPosition) {
		tabIndex = selectedPosition;

		showData.clear();
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i) instanceof ErrorPageVo) {
				ErrorPageVo df = new ErrorPageVo();
				showData.add(df);
			} else if (data.get(i) instanceof ShoppingNewsDataVo) {
				ShoppingNewsDataVo ndf = (ShoppingNewsDataVo) data.get(i);
				showData.add(ndf);
			} else if (data.get(i) instanceof ShoppingNewsHeaderVo) {
				ShoppingNewsHeaderVo ndf = (ShoppingNewsHeaderVo) data.get(i);
				showData.add(ndf);
			} else if (data.get(i) instanceof ShoppingNewsImageSVo) {
				ShoppingNewsImageSVo ndf = (ShoppingNewsImageSVo) data.get(i);
				showData.add(ndf);
			} else if (data.get(i) instanceof ShoppingNewsTabDataVo) {
				ShoppingNewsTabDataVo ndf = (ShoppingNewsTabDataVo) data.get(i);
				showData.add(ndf);
			} else if (data.get(i) instanceof NewsAllDataVo) {
				NewsAllDataVo ndf = (NewsAllDataVo) data.get(i);

				// Only news whose type equals the selected tab is shown, so with tabIndex -1
				// (still unresolved at this point) only news of type -1 would be kept.
				if (ndf.type == tabIndex) {
					showData.add(ndf);
				}
			} else if (data.get(i) instanceof ShoppingTipBottomVo) {
				ShoppingTipBottomVo ndf = (ShoppingTipBottomVo) data.get(i);
				showData.add(ndf);
			}
		}
		if (tabIndex == -1) {
			tabIndex = 0;
		}

		// The footer is always appended last, so showData is never empty and getNotifyPosition
		// never returns the footer.
		showData.add(new FooterVo());
	}

	/**
	 * Reads titles from the first tab-data item in the full list. It returns an empty string when
	 * there is none, and throws IndexOutOfBoundsException for an index outside its titles.
	 */
	public String getTabText(int index) {

		for (int i = 0; i < data.size(); i++) {
			if (data.get(i) instanceof ShoppingNewsTabDataVo) {
				ShoppingNewsTabDataVo ndf = (ShoppingNewsTabDataVo) data.get(i);
				return ndf.arrTitles.get(index);
			}
		}

		return "";
	}
	@Override
	public int getItemCount() {
		if (showData == null) {
			return 0;
		}
		return showData.size();
	}

	/**
	 * The id is the position itself, so an item's id changes whenever tab filtering shifts rows.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

}
