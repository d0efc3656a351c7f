/*
 * Binds one product entry into a card row of a RecyclerView: the constructor looks up the views
 * once and sizes the thumbnail, onBind stores the PelvaTorListVo, and drawLayout fills in the
 * image, the shop logo or name, the title with an optional rank prefix, delivery text, review
 * score, price, badges and the related-model row. Clicks on the card, the related-model row and
 * the heart frame all reach onClick, which forwards to the ListCommonPresenter and its activity.
 * The bound item is shared state: the heart toggle flips its zzim flag locally first, then asks
 * ZzimListData to apply it, and flips it back on failure. onBind must run before any click is
 * handled, because onClick reads the bound item.
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import java.util.Locale;

import org.json.JSONObject;

public class LpCardNotCompareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Supplies the activity, the list state used for the rank prefix, tracking and navigation; it
     * is set once in the constructor and shared by every bind.
     */
    ListCommonPresenter mPresenter;
    /**
     * Item currently shown. It is replaced on each onBind, so callbacks that finish after a rebind
     * act on the newer item.
     */
    PelvaTorListVo mVo;
    FrameLayout frame_lp_card_main;
    RelativeLayout frame_att_goodsimage;
    ImageView iv_lp_card_main_image, iv_lp_card_main_shoplogo;
    TextView tv_lp_card_main_shopname,
            tv_lp_card_main_name,
            tv_lp_card_main_price_tag,
            tv_lp_card_main_price,
            tv_lp_card_main_price_won,
            tv_truck_pay;
    View v_lp_card_star_line;
    ImageView iv_item_star;
    TextView tv_fitbbs_detail;
    TextView tv_bbsnum;
    RelativeLayout frame_zzim;
    ImageView iv_zzim;
    ImageView iv_optflag;
    ImageView iv_lp_card_main_npaytag;//네이버페이
    ImageView iv_hitbrand_tag;//네이버히트브랜드
    LinearLayout ll_lp_card_prod_model;

    public LpCardNotCompareHolder(ListCommonPresenter mPresenter, View itemView) {
        super(itemView);
        this.mPresenter = mPresenter;
        frame_lp_card_main = (FrameLayout) itemView.findViewById(R.id.frame_lp_card_main);
        frame_att_goodsimage = (RelativeLayout) itemView.findViewById(R.id.frame_att_goodsimage);
        iv_lp_card_main_image = (ImageView) itemView.findViewById(R.id.iv_lp_card_main_image);
        iv_lp_card_main_shoplogo = (ImageView) itemView.findViewById(R.id.iv_lp_card_main_shoplogo);
        tv_lp_card_main_shopname = (TextView) itemView.findViewById(R.id.tv_lp_card_main_shopname);
        tv_lp_card_main_name = (TextView) itemView.findViewById(R.id.tv_lp_card_main_name);
        tv_lp_card_main_price_tag = (TextView) itemView.findViewById(R.id.tv_lp_card_main_price_tag);
        tv_lp_card_main_price = (TextView) itemView.findViewById(R.id.tv_lp_card_main_price);
        tv_lp_card_main_price_won = (TextView) itemView.findViewById(R.id.tv_lp_card_main_price_won);
        tv_truck_pay = (TextView) itemView.findViewById(R.id.tv_truck_pay);

        v_lp_card_star_line = (View) itemView.findViewById(R.id.v_lp_card_star_line);
        iv_item_star = (ImageView) itemView.findViewById(R.id.iv_item_star1);
        tv_fitbbs_detail = (TextView) itemView.findViewById(R.id.tv_fitbbs_detail);
        tv_bbsnum = (TextView) itemView.findViewById(R.id.tv_bbsnum);
        frame_zzim = (RelativeLayout) itemView.findViewById(R.id.frame_zzim);
        iv_zzim = (ImageView) itemView.findViewById(R.id.iv_zzim);
        // Hidden until drawLayout shows it for items already in the zzim list.
        iv_zzim.setVisibility(View.GONE);
        // This holder listens on both the heart frame and the card, and onClick tells them apart
        // by view id.
        frame_zzim.setOnClickListener(this);
        iv_optflag = (ImageView) itemView.findViewById(R.id.iv_optflag);
        frame_lp_card_main.setOnClickListener(this);

        //네이버페이
        iv_lp_card_main_npaytag = (ImageView) itemView.findViewById(R.id.iv_lp_card_main_npaytag);
        iv_lp_card_main_npaytag.setVisibility(View.GONE);
        iv_hitbrand_tag = (ImageView) itemView.findViewById(R.id.iv_hitbrand_tag);

        ll_lp_card_prod_model = (LinearLayout) itemView.findViewById(R.id.ll_lp_card_prod_model);
        ll_lp_card_prod_model.setVisibility(View.GONE);


        //이미지 사이즈 지정
        int image_width = Cons.MAIN_SCREEN_WIDTH * 128 / 360;
        // Tablets use the activity's design width instead of 360; if reading it throws, the 360
        // default stays.
        if (mPresenter.getmAct().isDeviceTablet()) {
            int w = 360;
            try {
                w = mPresenter.getmAct().getDesigndeviceWidth();
            } catch (Exception ex) {
            }
            image_width = Cons.MAIN_SCREEN_WIDTH * 128 / w;
        }


        // Both sides get the same value, keeping the thumbnail square.
        iv_lp_card_main_image.getLayoutParams().width = image_width;
        iv_lp_card_main_image.getLayoutParams().height = image_width;
    }

    /**
     * Entry point from the adapter; position is passed through only for the rank-prefix limit in
     * drawLayout.
     */
    public void onBind(PelvaTorListVo mVo, int position) {
        this.mVo = mVo;
        Utils.Print("LpCardNotCompareHolder onBind vo ");
        drawLayout(position);
    }

    protected void drawLayout(int position) {

        // Reads as (presenter isAudlt and item adult) or item not adult: the real image loads
        // unless the item is adult and the presenter flag is off, in which case a fixed
        // placeholder replaces it.
        if (mPresenter.isAudlt() && mVo.isAdult() || !mVo.isAdult()) {
            GlideUtil.Companion.setImageForGlideDefaultImgWithErrorImg(mPresenter.getmAct(), mVo.strImageUrl, iv_lp_card_main_image, R.drawable.thumb_ready);
        } else {
            iv_lp_card_main_image.setImageResource(R.drawable.image_lp_19);
        }


        // Starts with the logo shown and the name hidden; the branches below switch to the text
        // name when no logo URL is mapped or the logo load fails.
        iv_lp_card_main_shoplogo.setVisibility(View.VISIBLE);
        tv_lp_card_main_shopname.setVisibility(View.GONE);
        String src = ShopLogoMap.getInstance(mPresenter.getmAct()).getShopUrlfromName(mVo.strShopName);
        if (!Utils.isEmpty(src)) {


            if (!Utils.isEmpty(src)) {
                // Logo size is set only when Glide delivers a BitmapDrawable; the listener returns
                // false so Glide still puts the resource into the view itself.
                GlideUtil.Companion.setImageViewResizeByDrawable(mPresenter.getmAct(), src, iv_lp_card_main_shoplogo, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        iv_lp_card_main_shoplogo.setVisibility(View.GONE);
                        tv_lp_card_main_shopname.setVisibility(View.VISIBLE);
                        tv_lp_card_main_shopname.setText(mVo.strShopName);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            int device_w = 360;
                            if (mPresenter != null)
                                if (mPresenter.getmAct() != null)
                                    device_w = mPresenter.getmAct().getDesigndeviceWidth();

                            // Logo height scales 20 design units, e.g. 1080 * 20 / 360 = 60
                            // pixels; a 200x50 bitmap then gets width 60 * 200 / 50 = 240, keeping
                            // its aspect ratio.
                            int shop_logoheight = Cons.MAIN_SCREEN_WIDTH * 20 / device_w;

                            iv_lp_card_main_shoplogo.getLayoutParams().height = shop_logoheight;
                            iv_lp_card_main_shoplogo.getLayoutParams().width = iv_lp_card_main_shoplogo.getLayoutParams().height * bitmap.getWidth() / bitmap.getHeight();
                            iv_lp_card_main_shoplogo.setVisibility(View.VISIBLE);
                            tv_lp_card_main_shopname.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });

            } else {
                iv_lp_card_main_shoplogo.setVisibility(View.GONE);
                tv_lp_card_main_shopname.setVisibility(View.VISIBLE);
                tv_lp_card_main_shopname.setText(mVo.strShopName);
            }

        } else {
            iv_lp_card_main_shoplogo.setVisibility(View.GONE);
            tv_lp_card_main_shopname.setVisibility(View.VISIBLE);
            tv_lp_card_main_shopname.setText(mVo.strShopName);
        }


        //모델명
        try {
            // The rank prefix appears only when every listed presenter condition holds, the item's
            // rank is under 11 and the row is among the first 35; any exception, e.g. from reading
            // the rank, falls back to the plain model name.
            if (mPresenter.getURLTYPE() == 0 && mPresenter.getListType() == 1
                    && mPresenter.getPageIndex() == 0
                    && !mVo.strTotRank.isEmpty() && mPresenter.getArrMainSelect().size() == 0
                    && mVo.getTotRankValue() < 11
                    && position < 35

            ) {
                SpannableString ss = new SpannableString(mVo.getTotRankValue() + "위\u00a0" + mVo.strModelName);
                // The first three characters are coloured: for rank 3 that is "3위" plus the
                // non-breaking space, and for rank 10 it is "10위".
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1a70dd")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_lp_card_main_name.setText(ss);
            } else {
                tv_lp_card_main_name.setText(mVo.strModelName);
            }
        } catch (Exception ex) {
            tv_lp_card_main_name.setText(mVo.strModelName);
        }

        // The separator starts visible and is hidden when the delivery text is empty or when the
        // review count check below hides the review block, so either condition removes it.
        v_lp_card_star_line.setVisibility(View.VISIBLE);

        if (!Utils.isEmpty(mVo.getStrDeliveryInfo())) {
            tv_truck_pay.setText(mVo.getStrDeliveryInfo());
            tv_truck_pay.setVisibility(View.VISIBLE);
        } else {
            tv_truck_pay.setVisibility(View.GONE);

            v_lp_card_star_line.setVisibility(View.GONE);
        }


        // When Utils.isEmpty0 holds for the review count, the star, separator, score and count all
        // hide together.
        if (Utils.isEmpty0(mVo.strBbsNum)) {
            iv_item_star.setVisibility(View.GONE);

            v_lp_card_star_line.setVisibility(View.GONE);

            tv_fitbbs_detail.setVisibility(View.GONE);
            tv_bbsnum.setVisibility(View.GONE);
        } else {
            tv_fitbbs_detail.setVisibility(View.VISIBLE);
            tv_bbsnum.setVisibility(View.VISIBLE);

            // strBbsPoint must parse as a float; a score of zero or less shows the word 상품평
            // without a star instead of a number.
            if (Float.parseFloat(mVo.strBbsPoint) > 0f) {

                iv_item_star.setVisibility(View.VISIBLE);

                // Rounds to one decimal: 4.27 becomes 42.7, Math.round gives 43, and dividing by
                // 10 gives 4.3, printed as "4.3" with the default locale's decimal mark.
                double rate = Math.round(Float.parseFloat(mVo.strBbsPoint) * 10) / 10.0f;
                tv_fitbbs_detail.setText(String.format(java.util.Locale.getDefault(), "%.1f", rate));
            } else {
                iv_item_star.setVisibility(View.GONE);

                tv_fitbbs_detail.setText("상품평");
            }


            tv_bbsnum.setText(String.format("(%s)", Utils.getStrMoney(mVo.strBbsNum)));

        }

        if (v_lp_card_star_line.getVisibility() == View.VISIBLE) {
            Utils.Print("v_lp_card_star_line visible ");
        }

        // Non-empty status text replaces the price and hides both the price tag and the won unit.
        if (!mVo.strProdStatusTxt.isEmpty()) {
            tv_lp_card_main_price.setText(mVo.strProdStatusTxt);
            tv_lp_card_main_price_won.setVisibility(View.GONE);
            tv_lp_card_main_price_tag.setVisibility(View.GONE);
        } else {
            // A price containing "$" is shown as given, without the won unit; any other price goes
            // through Utils.getStrMoney with the unit shown.
            if (mVo.strMinPrice.contains("$")) {
                tv_lp_card_main_price_won.setVisibility(View.GONE);
                tv_lp_card_main_price.setText(mVo.strMinPrice);
            } else {
                tv_lp_card_main_price_won.setVisibility(View.VISIBLE);
                tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.strMinPrice));
            }
            tv_lp_card_main_price_tag.setVisibility(View.VISIBLE);
        }

        // Heart visibility follows the item's zzim flag on every bind, so a recycled view does not
        // keep the previous item's state.
        if (mVo.getFZzim()) {
            iv_zzim.setVisibility(View.VISIBLE);
        } else {
            iv_zzim.setVisibility(View.GONE);
        }

        // Reset first so that a recycled row hides the flag; the isOvsTag icon takes priority over
        // the cash icon when both are set.
        iv_optflag.setVisibility(View.GONE);
        if (mVo.attrVo.getIconAttr().isOvsTag()) {
            iv_optflag.setImageResource(R.drawable.icon_lp_dir);
            iv_optflag.setVisibility(View.VISIBLE);
        } else if (mVo.attrVo.getIconAttr().isCashTag()) {
            iv_optflag.setImageResource(R.drawable.icon_lp_cash);
            iv_optflag.setVisibility(View.VISIBLE);
        }

        //네이버페이
        if (mVo.attrVo.getIconAttr().isNaverPayTag()) {
            iv_lp_card_main_npaytag.setVisibility(View.VISIBLE);
        } else {
            iv_lp_card_main_npaytag.setVisibility(View.GONE);
        }

        //네이버 히트 브랜드
        if (mVo.attrVo.getAdAttr().isHitbrandTag()) {
            iv_hitbrand_tag.setVisibility(View.VISIBLE);

            // The animated hit-brand badge loads from a raw resource, bypassing the memory cache
            // and caching source data on disk; the drawable resource is the fallback on error.
            Glide.with(mPresenter.getmAct())
                    .load(R.raw.hitbrand)
                    .error(R.drawable.img_lp_hitbrand) // 실패시 띄워주는 이미지 넣기
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .into(iv_hitbrand_tag);

        } else {
            iv_hitbrand_tag.setVisibility(View.GONE);
        }


        // The related-model row appears only with a non-empty button text; the item is stored as
        // the row's tag so onClick passes exactly the item bound here.
        if (mVo.relProdObj != null && !mVo.relProdObj.getBtnText().isEmpty()) {

            TextView tv_lp_prod_title = (TextView) itemView.findViewById(R.id.tv_lp_prod_title);
            tv_lp_prod_title.setText(mVo.relProdObj.getBtnText());

            TextView tv_lp_prod_count = (TextView) itemView.findViewById(R.id.tv_lp_prod_count);
            // The count is capped at 99 and shown with a plus at the cap: 150 and 99 both show
            // "99+", while 42 shows "42".
            int modelCount = Math.min(mVo.relProdObj.getCount(), 99);
            if (modelCount == 99) {
                tv_lp_prod_count.setText(modelCount + "+");
            } else {
                tv_lp_prod_count.setText(modelCount + "");
            }

            ll_lp_card_prod_model.setVisibility(View.VISIBLE);
            ll_lp_card_prod_model.setTag(mVo);
            ll_lp_card_prod_model.setOnClickListener(this);
        } else {
            ll_lp_card_prod_model.setVisibility(View.GONE);
        }

    }

    /**
     * 찜 상태를 토글하고 찜 아이콘 애니메이션을 재생한다.
     */
    void playZzimAni() {
        // The flag flips before the animation, so callers see the new value right after this
        // returns; calling it twice restores the original flag.
        mVo.setFZzim(!mVo.getFZzim());

        Animation animation;
        if (mVo.getFZzim()) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_on);
        } else {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_off);

        }
        iv_zzim.setVisibility(View.VISIBLE);
        iv_zzim.startAnimation(animation);
        // The listener is attached after the start; when the animation ends, the heart's
        // visibility is set from the flag unless the presenter reports finishing.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mPresenter.isFinishing() && mVo != null && iv_zzim != null) {
                    if (mVo.getFZzim()) {
                        iv_zzim.setVisibility(View.VISIBLE);
                    } else {
                        iv_zzim.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three id checks are independent, and each click matches one id.
        if (v.getId() == R.id.frame_lp_card_main) {
            // The tracking event depends on whether the model number passes Utils.isEmpty0;
            // navigation through goVip happens either way.
            if (!Utils.isEmpty0(mVo.strModelNo)) {
                mPresenter.doEventTrackerFA("list_product_vip");
            } else {
                mPresenter.doEventTrackerFA("list_product_shop");
            }
            mPresenter.goVip(mVo);
        }

        if (v.getId() == R.id.ll_lp_card_prod_model) {
            // The item comes from the view tag set in drawLayout, not from mVo.
            mPresenter.getmAct().onBravaTecProdmodellistViewVisible(true, (PelvaTorListVo) v.getTag());
        }


        if (v.getId() == R.id.frame_zzim) {
            mPresenter.doEventTrackerFA("list_zzim");

            // Without a login, only the alert shows and the flag is left unchanged.
            if (!TokenManager.getInstance(mPresenter.getmAct()).isLogin()) {
                mPresenter.getmAct().ShowLoginAlert();
            } else {
                playZzimAni();
                // mVo.getFZzim() already holds the new, toggled state, because playZzimAni ran just
                // before.
                ZzimListData.getInstance(mPresenter.getmAct()).toggleZzimListData(mVo.getFZzim(), mVo.strModelNo, mVo.strPlNo, new ZzimListData.OnZzimListData() {
                    @Override
                    public void onFail() {
                        // On a failed request, a second toggle restores the previous flag and
                        // plays the matching animation.
                        playZzimAni();
                    }

                    @Override
                    public void onSuccess() {
                        if (mVo != null) {
                            // The success alert animation runs only when the item ended up in the
                            // zzim state, not on removal.
                            if (mVo.getFZzim() && mPresenter != null) {
                                mPresenter.getmAct().zzimAlertAnimation();
                            }
                        }
                    }

                    @Override
                    public void onResult(JSONObject resultData) {

                    }
                });
            }

        }

    }
}
