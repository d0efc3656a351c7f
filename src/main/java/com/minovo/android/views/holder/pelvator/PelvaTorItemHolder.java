/*
 * Binds one product row of a listing. bindData picks the sponsored path when sponsorB is set and
 * the regular path otherwise. It fills the thumbnail, title, price, rating and mall-count views,
 * then calls bindTopAd to show a super-top ad from the first SuperTopVo of the row's ad. listVo,
 * listVo.infoVo and isSponsor are the state shared with onClick, which routes taps to tracking
 * URLs, ad links or the presenter's product page. bindData must therefore run before any tap is
 * handled. Views found in the constructor are reused on every bind, together with fields declared
 * in PelvaTorSummaryHolder such as discountText, priceLayout and dividerView.
 */
package com.minovo.android.views.holder.pelvator;

import com.bumptech.glide.load.engine.GlideException;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.listing2.LpListPresenter;

import com.minovo.android.R;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.views.ItemViewHolder;
import com.minovo.android.vo.pelvator.InfoADListVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.SuperTopVo;

import app.network.RxHelper;
import app.network.ApiCallback;
import app.network.ServiceFactory;

import io.reactivex.Observable;

import com.bumptech.glide.request.RequestListener;

import java.util.Locale;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import minovo.api.MainApi;

public class PelvaTorItemHolder extends PelvaTorSummaryHolder {
	/**
	 * Same presenter handed to super, used here for the activity, image loading, logging and
	 * navigation.
	 */
	public LpListPresenter presenter2;

	public ItemViewHolder thumbnailView;
	public LinearLayout sponsorBox;
	public TextView titleText4;
	public TextView priceText2;
	public LinearLayout statusBox;
	public LinearLayout pointBox;
	public TextView pointText;
	public TextView bbsCountText;
	public TextView mallCountText;
	public TextView mallLabelText;
	
	public LinearLayout sponsorBadgeBox;
	public TextView eventText;
	
	public LinearLayout sponsorTextBox;
	public TextView sponsorDescText;
	
	public LinearLayout superTopBoxB;
	public LinearLayout superTopBoxA;
	public FrameLayout frameA;
	
	public FrameLayout badgeFrame;
	public FrameLayout topImageBackFrame;
	public ImageView topImage;
	public ImageView topImageB;
	public TextView topTitleText;
	public TextView topSubText;	
	/**
	 * Row from the most recent bindData call; onClick dereferences it, so it is null until the
	 * first bind.
	 */
	public PelvaTorListVo listVo;
	public ImageView iconImage;
	public int itemPosition;
	/**
	 * True while the bound row is a sponsorB entry; bindTopAd and onClick both branch on it.
	 */
	public boolean isSponsor = false;

	public PelvaTorItemHolder(LpListPresenter presenter, View itemView) {
		super(presenter, itemView);
		presenter2 = presenter;

		// Wraps the same itemView and supplies the thumbnail ImageView that both branches load
		// into.
		thumbnailView = new ItemViewHolder(itemView, presenter);
		sponsorBox = (LinearLayout) itemView.findViewById(R.id.sponsor_box);
		titleText4 = (TextView) itemView.findViewById(R.id.title_text);
		priceText2 = (TextView) itemView.findViewById(R.id.price_text);
        statusBox = (LinearLayout) itemView.findViewById(R.id.status_box);
		pointBox = (LinearLayout) itemView.findViewById(R.id.point_box);
		pointText = (TextView) itemView.findViewById(R.id.point_text);
		bbsCountText = (TextView) itemView.findViewById(R.id.bbs_count_text);
		mallCountText = (TextView) itemView.findViewById(R.id.mall_count_text);
        mallLabelText = (TextView) itemView.findViewById(R.id.mall_label_text);
		
		sponsorBadgeBox = (LinearLayout) itemView.findViewById(R.id.sponsor_badge_box);
		eventText = (TextView) itemView.findViewById(R.id.event_text);
		
		sponsorTextBox = (LinearLayout) itemView.findViewById(R.id.sponsor_text_box);
		sponsorDescText = (TextView) itemView.findViewById(R.id.sponsor_desc_text);
		
		superTopBoxB = (LinearLayout) itemView.findViewById(R.id.super_top_box_b);
		superTopBoxA = (LinearLayout) itemView.findViewById(R.id.super_top_box_a);
		frameA = (FrameLayout) itemView.findViewById(R.id.frame_a);
		
		badgeFrame = (FrameLayout) itemView.findViewById(R.id.badge_frame);
		topImageBackFrame = (FrameLayout)itemView.findViewById(R.id.top_image_back_frame);
		topImage	=	(ImageView) itemView.findViewById(R.id.top_image);
		topImageB	=	(ImageView) itemView.findViewById(R.id.top_image_b);
		topTitleText = (TextView) itemView.findViewById(R.id.top_title_text);
		topSubText = (TextView) itemView.findViewById(R.id.top_sub_text);
        iconImage = (ImageView) itemView.findViewById(R.id.icon_image);
        // dividerView is not declared in this class; assigning it here lets bindData show or hide
        // it per row.
        dividerView = itemView.findViewById(R.id.divider_view);
	}

