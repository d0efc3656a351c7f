/*
 * Binds one PelvaTorListVo product entry to a small list card and handles taps on it. onBind sends
 * the entry through onBindModel, which sets the badge, maps a sponsor ad and picks the price text
 * by a precedence order. onBindPlno sends it through onBindNotCompare, which loads a shop logo and
 * falls back to the shop name. Both paths set the name with an optional rank prefix and the
 * extra-price row, then finish in bindingCommonView for the image, reviews, delivery or mall count
 * and tags. The last bound entry is kept in mVo, which onClick and the zzim animation read, so a
 * bind must run before either can act. A zzim tap flips the flag at once, animates it, and flips
 * it back if the server call fails.
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.subscription.dialog.ZzimInsertDialog;
import com.minovo.android.util.Cons;
import com.bumptech.glide.Glide;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.BadgeView;
import com.minovo.android.vo.ZzimJsonVo;
import com.minovo.android.vo.pelvator.InfoADListVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import java.util.Locale;

import org.json.JSONObject;

/**
 * A RecyclerView holder that is reused across entries, so every bind must reset each view it may
 * have changed for an earlier entry. It is also the single click listener for the card, name,
 * image, price area, zzim button and overseas flag.
 */
public class LpCardSmallHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Supplies the hosting activity, list state (URL type, page index, main selections, adult
     * flag), event tracking and navigation to the detail screen.
     */
    ListCommonPresenter mPresenter;


    ImageView iv_goods_image_new;

    RelativeLayout frame_att_goodsimage;
    RelativeLayout frame_zzim;
    ImageView iv_zzim;
    BadgeView mBadgeView;

    LinearLayout frame_lp_card_small;
    TextView tv_lp_card_small_name;

    LinearLayout frame_lp_card_small_truck;

    LinearLayout frame_lp_card_small_price;
    TextView tv_lp_card_small_price;
    TextView tv_lp_card_small_price_won;

    LinearLayout frame_lp_card_starts;
    ImageView iv_item_star1;
    LinearLayout ll_lp_card_star;
    TextView tv_fitbbs_detail;
    TextView tv_bbsnum;
    TextView tv_lp_card_main_price_cnt;
    View tv_lp_card_main_cnt_wall;

    TextView tv_lp_card_small_plno_shopname;

    View v_lp_card_truck_wall;

    TextView tv_truck_pay;

    ImageView iv_lp_card_small_shoplogo;

    LinearLayout frame_lp_card_main_firstprice;
    TextView tv_lp_card_main_firstprice;
    TextView tv_lp_card_main_discountrate;


    RelativeLayout tv_lp_card_overseas_purchase;
    RelativeLayout tv_lp_card_sale_cash;

    FrameLayout frame_lp_card_small_name;

    FrameLayout frame_ovs;
    ImageView iv_ovs_flag;
    LinearLayout ll_ovs_flag;
    Rect bounds;
    ImageView iv_lp_card_main_npaytag;

    /**
     * The entry currently shown; replaced on every bind and read later by click callbacks and
     * animation listeners.
     */
    PelvaTorListVo mVo;
    ImageView iv_hitbrand_tag_new;


    int State;
    int position;



    /**
     * Looks up every child view once. Some views start hidden (truck divider, star row, zzim icon,
     * overseas popup, pay tag) until a bind decides to show them. All click listeners point at
     * this holder, so onClick tells the sources apart by view id.
     */
    public LpCardSmallHolder(ListCommonPresenter presenter, View v) {
        super(v);

        mPresenter = presenter;

        this.frame_lp_card_small = v.findViewById(R.id.frame_lp_card_small);

        this.frame_lp_card_small_truck = v.findViewById(R.id.frame_lp_card_small_truck);

        this.iv_lp_card_small_shoplogo = v.findViewById(R.id.iv_lp_card_small_shoplogo);
        this.tv_lp_card_small_plno_shopname = v.findViewById(R.id.tv_lp_card_small_plno_shopname);


        this.tv_truck_pay = v.findViewById(R.id.tv_truck_pay);
        this.v_lp_card_truck_wall = v.findViewById(R.id.v_lp_card_truck_wall);
        // Hidden here and again in bindingCommonView; it only reappears when delivery text and the
        // star row are both visible.
        this.v_lp_card_truck_wall.setVisibility(View.GONE);

        this.tv_lp_card_small_name = v.findViewById(R.id.tv_lp_card_small_name);

        this.tv_lp_card_main_price_cnt = v.findViewById(R.id.tv_lp_card_main_price_cnt);
        this.tv_lp_card_main_cnt_wall = v.findViewById(R.id.tv_lp_card_main_cnt_wall);

        this.ll_lp_card_star = v.findViewById(R.id.ll_lp_card_star);
        this.ll_lp_card_star.setVisibility(View.GONE);
        this.iv_item_star1 = v.findViewById(R.id.iv_item_star1);
        this.frame_lp_card_starts = v.findViewById(R.id.frame_lp_card_starts);
        this.tv_fitbbs_detail = v.findViewById(R.id.tv_fitbbs_detail);
        this.tv_bbsnum = v.findViewById(R.id.tv_bbsnum);

        this.frame_lp_card_small_price = v.findViewById(R.id.frame_lp_card_small_price);
        this.tv_lp_card_small_price = v.findViewById(R.id.tv_lp_card_small_price);
        this.tv_lp_card_small_price_won = v.findViewById(R.id.tv_lp_card_small_price_won);


        this.frame_lp_card_main_firstprice = v.findViewById(R.id.frame_lp_card_main_firstprice);
        this.tv_lp_card_main_firstprice = v.findViewById(R.id.tv_lp_card_main_firstprice);
        this.tv_lp_card_main_discountrate = v.findViewById(R.id.tv_lp_card_main_discountrate);


        this.iv_goods_image_new = v.findViewById(R.id.iv_goods_image_new);
        this.frame_att_goodsimage = v.findViewById(R.id.frame_att_goodsimage);
        this.frame_zzim = v.findViewById(R.id.frame_zzim);
        this.iv_zzim = v.findViewById(R.id.iv_zzim);
        // The filled zzim icon stays hidden until a bound entry is marked or the toggle animation
        // runs.
        this.iv_zzim.setVisibility(View.GONE);
        this.frame_zzim.setOnClickListener(this);

        // Wraps the same root view; the bind paths show or hide the badge through it.
        this.mBadgeView = new BadgeView(v);

        this.frame_lp_card_small.setOnClickListener(this);
        this.tv_lp_card_small_name.setOnClickListener(this);
        this.frame_att_goodsimage.setOnClickListener(this);
        this.frame_lp_card_small_price.setOnClickListener(this);


        tv_lp_card_overseas_purchase = v.findViewById(R.id.tv_lp_card_overseas_purchase);
        tv_lp_card_sale_cash = v.findViewById(R.id.tv_lp_card_sale_cash);
        frame_ovs = v.findViewById(R.id.frame_ovs);
        iv_ovs_flag = v.findViewById(R.id.iv_ovs_flag);
        iv_ovs_flag.setOnClickListener(this);

        ll_ovs_flag = (LinearLayout) v.findViewById(R.id.ll_ovs_flag);
        // The overseas info popup starts closed; the flag icon opens it and any other tap on the
        // card closes it.
        ll_ovs_flag.setVisibility(View.GONE);

        bounds = new Rect();
        iv_lp_card_main_npaytag = v.findViewById(R.id.iv_lp_card_main_npaytag);
        iv_lp_card_main_npaytag.setVisibility(View.GONE);

        iv_hitbrand_tag_new = v.findViewById(R.id.iv_hitbrand_tag_new);

    }


    /**
     * Entry point for model entries; all the work is in onBindModel.
     */
    public void onBind(PelvaTorListVo Vo, int position) {

        onBindModel(Vo, position);

    }

    /**
     * Entry point for entries bound on the shop-logo path; all the work is in onBindNotCompare.
     */
    public void onBindPlno(PelvaTorListVo Vo, int position) {
        onBindNotCompare(Vo,position);
    }


    /**
     * Fills the card for an entry shown with its shop identity: it hides the badge, resolves a
     * shop logo URL from the shop code, sets the name and price, and then runs the shared binding.
     */
    public void onBindNotCompare(PelvaTorListVo Vo, int position) {

        mVo = Vo;

        // Clears any badge left over from an earlier bind, because this path never shows one.
        mBadgeView.hidden();
        iv_lp_card_small_shoplogo.setVisibility(View.VISIBLE);
        tv_lp_card_small_plno_shopname.setVisibility(View.GONE);
        tv_lp_card_main_cnt_wall.setVisibility(View.GONE);

        // An empty URL means no logo is mapped for this shop code, so the else branch shows the
        // shop name instead.
        String sUrl = ShopLogoMap.getInstance(mPresenter.getmAct()).getShopUrlfromCode(mVo.getStrShopCode());
        if(!Utils.isEmpty(sUrl)) {

            // Glide reports back through this listener. On failure it swaps the logo for the shop
            // name text. Both callbacks return false, so Glide still handles the target as usual.
            GlideUtil.Companion.setImageForGlideWithListener(mPresenter.getmAct(), sUrl, iv_lp_card_small_shoplogo, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                    iv_lp_card_small_shoplogo.setVisibility(View.GONE);
                    tv_lp_card_small_plno_shopname.setVisibility(View.VISIBLE);

                    tv_lp_card_small_plno_shopname.setText(mVo.getStrShopName());

                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {


                    // Scales the logo to a fixed 16-unit design height and keeps the bitmap's
                    // aspect ratio, with integer math from left to right. Example: screen 1080,
                    // design width 360 gives a height of 1080*16/360 = 48; a 200x50 bitmap then
                    // gives a width of 48*200/50 = 192.
                    if(iv_lp_card_small_shoplogo != null) {
                        int DesignWidth = 360;
                        // Keeps 360 as the design width unless the presenter and its activity are
                        // both available.
                        if(mPresenter!=null && mPresenter.getmAct()!=null) DesignWidth = mPresenter.getmAct().getDesigndeviceWidth();
                        iv_lp_card_small_shoplogo.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 16 / DesignWidth;
                        iv_lp_card_small_shoplogo.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 16 / DesignWidth * bitmap.getWidth()  / bitmap.getHeight();
                        iv_lp_card_small_shoplogo.setVisibility(View.VISIBLE);

                    }

                    tv_lp_card_small_plno_shopname.setVisibility(View.GONE);

                    return false;
                }
            });

        } else {

            iv_lp_card_small_shoplogo.setVisibility(View.GONE);
            tv_lp_card_small_plno_shopname.setVisibility(View.VISIBLE);

            tv_lp_card_small_plno_shopname.setText(mVo.getStrShopName());
        }



        // On this path the truck row always holds the shop logo or name, so it is always shown.
        frame_lp_card_small_truck.setVisibility(View.VISIBLE);

        // Rank prefix for the top items of the first page only
        if(mPresenter.getURLTYPE()==0 && mPresenter.getPageIndex() == 0 && !mVo.getStrTotRank().isEmpty() && mPresenter.getArrMainSelect().size() == 0 && mVo.getRank() < 11 && position < 35) {

            // A non-breaking space joins the rank suffix to the name so the prefix does not wrap
            // apart from it.
            SpannableString mSpannableString = new SpannableString(mVo.getRank() + "위\u00a0" + mVo.getStrModelName());
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a70dd")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_lp_card_small_name.setText(mSpannableString);


        } else {
            tv_lp_card_small_name.setText(mVo.getStrModelName());
        }

        tv_lp_card_main_cnt_wall.setVisibility(View.GONE);
        frame_lp_card_starts.setVisibility(View.VISIBLE);

        // Price precedence on this path: a dollar-formatted price is shown as it is without the
        // won unit; then an empty or zero price, or any status text, shows the status text;
        // otherwise the money-formatted minimum price is shown with the unit.
        if (Vo.getStrMinPrice().contains("$")) {
            tv_lp_card_small_price_won.setVisibility(View.GONE);
            tv_lp_card_small_price.setText(mVo.getStrMinPrice());
        } else if (Utils.isEmpty0(mVo.getStrMinPrice()) || !mVo.getStrProdStatusTxt().isEmpty()) {
            tv_lp_card_small_price.setText(mVo.getStrProdStatusTxt());
            tv_lp_card_small_price_won.setVisibility(View.GONE);
        } else {
            tv_lp_card_small_price_won.setVisibility(View.VISIBLE);
            tv_lp_card_small_price.setText(Utils.getStrMoney(mVo.getStrMinPrice()));
        }




        // Both extra-price labels are reset to INVISIBLE rather than GONE, so the row keeps its
        // space, and they are shown again only when their data is present.
        tv_lp_card_main_firstprice.setVisibility(View.INVISIBLE);
        tv_lp_card_main_discountrate.setVisibility(View.INVISIBLE);
        if(!Utils.isEmpty(mVo.getStrExtraPrice())) {
            // setVisible only calls setVisibility when the value differs from the current one.
            setVisible(frame_lp_card_main_firstprice, View.VISIBLE);


            // Unlike onBindModel, this path shows no fallback label when the extra-price title is
            // empty.
            if(!Utils.isEmpty(mVo.getStrExtraPriceTitle())) {
                tv_lp_card_main_firstprice.setText(mVo.getStrExtraPriceTitle() + ": " + Utils.getStrMoney(mVo.getStrExtraPrice()) + "원");
                tv_lp_card_main_firstprice.setVisibility(View.VISIBLE);
            }

            if(!Utils.isEmpty(mVo.getStrDiscountRate())) {
                tv_lp_card_main_discountrate.setText(Html.fromHtml("<b>(" + mVo.getStrDiscountRate() + "%↓)</b> "));
                tv_lp_card_main_discountrate.setVisibility(View.VISIBLE);
            }
        }


        bindingCommonView();

    }

    /**
     * Attaches a sponsor ad to the bound entry only when the ad's numeric model number, as a
     * decimal string, equals the entry's model number and the ad has a non-empty type. onClick
     * then uses the attached ad to choose its click links.
     */
    private void setAd(InfoADListVo adListVo) {
        if(adListVo == null)
            return;

        // 광고가 유효한 광고인지 검사
        if(Long.toString(adListVo.getModel_number()).equals(mVo.getStrModelNo()) && !Utils.isEmpty(adListVo.getType())) {
            // 광고용으로 리스트 매핑
            mVo.setInfoVo(adListVo);
        }
    }


    /**
     * Fills the card for a model entry: it clears any earlier ad mapping, sets the badge and the
     * zzim button, picks one sponsor ad, chooses the price text, arranges the shop row, sets the
     * name and extra price, and then runs the shared binding.
     */
    private void onBindModel(PelvaTorListVo Vo, int position) {

        mVo = Vo;

        // Clears any earlier ad mapping on the entry, so only the setAd call below can attach one.
        mVo.setInfoVo(null);

        // The zzim button is shown by default; a badge that setBadge reports as shown replaces it.
        frame_zzim.setVisibility(View.VISIBLE);

        if(mVo.getDataType() == Cons.LPSRPLISTVO_LP) {
            if (mBadgeView.setBadge(Vo)) {
                frame_zzim.setVisibility(View.GONE);
            }

            // Only when both sponsor slots are filled is one ad chosen: sponsor A for a model
            // number longer than one character, sponsor B otherwise.
            if(Vo.getSponsorA() != null &&  Vo.getSponsorB() != null) {
                if(Vo.getStrModelNo().length() > 1) {
                    setAd(Vo.getSponsorA());
                } else {
                    setAd(Vo.getSponsorB());
                }
            }
            // SRP 인경우
        } else if(mVo.getDataType() == Cons.LPSRPLISTVO_SRP) {

            // For search results with no sponsor at all, the badge is hidden and the zzim button
            // stays visible.
            if(Vo.getSponsorA() == null && Vo.getSponsorB() == null) {
                mBadgeView.hidden();
            } else {
                if (mBadgeView.setBadge(Vo)) {
                    frame_zzim.setVisibility(View.GONE);
                }

                if(Vo.getSponsorA() != null &&  Vo.getSponsorB() != null) {
                    if(Vo.getStrModelNo().length() > 1) {
                        setAd(Vo.getSponsorA());
                    } else {
                        setAd(Vo.getSponsorB());
                    }
                }
            }
        }


        // Price precedence on this path: an event price with event text; then status text without
        // the unit; then a dollar price shown as it is; then, for an empty or zero minimum price,
        // the cash-tag price if tagged or the out-of-stock literal; otherwise the formatted
        // minimum price.
        if (!Utils.isEmpty(mVo.getStrEventTxt())  && !Utils.isEmpty0(mVo.getStrEventPrice())) {
            tv_lp_card_small_price.setText(Utils.getStrMoney(mVo.getStrEventPrice()));
            tv_lp_card_small_price_won.setVisibility(View.VISIBLE);
        } else if (!mVo.getStrProdStatusTxt().isEmpty()) {
            tv_lp_card_small_price.setText(mVo.getStrProdStatusTxt());
            tv_lp_card_small_price_won.setVisibility(View.GONE);
        } else if (mVo.getStrMinPrice().contains("$")) {
            tv_lp_card_small_price_won.setVisibility(View.GONE);
            tv_lp_card_small_price.setText(mVo.getStrMinPrice());
        } else {
            if(Utils.isEmpty0(mVo.getStrMinPrice()) && mVo.getAttrVo().getIconAttr().isCashTag()) {
                tv_lp_card_small_price.setText(Utils.getStrMoney(mVo.getAttrVo().getIconAttr().getCashPrice()));
            } else if(Utils.isEmpty0(mVo.getStrMinPrice())) {
                tv_lp_card_small_price.setText("일시품절");
            } else {
                tv_lp_card_small_price.setText(Utils.getStrMoney(mVo.getStrMinPrice()));
            }
            tv_lp_card_small_price_won.setVisibility(View.VISIBLE);
        }

        // An empty or zero model number marks a shop item. Its truck row shows only the shop name
        // text, and only when a shop name exists; model items hide the row.
        if(Utils.isEmpty0(mVo.getStrModelNo())) {
            frame_lp_card_small_truck.setVisibility(View.GONE);
            iv_lp_card_small_shoplogo.setVisibility(View.GONE);
            tv_lp_card_small_plno_shopname.setVisibility(View.GONE);

            if(!mVo.getStrShopName().isEmpty()) {
                frame_lp_card_small_truck.setVisibility(View.VISIBLE);
                iv_lp_card_small_shoplogo.setVisibility(View.GONE);
                tv_lp_card_small_plno_shopname.setVisibility(View.VISIBLE);
                tv_lp_card_small_plno_shopname.setText(mVo.getStrShopName());
            }
        } else {
            frame_lp_card_small_truck.setVisibility(View.GONE);
        }

        // Rank prefix for the top items of the first page only
        if(mPresenter.getURLTYPE()==0 && mPresenter.getPageIndex() == 0 && !mVo.getStrTotRank().isEmpty() && mPresenter.getArrMainSelect().size() == 0 && mVo.getRank() < 11 && position < 35) {

            SpannableString mSpannableString = new SpannableString(mVo.getRank() + "위\u00a0" + mVo.getStrModelName());
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a70dd")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_lp_card_small_name.setText(mSpannableString);

        } else {
            tv_lp_card_small_name.setText(mVo.getStrModelName());
        }

        frame_lp_card_starts.setVisibility(View.VISIBLE);

        // Reset first so a recycled card does not keep labels from its previous entry.
        tv_lp_card_main_firstprice.setVisibility(View.INVISIBLE);
        tv_lp_card_main_discountrate.setVisibility(View.INVISIBLE);
        if(!Utils.isEmpty(mVo.getStrExtraPrice())) {
            setVisible(frame_lp_card_main_firstprice, View.VISIBLE);

            // On this path the first-price label is always shown when an extra price exists, using
            // the title if present and the fixed release-price literal otherwise.
            tv_lp_card_main_firstprice.setVisibility(View.VISIBLE);

            if(!Utils.isEmpty(mVo.getStrExtraPriceTitle())) {
                tv_lp_card_main_firstprice.setText(mVo.getStrExtraPriceTitle() + ": " + Utils.getStrMoney(mVo.getStrExtraPrice()) + "원");
            } else {
                tv_lp_card_main_firstprice.setText("출시가 " + Utils.getStrMoney(mVo.getStrExtraPrice()) + "원");
            }

            if(!Utils.isEmpty(mVo.getStrDiscountRate())) {
                // The rate is wrapped in bold HTML and followed by a down arrow, for example
                // "(15%↓)" when the rate is "15".
                tv_lp_card_main_discountrate.setText(Html.fromHtml("<b>(" + mVo.getStrDiscountRate() + "%↓)</b> "));
                tv_lp_card_main_discountrate.setVisibility(View.VISIBLE);
            }
        }

        bindingCommonView();
    }

    /**
     * Shared final step of both bind paths. It loads the product image, sizes the image square,
     * then sets the review row, the delivery info or mall-count row with their dividers, and the
     * zzim, cash, overseas, pay and brand tags. The review row is set first because the divider
     * choices below read its visibility.
     */
    private void  bindingCommonView() {

        // With && binding tighter than ||, the real image loads when the entry is not adult-only,
        // or when the presenter reports an adult user; otherwise the age placeholder is shown.
        if( mPresenter.isAudlt() && mVo.getAdultYN() || !mVo.getAdultYN()) {

            GlideUtil.Companion.setImageForGlideDefaultImgWithErrorImg(mPresenter.getmAct(), mVo.getStrImageUrl(), iv_goods_image_new,R.drawable.thumb_ready);
        } else {
            iv_goods_image_new.setImageResource(R.drawable.image_lp_19);

        }

        // The product image is 156 units of a 360-unit design width, so a 1080 screen gives
        // 1080*156/360 = 468. Tablets use the activity's design width instead, and if reading it
        // throws, the width stays 360.
        int DesignWidth = 360;
        int imageWidth = Cons.MAIN_SCREEN_WIDTH * 156 / DesignWidth;
        if(mPresenter.getmAct().isDeviceTablet()) {
            try{
                DesignWidth = mPresenter.getmAct().getDesigndeviceWidth();
            }catch (Exception e){}
            imageWidth = Cons.MAIN_SCREEN_WIDTH * 156 / DesignWidth;
        }
        // The width is copied into a final local so the posted lambdas can capture it.
        int finalImageWidth = imageWidth;
        // The sizes are applied in posted runnables, so they are set on the main thread after this
        // bind returns; the layout params are changed in place.
        frame_att_goodsimage.post(() -> {
            frame_att_goodsimage.getLayoutParams().width = finalImageWidth;
            frame_att_goodsimage.getLayoutParams().height = finalImageWidth;
        });

        iv_goods_image_new.post(() -> {
            iv_goods_image_new.getLayoutParams().width = finalImageWidth;
            iv_goods_image_new.getLayoutParams().height = finalImageWidth;
        });

        // An empty or zero review count hides the whole review row and its divider.
        if(Utils.isEmpty0(mVo.getStrBbsNum())) {
            ll_lp_card_star.setVisibility(View.GONE);
            tv_lp_card_main_cnt_wall.setVisibility(View.GONE);

        } else {

            ll_lp_card_star.setVisibility(View.VISIBLE);

            // Expects the review point to parse as a float. A positive score is rounded to one
            // decimal and shown with the star: 4.26 gives Math.round(42.6)=43, then 43/10.0 = 4.3,
            // shown as "4.3". Otherwise the star is hidden and the fixed review literal is shown.
            if(Float.parseFloat(mVo.getStrBbsPoint()) > 0) {
                iv_item_star1.setVisibility(View.VISIBLE);
                tv_fitbbs_detail.setText(String.format(Locale.getDefault(),"%.1f", (double) Math.round(Float.parseFloat(mVo.getStrBbsPoint())*10) / 10));
            } else {
                iv_item_star1.setVisibility(View.GONE);
                tv_fitbbs_detail.setText("상품평");
            }

            // The review count is money-formatted and wrapped in parentheses.
            tv_bbsnum.setText(String.format("(%s)", Utils.getStrMoney(mVo.getStrBbsNum())));


        }


        v_lp_card_truck_wall.setVisibility(View.GONE);

        // Shop items show delivery info and never the mall count. The delivery divider appears
        // only when the review row is visible beside it.
        if(Utils.isEmpty0(mVo.getStrModelNo())) {
            tv_lp_card_main_price_cnt.setVisibility(View.GONE);
            tv_lp_card_main_cnt_wall.setVisibility(View.GONE);

            if (!Utils.isEmpty(mVo.getStrDeliveryInfo())) {
                tv_truck_pay.setVisibility(View.VISIBLE);
                tv_truck_pay.setText(mVo.getStrDeliveryInfo());

                if(ll_lp_card_star.getVisibility() == View.VISIBLE) {
                    v_lp_card_truck_wall.setVisibility(View.VISIBLE);
                }

            } else {
                tv_truck_pay.setVisibility(View.GONE);
            }
        } else {
            // Model items keep the count divider INVISIBLE to hold its space, and make it visible
            // only when both the mall count and the review row are visible.
            tv_lp_card_main_cnt_wall.setVisibility(View.INVISIBLE);

            if(!Utils.isEmpty0(mVo.getStrMallCnt3())) {
                tv_lp_card_main_price_cnt.setVisibility(View.VISIBLE);
                // A count that already contains a comma is used as it is; otherwise it is
                // money-formatted first.
                tv_lp_card_main_price_cnt.setText(String.format("가격비교(%s)", mVo.getStrMallCnt3().contains(",") ? mVo.getStrMallCnt3() : Utils.getStrMoney(mVo.getStrMallCnt3())));

                if(ll_lp_card_star.getVisibility() == View.VISIBLE) {
                    tv_lp_card_main_cnt_wall.setVisibility(View.VISIBLE);
                }

            } else {
                tv_lp_card_main_price_cnt.setVisibility(View.INVISIBLE);
            }
        }

        // Sets the zzim icon from the entry's flag so a recycled card matches the newly bound
        // entry.
        if (mVo.isfZzim()) {
            iv_zzim.setVisibility(View.VISIBLE);
        } else {
            iv_zzim.setVisibility(View.GONE);
        }


        // Both tags are reset first. A cash tag takes precedence, so the overseas badge shows only
        // for entries without a cash tag.
        frame_ovs.setVisibility(View.GONE);
        tv_lp_card_sale_cash.setVisibility(View.GONE);
        if (mVo.getAttrVo().getIconAttr().isCashTag()) {
            tv_lp_card_sale_cash.setVisibility(View.VISIBLE);
        } else if (mVo.getAttrVo().getIconAttr().isOvsTag()) {
            frame_ovs.setVisibility(View.VISIBLE);
            tv_lp_card_overseas_purchase.setVisibility(View.VISIBLE);
        }


        if (mVo.getAttrVo().getIconAttr().isNaverPayTag()) {
            iv_lp_card_main_npaytag.setVisibility(View.VISIBLE);
        } else {
            iv_lp_card_main_npaytag.setVisibility(View.GONE);
        }

        if (mVo.getAttrVo().getAdAttr().isHitbrandTag()) {
            iv_hitbrand_tag_new.setVisibility(View.VISIBLE);
            // Loads the brand tag from a raw resource through Glide rather than setting it
            // directly as an image resource.
            Glide.with(mPresenter.getmAct()).load(R.raw.hitbrand).into(iv_hitbrand_tag_new);
        } else {
            iv_hitbrand_tag_new.setVisibility(View.GONE);
        }


        // Asks the card to redraw and lay out again after its children's visibility and size
        // changes.
        frame_lp_card_small.invalidate();
        frame_lp_card_small.requestLayout();
    }


    /**
     * The second argument is a visibility constant, not a length. The view is only touched when
     * its visibility actually changes.
     */
    public void setVisible(View view, int length) {
        if (view.getVisibility() != length) {
            view.setVisibility(length);
        }
    }


    /**
     * Sorts taps by view id. The overseas flag toggles its popup, and any other tap closes that
     * popup first. Card, image, name and price taps are logged, open any attached ad link, and
     * then navigate. The zzim button is handled in a separate check below.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();


        if (id == R.id.iv_ovs_flag) {
            if (ll_ovs_flag.getVisibility() == View.VISIBLE) {
                ll_ovs_flag.setVisibility(View.GONE);
            } else {
                ll_ovs_flag.setVisibility(View.VISIBLE);
            }
        } else {
            if (ll_ovs_flag.getVisibility() == View.VISIBLE) {
                ll_ovs_flag.setVisibility(View.GONE);
            }


            if (id == R.id.frame_lp_card_small ||
                    id == R.id.frame_att_goodsimage ||
                    id == R.id.tv_lp_card_small_name ||
                    id == R.id.frame_lp_card_small_price) {

                // Taps before the first bind do nothing because there is no entry yet.
                if(mVo != null) {

                    // The event name depends on whether the entry is a model item or a shop item.
                    if(!Utils.isEmpty0(mVo.getStrModelNo())) {
                        mPresenter.doEventTrackerFA("list_product_vip");
                    } else {
                        mPresenter.doEventTrackerFA("list_product_shop");
                    }


                    // When setAd attached an ad, the tapped area picks which ad link opens: the
                    // title link for the name and the whole card, the image link for the image,
                    // the sub link for the price. Navigation to the detail screen below still
                    // happens after this.
                    if (mVo.getInfoVo() != null) {
                        switch (view.getId()) {
                            case R.id.tv_lp_card_small_name:
                                Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_title());
                                break;
                            case R.id.frame_att_goodsimage:
                                Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_image());
                                break;
                            case R.id.frame_lp_card_small_price:
                                Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_subs());
                                break;
                            default:
                                Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_title());
                                break;
                        }
                    }


                    mPresenter.goVip(mVo);
                }
            }

        }


        // A zzim tap first logs the event. Without a login it only shows the login alert; with a
        // login it flips the flag and then sends the toggle request.
        if (id == R.id.frame_zzim) {

            mPresenter.doEventTrackerFA("list_zzim");

            if (!TokenManager.getInstance(mPresenter.getmAct()).isLogin()) {
                mPresenter.getmAct().ShowLoginAlert();
            } else {
                if(mVo != null) {
                    // Flips mVo's flag and animates it before the request, so toggleZzimListData
                    // receives the new, already-flipped state.
                    playZzimAnimVo();
                    // Captures the entry because the holder may be rebound to another entry before
                    // the callback runs.
                    final PelvaTorListVo targetVo = mVo;

                    ZzimListData.getInstance(mPresenter.getmAct()).toggleZzimListData(mVo.isfZzim(), mVo.getStrModelNo(), mVo.getStrPlNo(), new ZzimListData.OnZzimListData() {
                        @Override
                        public void onSuccess() {
                            Utils.Print("zzim onSuccess " + targetVo.toString());

                            if(targetVo != null) {

                                // After a successful add, a model item opens the insert dialog
                                // built from the entry's name, number, price and image with the
                                // price alarm set to "0". A shop item only plays the activity's
                                // alert animation.
                                if (targetVo.isfZzim()) {
                                    if (mPresenter != null) {
                                        if (!Utils.isEmpty0(targetVo.getStrModelNo())) {
                                            ZzimJsonVo vo = new ZzimJsonVo();
                                            vo.setModelnm(targetVo.getStrModelName());
                                            vo.setModelno(targetVo.getStrModelNo());
                                            vo.setPrice(targetVo.getStrMinPrice());
                                            vo.setMinPriceText(targetVo.getStrMinPrice());
                                            vo.alarm_minprice = "0";
                                            vo.setMiddleImageUrl(targetVo.getStrImageUrl());

                                            new ZzimInsertDialog(mPresenter.getmAct()).show(vo);
                                        } else {
                                            mPresenter.getmAct().zzimAlertAnimation();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            // Reverts the optimistic flip. If the holder still shows the same
                            // entry, the animation runs again to flip back; if it was rebound,
                            // only the captured entry's flag is restored.
                            if (targetVo == mVo) {
                                playZzimAnimVo();
                            } else {
                                targetVo.setfZzim(!targetVo.isfZzim());
                            }
                        }

                        @Override
                        public void onResult(JSONObject object) {
                        }
                    });

                }
            }
        }
    }

    /**
     * Inverts the bound entry's zzim flag and plays the on or off animation to match the new
     * state. The icon is made visible for the animation; when it ends, the icon stays visible only
     * if the entry is still marked.
     */
    void playZzimAnimVo() {
        mVo.setfZzim(!mVo.isfZzim());
        Animation mAnimation;
        if (mVo.isfZzim()) {
            mAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_on);
        } else {
            mAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_off);
        }
        iv_zzim.setVisibility(View.VISIBLE);
        iv_zzim.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Skips the final visibility update once the activity is gone or finishing.
                if (mPresenter.getmAct() != null && !mPresenter.getmAct().isFinishing()) {
                    if (mVo != null && iv_zzim != null) {
                        if (mVo.isfZzim()) {
                            iv_zzim.setVisibility(View.VISIBLE);
                        } else {
                            iv_zzim.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
