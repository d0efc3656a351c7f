/*
 * Binds one list card from a PelvaTorListVo and routes taps on it. onBind takes one of two paths.
 * When the item carries a sponsorB ad, the card shows that ad's image, price, name and tag.
 * Otherwise it shows the product's image, price, review rating and tags. Both paths end in
 * setSuperTopView, which may fill a block under the card from the first entry of an ad's list,
 * load its thumbnail through Glide and send an impression request. onBind records mVo, isSponsorB
 * and mVo.infoVo and sets view tags, and onClick reads that state, so clicks act on the most
 * recently bound item.
 */
package com.minovo.android.views.holder.pelvator;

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

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.GoodsImageAttView;
import com.minovo.android.vo.pelvator.InfoADListVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.SponsorBListVo;
import com.minovo.android.vo.pelvator.SuperTopVo;

import io.reactivex.Observable;

import java.util.Locale;

public class LpSuperTopCardHolder extends PCardHolder {

    /**
     * Item from the latest onBind; onClick and setSuperTopView read it, including its infoVo,
     * which holds the ad whose click links are used.
     */
    PelvaTorListVo mVo;
    /**
     * Reset on every bind; setSuperTopView uses it to skip the model-number match, and onClick
     * uses it to send taps to the sponsor URL instead of goVip.
     */
    boolean isSponsorB = false;

    /**
     * Supplies the activity, the adult setting, event tracking and navigation for every bind and
     * click.
     */
    ListCommonPresenter mPresenter;

    GoodsImageAttView mGoodsImageAttView;

    LinearLayout frame_lp_card_main;
    TextView tv_lp_card_main_name;
    TextView tv_lp_card_main_price_tag;
    TextView tv_lp_card_main_price;
    LinearLayout frame_lp_card_main_sale;
    LinearLayout ll_lp_card_star;
    TextView tv_fitbbs_detail;
    TextView tv_bbsnum;
    TextView tv_lp_card_main_price_cnt;
    LinearLayout ll_plno_data;

    TextView tv_lp_card_main_news_title;
    LinearLayout frame_lp_card_main_shoptag;
    TextView tv_lp_card_cell_tag;

    LinearLayout ll_supertop_contents;
    LinearLayout ll_supertop_banner;
    FrameLayout frame_iv_supertop;
    FrameLayout freme_supertop_play;
    FrameLayout frame_supertop_banner;
    ImageView img_supertop_banner;
    ImageView img_supertop;
    TextView tv_supertop_title;
    TextView tv_supertop_contents;