	public void bindData(PelvaTorListVo data, int position) {
		itemPosition=position;
		listVo = data;
		// Cleared first so a reused holder does not keep the previous row's ad; each branch below
		// sets it again, possibly to null.
		listVo.infoVo = null;

		// data.attrVo must be non-null; its thumbnail attribute decides whether the thumbnail is
		// shown at all.
		setThumbnailVisible(data.attrVo.getThumbnailAttr().isShow());
		
		if (data.sponsorB != null) {
			listVo.infoVo = data.sponsorB;
			
			isSponsor = true;
			sponsorBox.setVisibility(View.VISIBLE);
			// Sponsored rows hide the status box entirely instead of filling it.
			statusBox.setVisibility(View.GONE);

			setVisibilityIfChanged(sponsorBadgeBox, View.VISIBLE);
			itemPosition=position;
			GlideImageLoader.Companion companion = GlideImageLoader.Companion;
			String strImageUrl = data.sponsorB.getImgurl();
			// 4 dp is converted to pixels for the current display density before being passed to
			// the rounded loader, which falls back to the placeholder drawable.
			int topMermin = AppUtils.dpToPx(presenter2.getActivity(), 4);
			ImageView thumbnailView = this.thumbnailView.getThumbnailView();
			companion.loadRoundedWithFallback(presenter2.getActivity(), strImageUrl, topMermin, thumbnailView, R.drawable.thumbnail_placeholder);
			
			// Thumbnail taps are routed to this holder's onClick.
			this.thumbnailView.getThumbnailView().setOnClickListener(this);
			this.priceText2.setText(data.sponsorB.getPrice());
			this.priceText2.setTypeface(null, Typeface.NORMAL);
			// A price that already contains "$" is shown as given and hides the discount label;
			// getPrice must be non-null or contains throws.
			if(data.sponsorB.getPrice().contains("$")) {
				this.discountText.setVisibility(View.GONE);
			}else {
				this.discountText.setVisibility(View.VISIBLE);
			}
			this.titleText4.setText(data.sponsorB.getModel_name());
			// The description box appears only when the tab data is non-null and non-empty.
			if(data.sponsorB.getStrTabData()!=null && data.sponsorB.getStrTabData().length()>0) {
				sponsorTextBox.setVisibility(View.VISIBLE);
				sponsorDescText.setText(data.sponsorB.getStrTabData().toString());
			}else {
				sponsorTextBox.setVisibility(View.GONE);
			}
			
			((LinearLayout.LayoutParams)priceLayout.getLayoutParams()).topMargin=(AppUtils.dpToPx(itemView.getContext(), 5));
			bindTopAd(data.sponsorB);
			
		} else {
			// Regular rows take sponsorA, which may be null, as their ad; bindTopAd shows it only
			// when its model number matches this row.
			listVo.infoVo = data.sponsorA;
			isSponsor = false;
			
			setVisibilityIfChanged(sponsorBadgeBox, View.GONE);
			
			// Reduces to "not adult, or presenter loaded": adult items show the fixed adult image
			// until presenter2.isLoaded() is true.
			if ((presenter2.isLoaded() && listVo.isAdult()) || !listVo.isAdult()) {
				GlideImageLoader.Companion companion = GlideImageLoader.Companion;
				String strImageUrl = data.strImageUrl;
				int topMermin = AppUtils.dpToPx(presenter2.getActivity(), 4);
				ImageView thumbnailView = this.thumbnailView.getThumbnailView();
				companion.loadRoundedWithFallback(presenter2.getActivity(), strImageUrl, topMermin, thumbnailView, R.drawable.thumbnail_placeholder);
			} else {
				this.thumbnailView.getThumbnailView().setImageResource(R.drawable.thumbnail_adult);
			}
			
			// A non-empty status text occupies the price slot in bold and hides the status box,
			// discount and mall count; strProdStatusTxt must be non-null.
			if (listVo.strProdStatusTxt.isEmpty() == false) {
				setVisibilityIfChanged(statusBox, View.GONE);
				priceText2.setText(listVo.strProdStatusTxt);
				priceText2.setTypeface(null, Typeface.BOLD);
				setVisibilityIfChanged(discountText, View.GONE);
				setVisibilityIfChanged(mallCountText, View.GONE);
				setVisibilityIfChanged(mallLabelText, View.GONE);
			} else {
				
				setVisibilityIfChanged(statusBox, View.VISIBLE);
				priceText2.setTypeface(null, Typeface.NORMAL);
				String mallCount = listVo.strMallCnt3;
				// A count that already contains a comma is treated as formatted and is not passed
				// through formatNumber again.
				if (mallCount.contains(",") == false) {
					mallCount = AppUtils.formatNumber(listVo.strMallCnt3);
				}
				if (!AppUtils.isEmpty(mallCount)) {
					mallCountText.setVisibility(View.VISIBLE);
					mallLabelText.setVisibility(View.VISIBLE);
					// The count is wrapped in parentheses next to the mall label.
					mallCountText.setText("(" + mallCount + ")");
				} else {
					mallCountText.setVisibility(View.GONE);
					mallLabelText.setVisibility(View.GONE);
				}

				// - 이벤트 문구와 이벤트 가격이 있으면 이벤트 가격 출력
				if(!AppUtils.isEmpty(listVo.strEventTxt) && !AppUtils.isEmptyOrZero(listVo.strEventPrice)) {
					priceText2.setText(AppUtils.formatNumber(listVo.strEventPrice));
					setVisibilityIfChanged(discountText, View.VISIBLE);
				}
				// - 이벤트 가격이 출력이 안됐으면 일반 가격을 판단해서 체크
				else {

					// - 가격 정보에 $가 있으면 그대로 출력
					if(listVo.strMinPrice.contains("$")) {
						setVisibilityIfChanged(discountText, View.GONE);
						priceText2.setText(listVo.strMinPrice);
					}
					// - 일반 가격 출력
					else {
						setVisibilityIfChanged(discountText, View.VISIBLE);

						// - 일반 가격이 없고 대체 가격 정보가 있으면 그 가격 출력
						if (AppUtils.isEmptyOrZero(listVo.strMinPrice) && listVo.attrVo.getPriceAttr().isShow()) {

							priceText2.setText(AppUtils.formatNumber(listVo.attrVo.getPriceAttr().getValue()));
						}
						// - 일반 가격도 대체 가격도 없으면 '일시품절'로 표기
						else if (AppUtils.isEmptyOrZero(listVo.strMinPrice)) {

							priceText2.setText("일시품절");
						}
						// - 일반 가격 출력
						else {
							priceText2.setText(AppUtils.formatNumber(listVo.strMinPrice));
						}
					}
				}
			}
			titleText4.setText(listVo.strModelName);
			
			// An empty or zero review count hides the whole rating box and skips parsing the
			// score.
			if (AppUtils.isEmptyOrZero(listVo.strBbsNum)) {
				pointBox.setVisibility(View.GONE);
			} else {
				// When a review count exists, strBbsPoint must parse as a float or
				// NumberFormatException is thrown.
				if (Float.parseFloat(listVo.strBbsPoint) > 0) {
					pointBox.setVisibility(View.VISIBLE);
					dividerView.setVisibility(View.VISIBLE);
					pointText.setTypeface(null, Typeface.BOLD);
					// Rounds to one decimal: "4.37" gives round(43.7) = 44, then 44 / 10 = 4.4,
					// printed as "4.4" with the default locale's decimal separator.
					pointText.setText(String.format(Locale.getDefault(), "%.1f", Math.round(10 * Float.parseFloat(listVo.strBbsPoint)) / 10.0F));
				} else {
					pointBox.setVisibility(View.GONE);
					dividerView.setVisibility(View.GONE);
					pointText.setTypeface(null, Typeface.NORMAL);
					pointText.setText("상품평");
				}

				bbsCountText.setText(String.format("(%s)", AppUtils.formatNumber(listVo.strBbsNum)));
			}

			
			// Spec and attribute binding run only on the regular path; sponsored rows skip both.
			bindSpec(listVo);
			bindAttributes(listVo);
			bindTopAd(data.sponsorA);
		}
		// Runs after either branch: with no rating box but a visible mall count, the divider is
		// hidden as well.
		if(pointBox.getVisibility()==View.GONE && mallCountText.getVisibility()==View.VISIBLE) {
			setVisibilityIfChanged(dividerView, View.GONE);
		}
	}
	

	/**
	 * Both super-top boxes are hidden first, so a null ad leaves them hidden.
	 */
	public final void bindTopAd(InfoADListVo mainData) {
		superTopBoxA.setVisibility(View.GONE);
		superTopBoxB.setVisibility(View.GONE);
		if(mainData==null) return;
		
		// Sponsored rows always continue; regular rows only when the ad's model number as a
		// decimal string equals strModelNo, so 1234L matches "1234" but not "01234".
		if(isSponsor || Long.toString(mainData.getModel_number()).equals(listVo.strModelNo)) {
			// Captured before branching so both branches change and reapply the same params
			// object.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sponsorDescText.getLayoutParams();
			// Records the matching ad on the row; onClick reads it for tracking and ad-link taps.
			listVo.infoVo=mainData;
			// Only the first SuperTopVo is used; getSuperTopList must be non-null.
			if(mainData.getSuperTopList().size()>0) {
				SuperTopVo item = mainData.getSuperTopList().get(0);
				
				// Both boxes carry the item as their tag, and onClick casts it back to SuperTopVo.
				superTopBoxA.setTag(item);
				superTopBoxB.setTag(item);
				superTopBoxA.setOnClickListener(this);
				superTopBoxB.setOnClickListener(this);
				// Type "3" uses box A, which becomes visible only after its image loads; every
				// other type fills box B with an image, title and subtitle.
				if(item.type.equals("3")) {
					superTopBoxA.setVisibility(View.GONE);
					GlideImageLoader.Companion companion = GlideImageLoader.Companion;
					String str = item.thumb_url;
					ImageView imageView = topImage;

					companion.loadWithListener(presenter2.getActivity(), str, imageView, new RequestListener<Drawable>() {
						@Override
						public boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							if (result instanceof BitmapDrawable) {
								BitmapDrawable drawable = (BitmapDrawable) result.getCurrent();
								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
								// Integer math: height = SCREEN_WIDTH * 41 / cached width, so
								// equal widths of 1080 give 1080 * 41 / 1080 = 41 px.
								layoutParams.height = Constants2.SCREEN_WIDTH * 41 / presenter2.getActivity().getCachedScreenWidth();
								// Width keeps the bitmap's aspect ratio: height 41 with a 300x100
								// bitmap gives 41 * 300 / 100 = 123.
								topImage.getLayoutParams().width = ((layoutParams.height * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight());
								topImage.setLayoutParams(layoutParams);
								// The back frame takes the image's exact size before its
								// background drawable is applied.
								topImageBackFrame.getLayoutParams().width = (topImage.getLayoutParams().width);
								topImageBackFrame.getLayoutParams().height = (layoutParams.height);
								topImageBackFrame.setBackgroundResource(R.drawable.super_top_image_background);
								topImage.setVisibility(View.VISIBLE);
							}
							// Box A is shown for any successful load, including non-bitmap
							// drawables; returning false lets Glide still set the image on the
							// target.
							superTopBoxA.setVisibility(View.VISIBLE);
							return false;
						}

						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// On failure box A stays hidden, as set at the top of this method.
							return false;
						}
					});
				}else {
					// Type "1" shows the badge and "2" hides it; any other type leaves the badge
					// as the previous bind set it.
					if(item.type.equals("1")) {
						badgeFrame.setVisibility(View.VISIBLE);
					}else if(item.type.equals("2")) {
						badgeFrame.setVisibility(View.GONE);
					}
					
					GlideImageLoader.Companion companion = GlideImageLoader.Companion;
					String str = item.thumb_url;
					ImageView imageView = topImageB;

					companion.loadWithListener(presenter2.getActivity(), str, imageView, new RequestListener<Drawable>() {
						@Override
						public boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							// The image view's visibility follows the load result, while box B
							// itself is shown unconditionally below.
							ImageView imageView = topImageB;
							if (imageView != null) {
								imageView.setVisibility(View.VISIBLE);
							}
							return false;
						}

						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							ImageView imageView = topImageB;
							if (imageView != null) {
								imageView.setVisibility(View.GONE);
							}
							return false;
						}
					});

					String subtitle = "";
					// sub1 is preferred; sub2 is used when sub1 is null or empty, and may itself
					// be null.
					if(item.sub1==null||item.sub1.equals("")) {
						subtitle = item.sub2;
					}else {
						subtitle = item.sub1;
					}
					topTitleText.setText(item.title);
					topSubText.setText(subtitle);
					superTopBoxB.setVisibility(View.VISIBLE);
				}
				// With a non-empty impression URL, every call to bindTopAd sends one request;
				// success and error are both ignored.
				if(!AppUtils.isEmpty(item.imp_url)) {
					Observable req = ServiceFactory.createScalarService(MainApi.class, true).fetchUrl(item.imp_url);
					DisposableHolder holder= new DisposableHolder();
					holder.add(RxHelper.subscribeWithCallback(req, new ApiCallback<String>() {

						@Override
						public void onSuccess(String data) {

						}

						@Override
						public void onError(Throwable e) {

						}
					}));

				}
				