    /**
     * Looks up each child view once so onBind can reuse the references each time the holder is
     * bound to another item.
     */
    public LpSuperTopCardHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);
        mPresenter = presenter;

        mGoodsImageAttView = new GoodsImageAttView(itemView);

        frame_lp_card_main = (LinearLayout) itemView.findViewById(R.id.frame_lp_card_main);
        tv_lp_card_main_name = (TextView) itemView.findViewById(R.id.tv_lp_card_main_name);
        tv_lp_card_main_price_tag = (TextView) itemView.findViewById(R.id.tv_lp_card_main_price_tag);
        tv_lp_card_main_price = (TextView) itemView.findViewById(R.id.tv_lp_card_main_price);
        frame_lp_card_main_sale = (LinearLayout) itemView.findViewById(R.id.frame_lp_card_main_sale);
        ll_lp_card_star = (LinearLayout) itemView.findViewById(R.id.ll_lp_card_star);
        tv_fitbbs_detail = (TextView) itemView.findViewById(R.id.tv_fitbbs_detail);
        tv_bbsnum = (TextView) itemView.findViewById(R.id.tv_bbsnum);
        tv_lp_card_main_price_cnt = (TextView) itemView.findViewById(R.id.tv_lp_card_main_price_cnt);
        ll_plno_data = (LinearLayout) itemView.findViewById(R.id.ll_plno_data);
        frame_lp_card_main_news = (LinearLayout) itemView.findViewById(R.id.frame_lp_card_main_news);
        tv_lp_card_main_news_title = (TextView) itemView.findViewById(R.id.tv_lp_card_main_news_title);
        frame_lp_card_main_shoptag = (LinearLayout) itemView.findViewById(R.id.frame_lp_card_main_shoptag);
        tv_lp_card_cell_tag = (TextView) itemView.findViewById(R.id.tv_lp_card_cell_tag);
        ll_supertop_contents = (LinearLayout) itemView.findViewById(R.id.ll_supertop_contents);
        ll_supertop_banner = (LinearLayout) itemView.findViewById(R.id.ll_supertop_banner);
        frame_iv_supertop = (FrameLayout) itemView.findViewById(R.id.frame_iv_supertop);
        freme_supertop_play = (FrameLayout) itemView.findViewById(R.id.freme_supertop_play);
        frame_supertop_banner = (FrameLayout) itemView.findViewById(R.id.frame_supertop_banner);
        img_supertop_banner = (ImageView) itemView.findViewById(R.id.img_supertop_banner);
        img_supertop = (ImageView) itemView.findViewById(R.id.img_supertop);
        tv_supertop_title = (TextView) itemView.findViewById(R.id.tv_supertop_title);
        tv_supertop_contents = (TextView) itemView.findViewById(R.id.tv_supertop_contents);
        iv_hitbrand_tag = (ImageView) itemView.findViewById(R.id.iv_hitbrand_tag);
        tv_lp_card_main_cnt_wall = itemView.findViewById(R.id.tv_lp_card_main_cnt_wall);
    }

    /**
     * Each bind overwrites all visibility and text it touches in both branches, because the views
     * keep whatever state an earlier item left.
     */
    public void onBind(PelvaTorListVo vo, final int position) {
        this.Position = position;
        mVo = vo;
        // Cleared so an ad from an earlier bind cannot stay attached; it is set again below only
        // by the sponsorB branch or by setSuperTopView when an ad list is not empty.
        mVo.infoVo = null;

        // onClick casts this tag back to PelvaTorListVo.
        frame_lp_card_main_news_shoptag.setTag(vo);
        frame_lp_card_main_news_shoptag.setOnClickListener(this);

        setHitbrandTag(mVo.attrVo.getAdAttr().isHitbrandTag());

        if(vo.sponsorB != null) {
            mVo.infoVo = vo.sponsorB;

            final SponsorBListVo sponsorBVo = vo.sponsorB;
            isSponsorB = true;
            frame_lp_card_main.setVisibility(View.VISIBLE);
            frame_lp_card_main_sale.setVisibility(View.GONE);

            setVisible(ll_plno_data, View.VISIBLE);

            this.Position = position;
            mGoodsImageAttView.hideAtt();
            GlideUtil.Companion.setImageForGlideSimple(mPresenter.getmAct(), sponsorBVo.getImgurl(),  mGoodsImageAttView.getGoodsImage());
            mGoodsImageAttView.getGoodsImage().setOnClickListener(this);

            tv_lp_card_main_price.setText(sponsorBVo.getPrice());
            tv_lp_card_main_price.setTypeface(null, Typeface.NORMAL);
            // A price that already contains "$" carries its own currency mark, so
            // tv_lp_card_main_price_won is hidden; any other price keeps it shown.
            if(sponsorBVo.getPrice().contains("$")) {
                tv_lp_card_main_price_won.setVisibility(View.GONE);
            } else {
                tv_lp_card_main_price_won.setVisibility(View.VISIBLE);
            }

            tv_lp_card_main_name.setText(sponsorBVo.getModel_name());
            frame_lp_card_main_news_shoptag.setVisibility(View.VISIBLE);

            // The tag row is shown only when the tag data is non-null and non-empty; otherwise it
            // is hidden so an earlier item's tag does not remain.
            if(sponsorBVo.getStrTabData() != null && sponsorBVo.getStrTabData().length() > 0) {
                frame_lp_card_main_shoptag.setVisibility(View.VISIBLE);
                tv_lp_card_cell_tag.setText(sponsorBVo.getStrTabData().toString());
            } else {
                frame_lp_card_main_shoptag.setVisibility(View.GONE);
            }

            // The 5dp top margin is written into the existing layout params object and applies
            // when the view is next laid out.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frame_lp_card_main_price.getLayoutParams();
            layoutParams.topMargin = Utils.pxFromDp(itemView.getContext(),5);

            if(!Utils.isEmpty(vo.getStrTip())) {
                setVisible(frame_lp_card_main_news, View.VISIBLE);
                tv_lp_card_main_news_title.setText(vo.getStrTip());
            } else {
                setVisible(frame_lp_card_main_news, View.GONE);
                tv_lp_card_main_news_title.setText("");
            }
            // The sponsor branch passes its own ad, so setSuperTopView skips the model-number
            // check because isSponsorB is already true.
            setSuperTopView(vo.sponsorB);
        } else {
            isSponsorB = false;

            // In this branch the goods image shows attribute overlays, while the sponsor branch
            // hides them.
            mGoodsImageAttView.showAtt(mVo, mPresenter);
            setVisible(ll_plno_data, View.GONE);

            // The real image loads when the item is not adult, or when it is adult and the
            // presenter allows adult content; otherwise a fixed placeholder drawable replaces it.
            if ((mPresenter.isAudlt() && mVo.isAdult()) || ! mVo.isAdult()) {
                    GlideUtil.Companion.setImageForGlideDefaultImgWithErrorImg(mPresenter.getmAct(),
                            mVo.strImageUrl, mGoodsImageAttView.getGoodsImage(), R.drawable.thumb_ready);
            } else {
                mGoodsImageAttView.getGoodsImage().setImageResource(R.drawable.image_lp_19);
            }
            // A non-empty status text takes the place of the price. It is shown in bold, and the
            // sale frame, currency view, price tag and mall count are hidden.
            if (!mVo.strProdStatusTxt.isEmpty()) {
                setVisible(frame_lp_card_main_sale, View.GONE);
                tv_lp_card_main_price.setText(mVo.strProdStatusTxt);
                tv_lp_card_main_price.setTypeface(null, Typeface.BOLD);
                setVisible(tv_lp_card_main_price_won, View.GONE);
                setVisible(tv_lp_card_main_price_tag, View.GONE);
                setVisible(tv_lp_card_main_price_cnt, View.GONE);
            } else {
                setVisible(frame_lp_card_main_sale,View.VISIBLE);
                tv_lp_card_main_price.setTypeface(null, Typeface.NORMAL);
                setVisible(tv_lp_card_main_price_cnt, View.VISIBLE);
                // A count that already contains a comma is shown as it is. Otherwise it goes
                // through Utils.getStrMoney first, so "1,234" is not formatted twice.
                tv_lp_card_main_price_cnt.setText(String.format("가격비교(%s)",
                        mVo.strMallCnt3.contains(",") ? mVo.strMallCnt3 : Utils.getStrMoney(mVo.strMallCnt3)));

                // Price precedence: event price, then a "$" value shown verbatim, then the cash
                // price when the minimum price is empty or zero and the cash tag is set, then the
                // sold-out text, and otherwise the minimum price.
                if (!Utils.isEmpty(mVo.strEventTxt) && !Utils.isEmpty0(mVo.strEventPrice)) {
                    tv_lp_card_main_price_tag.setText(mVo.strEventTxt);
                    tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.strEventPrice));
                    setVisible(tv_lp_card_main_price_won, View.VISIBLE);
                } else if (mVo.strMinPrice.contains("$")) {
                    setVisible(tv_lp_card_main_price_won, View.GONE);
                    tv_lp_card_main_price.setText(mVo.strMinPrice);
                } else {
                    setVisible(tv_lp_card_main_price_won, View.VISIBLE);
                    // For example, with strMinPrice empty or "0" and the cash tag set, the cash
                    // price from the icon attributes is shown; without the cash tag, the fixed
                    // text on the next branch is shown.
                    if (Utils.isEmpty0(mVo.strMinPrice) && mVo.attrVo.getIconAttr().isCashTag()) {
                        tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.attrVo.getIconAttr().getCashPrice()));
                    } else if (Utils.isEmpty0(mVo.strMinPrice)) {
                        tv_lp_card_main_price.setText("일시품절");
                    } else {
                        tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.strMinPrice));
                    }
                }

                setVisible(tv_lp_card_main_price_tag, View.VISIBLE);
                if(!Utils.isEmpty(vo.getStrTip())) {
                    setVisible(frame_lp_card_main_news, View.VISIBLE);
                    tv_lp_card_main_news_title.setText(vo.getStrTip());
                } else {
                    setVisible(frame_lp_card_main_news, View.GONE);
                    tv_lp_card_main_news_title.setText("");
                }

                // The tip frame gets a listener only in this price branch; onClick opens it only
                // when mVo.infoVo is set.
                frame_lp_card_main_news.setOnClickListener(this);
            }
            tv_lp_card_main_name.setText(mVo.strModelName);

            // With no reviews, both the star row and tv_lp_card_main_cnt_wall are hidden and
            // tv_bbsnum is left unchanged.
            if (Utils.isEmpty0(mVo.strBbsNum)) {
                ll_lp_card_star.setVisibility(View.GONE);
                tv_lp_card_main_cnt_wall.setVisibility(View.GONE);
            } else {
                // strBbsPoint must parse as a float here. A positive score is rounded to one
                // decimal, for example "4.46" → 44.6 → 45 → 4.5, shown as "4.5".
                if (Float.parseFloat(mVo.strBbsPoint) > 0) {
                    ll_lp_card_star.setVisibility(View.VISIBLE);
                    tv_lp_card_main_cnt_wall.setVisibility(View.VISIBLE);
                    tv_fitbbs_detail.setText(String.format(Locale.getDefault(), "%.1f", Math.round(Float.parseFloat(mVo.strBbsPoint) * 10.0f) / 10.0f));
                } else {
                    ll_lp_card_star.setVisibility(View.GONE);
                    tv_lp_card_main_cnt_wall.setVisibility(View.GONE);
                    // With a zero or negative score, the stars are hidden and the detail text is
                    // replaced by a fixed label, while the review count is still set below.
                    tv_fitbbs_detail.setText("상품평");
                }

                tv_bbsnum.setText(String.format("(%s)", Utils.getStrMoney(mVo.strBbsNum)));
            }

            showTag(mVo);
            showAttr(mVo);

            // The non-sponsor branch offers sponsorA, which setSuperTopView uses only if its model
            // number matches this item.
            setSuperTopView(vo.sponsorA);
        }
    }

    /**
     * Fills the super-top block under the card. A null ad hides both blocks and returns.
     */
    private void setSuperTopView(InfoADListVo infoADListVo) {
        // Both blocks are hidden before any other check, so a card reused from an item that showed
        // an ad does not keep that ad.
        if( infoADListVo == null ) {
            ll_supertop_banner.setVisibility(View.GONE);
            ll_supertop_contents.setVisibility(View.GONE);
            return;
        }
        ll_supertop_banner.setVisibility(View.GONE);
        ll_supertop_contents.setVisibility(View.GONE);

        // For example, a model number of 12345L becomes "12345" and must equal strModelNo exactly.
        // If it does not match and this is not a sponsor bind, both blocks stay hidden and the tag
        // layout is left alone.
        if(isSponsorB || Long.toString(infoADListVo.getModel_number()).equals(mVo.strModelNo)) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_lp_card_cell_tag.getLayoutParams();
            // The tag sits flush when the tip frame is visible and gets a 15dp gap otherwise; the
            // params are applied at the end of either branch below.
            if(frame_lp_card_main_news.getVisibility() == View.VISIBLE){
                layoutParams.topMargin = 0;
            } else{
                layoutParams.topMargin = Utils.pxFromDp(mPresenter.getmAct(),15);
            }

            // Only the first entry of the list is used. It is stored as the tag of both blocks so
            // onClick can read its URLs.
            if(infoADListVo.getSuperTopList().size() > 0) {
                mVo.infoVo = infoADListVo;

                SuperTopVo supertop = infoADListVo.getSuperTopList().get(0);
                ll_supertop_banner.setTag(supertop);
                ll_supertop_contents.setTag(supertop);
                ll_supertop_banner.setOnClickListener(this);
                ll_supertop_contents.setOnClickListener(this);

                // Type "3" uses the banner block, which stays hidden until the image is ready, so
                // a failed load leaves nothing shown.
                if(supertop.type.equals("3")) {
                    ll_supertop_banner.setVisibility(View.GONE);

                    GlideUtil.Companion.setImageForGlideByDrawableWithCallback(mPresenter.getmAct(), supertop.thumb_url, img_supertop_banner,
                            new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The banner is sized only for bitmap results. A drawable of
                                    // any other type still makes the banner visible, but with its
                                    // existing size.
                                    if(resource instanceof BitmapDrawable) {
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource.getCurrent();
                                        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) img_supertop_banner.getLayoutParams();
                                        // Height scales a design height of 41 by screen width over
                                        // design width, and width keeps the image's aspect ratio
                                        // in integer math. For example, with 1080 and 360, the
                                        // height is 44280/360 = 123; a 300x100 image then gives a
                                        // width of 123*300/100 = 369.
                                        rp.height = Cons.MAIN_SCREEN_WIDTH * 41 / mPresenter.getmAct().getDesigndeviceWidth();
                                        img_supertop_banner.getLayoutParams().width = rp.height * bitmapDrawable.getIntrinsicWidth()/bitmapDrawable.getIntrinsicHeight();
                                        img_supertop_banner.setLayoutParams(rp);

                                        // The frame around the image takes the same width and
                                        // height as the image.
                                        frame_supertop_banner.getLayoutParams().width = img_supertop_banner.getLayoutParams().width;
                                        frame_supertop_banner.getLayoutParams().height=  rp.height;
                                        frame_supertop_banner.setBackgroundResource(R.drawable.border_transparent);

                                        img_supertop_banner.setVisibility(View.VISIBLE);
                                    }
                                    // Runs after the image arrives rather than at bind time,
                                    // because the banner becomes visible only here.
                                    setVisibleTitleTagViewLogic();
                                    ll_supertop_banner.setVisibility(View.VISIBLE);
                                    return  false;
                                }
                            });

                } else {
                    // Only "1" and "2" set the play overlay. Any other type except "3" leaves it
                    // as an earlier bind set it.
                    if(supertop.type.equals("1"))	{
                        freme_supertop_play.setVisibility(View.VISIBLE);
                    } else if(supertop.type.equals("2"))	{
                        freme_supertop_play.setVisibility(View.GONE);
                    }

                    GlideUtil.Companion.setImageForGlideByDrawableWithCallback(mPresenter.getmAct(), supertop.thumb_url, img_supertop,
                            new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // The thumbnail is hidden on a failed load and shown on
                                    // success, while the title and text are still shown.
                                    if(img_supertop != null) {
                                        img_supertop.setVisibility(View.GONE);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if(img_supertop != null) {
                                        img_supertop.setVisibility(View.VISIBLE);
                                    }
                                    return false;
                                }
                            });

                    // sub1 is used when it is non-null and not empty; otherwise sub2 is used, even
                    // if null.
                    String description = supertop.sub1 != null && ! supertop.sub1.equals("") ? supertop.sub1 : supertop.sub2;

                    tv_supertop_title.setText(supertop.title);
                    tv_supertop_contents.setText(description);
                    setVisibleTitleTagViewLogic();
                    ll_supertop_contents.setVisibility(View.VISIBLE);
                }

                // Sends a request to the impression URL when it is set. The success and failure
                // callbacks are both empty, so the result never changes the card.
                if(! Utils.isEmpty(supertop.imp_url)) {
                    Observable observable = ApiHelperNotUsedContext.getServiceDoNotContext(MinovoApiService.class, true)
                            .getStringResponse(supertop.imp_url);

                    new DisposableHolder().add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                        }
                        @Override
                        public void onFailed(Throwable t) {
                        }
                    }));
                }

                // With an ad shown, the shop tag is held to one line; the branch without ads
                // allows two lines.
                tv_lp_card_cell_tag.setSingleLine();
                tv_lp_card_cell_tag.setLayoutParams(layoutParams);
            } else {
                // An ad with an empty list still reaches here after the model match. The tag row
                // is forced visible with a 15dp margin, whatever the tip frame shows.
                frame_lp_card_main_shoptag.setVisibility(View.VISIBLE);

                ll_supertop_banner.setVisibility(View.GONE);
                ll_supertop_contents.setVisibility(View.GONE);

                layoutParams.topMargin = Utils.pxFromDp(mPresenter.getmAct(),15);
                tv_lp_card_cell_tag.setLines(2);
                tv_lp_card_cell_tag.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * Shows the shop tag row only when the tip frame is hidden, so the two never appear together
     * under an ad block.
     */
    private void setVisibleTitleTagViewLogic() {
        if(frame_lp_card_main_news.getVisibility() == View.VISIBLE) {
            frame_lp_card_main_shoptag.setVisibility(View.GONE);
        } else {
            frame_lp_card_main_shoptag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tagged item is read back from the view. Clicks are ignored unless this holder's
        // latest bind used a sponsor and that item has one.
        if(v.getId() == R.id.frame_lp_card_main_shoptag){
            PelvaTorListVo vo = (PelvaTorListVo) v.getTag();
            if(! isSponsorB ||vo.sponsorB == null)
                return;

            // URLs containing "freetoken" open through the presenter inside the app, and all other
            // URLs open in the browser helper. The same rule applies to the card and super-top
            // clicks below.
            if(vo.sponsorB.getAd_mobile_url().contains("freetoken"))
            {
                mPresenter.goActivityUseUrl(vo.sponsorB.getAd_mobile_url());
            }
            else
                Utils.goMinovoBrowser(vo.sponsorB.getAd_mobile_url(), mPresenter.getmAct());
        }

        if (v.getId() == R.id.frame_lp_card_main
                || v.getId() == R.id.iv_goods_image_new
                || v.getId() == R.id.tv_lp_card_main_name
                || v.getId() == R.id.frame_lp_card_main_price) {
            // The event is logged for any of the four card views, for sponsor and non-sponsor
            // items alike.
            mPresenter.doEventTrackerFA("list_product_vip");

            // When an ad is attached, its click link for the tapped part is reported before
            // navigating: the image, the subs link for the price, or the title link for the frame
            // and name.
            if(mVo.infoVo != null) {
                switch (v.getId()) {
                    case R.id.frame_lp_card_main:
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_title());
                        break;
                    case R.id.tv_lp_card_main_name:
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_title());
                        break;
                    case R.id.frame_lp_card_main_price:
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_subs());
                        break;
                    case R.id.iv_goods_image_new:
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_image());
                        break;
                }
            }
            // Both isSponsorB and mVo.sponsorB must hold to open the sponsor URL; otherwise the
            // product detail opens through goVip.
            if (isSponsorB && mVo.sponsorB != null) {
                if(mVo.sponsorB.getAd_mobile_url().contains("freetoken"))
                {
                    mPresenter.goActivityUseUrl(mVo.sponsorB.getAd_mobile_url());
                }
                else
                    Utils.goMinovoBrowser(mVo.sponsorB.getAd_mobile_url(), mPresenter.getmAct());
            } else {
                mPresenter.goVip(mVo);
            }
        } else if (v.getId() == R.id.frame_lp_card_main_news) {
            // A tap on the tip frame does nothing unless an ad is attached. When one is, its click
            // URL is reported and then its sub URL is opened.
            if(mVo.infoVo != null) {
                Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_url());
                mPresenter.goActivityUseUrl(mVo.infoVo.getSub_url());
            }
        } else if (v.getId() == R.id.ll_supertop_banner || v.getId() == R.id.ll_supertop_contents) {
            // The tag is the first super-top entry set during binding. Without an mb_url, the tap
            // neither reports the click URL nor navigates.
            SuperTopVo supertop = (SuperTopVo) v.getTag();
            if(!TextUtils.isEmpty(supertop.mb_url)){
                Utils.clickLink(mPresenter.getmAct(), supertop.click_url);
                if(supertop.mb_url.contains("freetoken"))
                {
                    mPresenter.goActivityUseUrl(supertop.mb_url);
                }
                else
                    Utils.goMinovoBrowser(supertop.mb_url, mPresenter.getmAct());
            }
        }
    }
}