				// With a super-top item present, the description is held to a single line.
				sponsorDescText.setLayoutParams(params);
				sponsorDescText.setSingleLine();
			}else {
				// With an empty super-top list, the description box is shown with an 11 dp top
				// margin and two lines.
				sponsorTextBox.setVisibility(View.VISIBLE);
				superTopBoxA.setVisibility(View.GONE);
				superTopBoxB.setVisibility(View.GONE);
				
				params.topMargin=AppUtils.dpToPx(presenter2.getActivity(), 11);
				sponsorDescText.setLines(2);
				sponsorDescText.setLayoutParams(params);
			}
		}
	}
	
	/**
	 * Tags differ by view: sponsor_text_box expects an PelvaTorListVo, and the super-top boxes expect
	 * the SuperTopVo set in bindTopAd.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if(id == R.id.sponsor_text_box) {
			PelvaTorListVo listItem = (PelvaTorListVo) view.getTag();
			// The cast on the tag runs first; only sponsored rows with a sponsorB go on to open
			// its ad URL.
			if(isSponsor == false) return;
			
			if(listItem.sponsorB == null ) return;
			
			// URLs containing "freetoken" go through the presenter's openLink; all others go to
			// AppUtils.openUrl with the activity.
			if (listItem.sponsorB.getAd_mobile_url().contains("freetoken")) {
				presenter2.openLink( listItem.sponsorB.getAd_mobile_url());
			} else {
				AppUtils.openUrl(listItem.sponsorB.getAd_mobile_url(), presenter2.getActivity());
			}
		}
		
		// Resource ids are distinct, so a sponsor_text_box tap matches none of the ids below and
		// handling ends after the block above.
		if (id == R.id.sponsor_box || id == R.id.thumbnail_image || id == R.id.title_text || id == R.id.info_box) {
			
			presenter2.sendLog("list_product_vip");
			
			// The tracking URL depends on the tapped view; sponsor_box uses the title URL.
			if(listVo.infoVo != null) {
				if (id == R.id.thumbnail_image) {
					AppUtils.sendTrackingUrl(listVo.infoVo.getThumbnailLogUrl());
				} else if (id == R.id.title_text) {
					AppUtils.sendTrackingUrl(listVo.infoVo.getTitleLogUrl());
				} else if (id == R.id.info_box) {
					AppUtils.sendTrackingUrl(listVo.infoVo.getInfoLogUrl());
				} else {
					AppUtils.sendTrackingUrl(listVo.infoVo.getTitleLogUrl());
				}
			}

			// Sponsored rows open their ad and return, so goVipFromVo runs only for regular rows
			// or for a sponsored row whose sponsorB is null.
			if( isSponsor ) {
				if(listVo.sponsorB != null) {
					if (listVo.sponsorB.getAd_mobile_url().contains("freetoken")) {
						presenter2.openLink(listVo.sponsorB.getAd_mobile_url());
					} else {
						AppUtils.openUrl(listVo.sponsorB.getAd_mobile_url(), presenter2.getActivity());
					}

					return;
				}
			}
			presenter2.goVipFromVo(listVo, false);
		} else if (id == R.id.ad_link_box) {
			// The ad-link tap logs and opens only when the row has an ad recorded in infoVo.
			InfoADListVo ad = listVo.infoVo;
			if(ad != null) {
				AppUtils.sendTrackingUrl(ad.getAdLogUrl());
				presenter2.openLink(listVo.infoVo.getAdLinkUrl());
			}
		}else if (id == R.id.super_top_box_a || id == R.id.super_top_box_b) {
			// The listener and the tag are set together in bindTopAd, so the tag is the SuperTopVo
			// from the last bind.
			SuperTopVo adData = (SuperTopVo) view.getTag();
			// Click tracking fires only when there is a mobile URL to open.
			if (TextUtils.isEmpty(adData.mb_url) == false) {
				AppUtils.sendTrackingUrl(adData.click_url);

				if (adData.mb_url.contains("freetoken")) {
					presenter2.openLink(adData.mb_url);
				} else {
					AppUtils.openUrl(adData.mb_url, presenter2.getActivity());
				}
								
			}
		}
	}


}
