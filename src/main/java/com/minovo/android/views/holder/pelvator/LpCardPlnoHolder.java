/*
 * Binds one product entry from the list's value object to a recycled card view. The card shows an
 * image, a shop logo or name, a title with an optional rank, delivery and review info, a price,
 * attribute icons, a related-product button and a wish-mark toggle. The constructor finds the
 * views once, hides optional ones, registers click handling and sizes the image square from the
 * screen width. Each bind goes through onBind into drawLayout, which sets or resets every optional
 * view because the holder is reused for other rows. Clicks are handed to the shared presenter.
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.util.Cons;
import com.bumptech.glide.Glide;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds the item last bound in mVo. The click handlers and async callbacks read mVo at the time
 * they fire, so after recycling they may see a different item than the one clicked.
 */
public class LpCardPlnoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    PelvaTorListVo mVo;
    FrameLayout frame_lp_card_main,frame_ovs;
    RelativeLayout frame_att_goodsimage;
    ImageView iv_lp_card_main_image,iv_lp_card_main_shoplogo;
    TextView tv_lp_card_main_shopname,tv_lp_card_main_name,tv_lp_card_main_price_tag,tv_lp_card_main_price,tv_lp_card_main_price_won,tv_truck_pay,tv_bbsnum, tv_fitbbs_detail;
    View v_lp_card_star_line;
    ImageView iv_item_star,iv_zzim;
    RelativeLayout frame_zzim;
    ImageView lv_lp_card_main_price_flag,iv_ovs_flag,iv_lp_card_main_npaytag,iv_hitbrand_tag;
    LinearLayout ll_ovs_flag, ll_lp_card_prod_model;

    /**
     * Runs once per view, before any bind. The main frame, the wish frame and the overseas flag
     * get this holder as click listener here; the related-product row only gets it in drawLayout,
     * when it is shown.
     */
    public LpCardPlnoHolder(ListCommonPresenter presenter, @NonNull View itemView) {
        super(itemView);
        mPresenter = presenter;

        frame_lp_card_main = itemView.findViewById(R.id.frame_lp_card_main);
        frame_att_goodsimage = itemView.findViewById(R.id.frame_att_goodsimage);
        iv_lp_card_main_image = itemView.findViewById(R.id.iv_lp_card_main_image);
        iv_lp_card_main_shoplogo = itemView.findViewById(R.id.iv_lp_card_main_shoplogo);
        tv_lp_card_main_shopname = itemView.findViewById(R.id.tv_lp_card_main_shopname);
        tv_lp_card_main_name = itemView.findViewById(R.id.tv_lp_card_main_name);
        tv_lp_card_main_price_tag = itemView.findViewById(R.id.tv_lp_card_main_price_tag);
        tv_lp_card_main_price = itemView.findViewById(R.id.tv_lp_card_main_price);
        tv_lp_card_main_price_won = itemView.findViewById(R.id.tv_lp_card_main_price_won);
        tv_truck_pay = itemView.findViewById(R.id.tv_truck_pay);
        v_lp_card_star_line = itemView.findViewById(R.id.v_lp_card_star_line);
        iv_item_star = itemView.findViewById(R.id.iv_item_star1);
        tv_fitbbs_detail = itemView.findViewById(R.id.tv_fitbbs_detail);
        tv_bbsnum = itemView.findViewById(R.id.tv_bbsnum);
        frame_zzim = itemView.findViewById(R.id.frame_zzim);
        iv_zzim = itemView.findViewById(R.id.iv_zzim);

        // Hidden at start and then shown or hidden on each bind from the item's wish flag.
        iv_zzim.setVisibility(View.GONE);
        frame_zzim.setOnClickListener(this);

        lv_lp_card_main_price_flag = itemView.findViewById(R.id.lv_lp_card_main_price_flag);
        frame_ovs = itemView.findViewById(R.id.frame_ovs);

        frame_lp_card_main.setOnClickListener(this);
        iv_ovs_flag = itemView.findViewById(R.id.iv_ovs_flag);
        iv_ovs_flag.setOnClickListener(this);
        ll_ovs_flag = itemView.findViewById(R.id.ll_ovs_flag);
        ll_ovs_flag.setVisibility(View.GONE);
        iv_lp_card_main_npaytag = itemView.findViewById(R.id.iv_lp_card_main_npaytag);
        iv_lp_card_main_npaytag.setVisibility(View.GONE);
        iv_hitbrand_tag = itemView.findViewById(R.id.iv_hitbrand_tag);
        iv_hitbrand_tag.setVisibility(View.GONE);
        ll_lp_card_prod_model = itemView.findViewById(R.id.ll_lp_card_prod_model);
        ll_lp_card_prod_model.setVisibility(View.GONE);

        // Image side is 128 design units scaled to the screen. With MAIN_SCREEN_WIDTH 1080 that is
        // 1080*128/360 = 384 px. Multiplying before dividing keeps integer precision.
        int width = Cons.MAIN_SCREEN_WIDTH * 128 / 360;
        int height = Cons.MAIN_SCREEN_WIDTH * 128 / 360;

        // On tablets the design width comes from the activity instead of the fixed 360. With a
        // design width of 600, a 1080 screen gives 1080*128/600 = 230 px after integer truncation.
        if (mPresenter.getmAct().isDeviceTablet()) {
            int designDeviceWidth = 360;
            // If the activity throws, designDeviceWidth keeps its default of 360.
            try {
                designDeviceWidth = mPresenter.getmAct().getDesigndeviceWidth();
            } catch (Exception e) {

            }
            width = Cons.MAIN_SCREEN_WIDTH * 128 / designDeviceWidth;
            height = Cons.MAIN_SCREEN_WIDTH * 128 / designDeviceWidth;
        }

        // Both the container and the image get the same square size, so the image fills its frame.
        frame_att_goodsimage.getLayoutParams().width = width;
        frame_att_goodsimage.getLayoutParams().height = height;

        iv_lp_card_main_image.getLayoutParams().width = width;
        iv_lp_card_main_image.getLayoutParams().height = height;
    }

    /**
     * Entry point called for each row; position is only used to limit the rank prefix to early
     * rows.
     */
    public void onBind(PelvaTorListVo pelvaTorListVo, int position) {
        Utils.Print("LpCarPlnoHolder onBind");
        mVo = pelvaTorListVo;
        drawLayout(position);
    }

    /**
     * Every optional view is set to a definite state on each call, so nothing left over from a
     * previous item shows on the recycled view.
     */
    protected void drawLayout(int position) {

        //이미지 성인 제한
        if (mPresenter.isAudlt() && mVo.getAdultYN() || !mVo.getAdultYN())
            GlideUtil.Companion.setImageForGlideDefaultImgWithErrorImg(mPresenter.getmAct(), mVo.getStrImageUrl(), iv_lp_card_main_image, R.drawable.thumb_ready);
        else
            iv_lp_card_main_image.setImageResource(R.drawable.image_lp_19);

        // Logo and name start hidden; the lookup below or the Glide callbacks decide which one
        // appears.
        iv_lp_card_main_shoplogo.setVisibility(View.GONE);
        tv_lp_card_main_shopname.setVisibility(View.GONE);
        // Maps the shop code to a logo URL; an empty result means no logo is known and the shop
        // name text is shown instead.
        String urlFroMSog1 = ShopLogoMap.getInstance(mPresenter.getmAct()).getShopUrlfromCode((mVo.getStrShopCode()));
        String shopLogoUrl = "";

        if (!Utils.isEmpty(urlFroMSog1)) {
            shopLogoUrl = urlFroMSog1;
            Utils.Print("LpCarPlnoHolder onBind " + shopLogoUrl);
            GlideUtil.Companion.setImageViewResizeByDrawable(mPresenter.getmAct(), shopLogoUrl, iv_lp_card_main_shoplogo, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // If the logo fails to load, the card falls back to the shop name text.
                    iv_lp_card_main_shoplogo.setVisibility(View.GONE);
                    tv_lp_card_main_shopname.setVisibility(View.VISIBLE);
                    tv_lp_card_main_shopname.setText(mVo.getStrShopName());
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Only bitmap results are resized; for other drawable types both logo and name
                    // stay hidden.
                    if (resource instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        // Defaults to 360 when the presenter or activity is missing.
                        int designDeviceWidth = 360;
                        if ((mPresenter != null) && mPresenter.getmAct() != null)
                            designDeviceWidth = mPresenter.getmAct().getDesigndeviceWidth();

                        // Logo height is 20 design units. On a 1080 screen with design width 360
                        // it is 1080*20/360 = 60 px. A 200x50 bitmap then gets width 60*200/50 =
                        // 240 px, keeping its aspect ratio.
                        iv_lp_card_main_shoplogo.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 20 / designDeviceWidth;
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
            tv_lp_card_main_shopname.setText(mVo.getStrShopName());
        }

        // If any check in the condition throws, the catch shows the plain model name.
        try {
            // 첫 페이지 상위 순위 상품은 이름 앞에 순위 표시
            if (mPresenter.getURLTYPE() == 0 && mPresenter.getListType() == 1 && mPresenter.getPageIndex() == 0 && !mVo.getStrTotRank().isEmpty() &&  mPresenter.getArrMainSelect().size() == 0 && mVo.getRank() < 11 && position < 35) {
                // A non-breaking space joins the rank to the name, so the rank is not split from
                // the name across lines.
                SpannableString spannableString = new SpannableString(mVo.getRank() + "위" + "\u00a0" + mVo.getStrModelName());
                // Colors the first three characters. For rank 1 that is the digit, the rank suffix
                // and the space; for rank 10 it is the two digits and the suffix.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a70dd")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_lp_card_main_name.setText(spannableString);
            } else {
                tv_lp_card_main_name.setText(mVo.getStrModelName());
            }
        } catch (Exception e) {
            tv_lp_card_main_name.setText(mVo.getStrModelName());
        }
        // The separator line is shown together with delivery info, but the review block below can
        // hide it again, so the review result decides last.
        if(!Utils.isEmpty(mVo.getStrDeliveryInfo())){
            tv_truck_pay.setVisibility(View.VISIBLE);
            v_lp_card_star_line.setVisibility(View.VISIBLE);
            tv_truck_pay.setText(mVo.getStrDeliveryInfo());
        }else{
            tv_truck_pay.setVisibility(View.GONE);
            v_lp_card_star_line.setVisibility(View.GONE);
        }

        // With no review count, the stars, rating, count and separator are all hidden.
        if (Utils.isEmpty0(mVo.getStrBbsNum())) {
            iv_item_star.setVisibility(View.GONE);
            v_lp_card_star_line.setVisibility(View.GONE);
            tv_fitbbs_detail.setVisibility(View.GONE);
            tv_bbsnum.setVisibility(View.GONE);
        }
        else {
            tv_fitbbs_detail.setVisibility(View.VISIBLE);
            tv_bbsnum.setVisibility(View.VISIBLE);

            // 평점 계산, 별 보여줄지 여부
            float point = Float.parseFloat(mVo.getStrBbsPoint());
            // A score of 0 or less shows the generic review label instead of a number.
            if(point > 0) {
                iv_item_star.setVisibility(View.VISIBLE);
                // Rounds to one decimal: "4.56" becomes 45.6, rounds to 46, then 4.6, printed as
                // "4.6". The default locale may use a comma as decimal separator.
                String temp = String.format(Locale.getDefault(), "%.1f", Double.valueOf(Math.round(Float.parseFloat(mVo.getStrBbsPoint()) * 10f) / 10f));
                tv_fitbbs_detail.setText(temp);
            } else {
                iv_item_star.setVisibility(View.GONE);
                tv_fitbbs_detail.setText("상품평");
            }

            // 의견수 계산
            tv_bbsnum.setText(String.format("(%s)", Utils.getStrMoney(mVo.getStrBbsNum())));
        }

        //$ 표기 예외처리
        if (mVo.getStrMinPrice().contains("$")) {
            // Prices containing "$" are shown as given, without the won unit or money formatting.
            tv_lp_card_main_price_won.setVisibility(View.GONE);
            tv_lp_card_main_price.setText(mVo.getStrMinPrice());
        } else if (!mVo.getStrProdStatusTxt().isEmpty()) {
            // A status text, when present, takes the price slot.
            tv_lp_card_main_price.setText(mVo.getStrProdStatusTxt());
            tv_lp_card_main_price_won.setVisibility(View.GONE);
            tv_lp_card_main_price_tag.setVisibility(View.GONE);
        } else {
            // Normal case: the price is money-formatted and the won unit is shown.
            tv_lp_card_main_price_won.setVisibility(View.VISIBLE);
            tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.getStrMinPrice()));
        }

        // The price tag ends hidden on every branch, whatever the price branch above did.
        tv_lp_card_main_price_tag.setVisibility(View.GONE);

        // Reflects the stored wish flag; playZzimAni flips this flag and animates it later.
        if(mVo.isfZzim()){
            iv_zzim.setVisibility(View.VISIBLE);
        }else{
            iv_zzim.setVisibility(View.GONE);
        }
        // Resets all attribute icons before reading the attributes, because a recycled view may
        // still show icons from another item.
        lv_lp_card_main_price_flag.setVisibility(View.GONE);
        frame_ovs.setVisibility(View.GONE);
        iv_lp_card_main_npaytag.setVisibility(View.GONE);
        iv_hitbrand_tag.setVisibility(View.GONE);
        ll_lp_card_prod_model.setVisibility(View.GONE);

        if (mVo.getAttrVo()!=null){
            //현금성
            if(mVo.getAttrVo().getIconAttr().isCashTag()){
                // Cash and overseas share one flag view; when both tags are set, the overseas icon
                // wins because it is applied second.
                lv_lp_card_main_price_flag.setImageResource(R.drawable.icon_lp_cash);
                lv_lp_card_main_price_flag.setVisibility(View.VISIBLE);
            }
            //해외
            if(mVo.getAttrVo().getIconAttr().isOvsTag()){
                // Reveals the overseas frame, whose flag toggles the info popup in onClick.
                frame_ovs.setVisibility(View.VISIBLE);
                lv_lp_card_main_price_flag.setImageResource(R.drawable.icon_lp_dir);
                lv_lp_card_main_price_flag.setVisibility(View.VISIBLE);
            }
            //네이버페이
            if(mVo.getAttrVo().getIconAttr().isNaverPayTag()){
                iv_lp_card_main_npaytag.setVisibility(View.VISIBLE);
            }else{
                iv_lp_card_main_npaytag.setVisibility(View.GONE);
            }
            //브랜드 상품관
            if(mVo.getAttrVo().getAdAttr().isHitbrandTag()){
                iv_hitbrand_tag.setVisibility(View.VISIBLE);
                // Loads the brand tag from a raw resource through Glide on each bind while the tag
                // is set.
                Glide.with(mPresenter.getmAct())
                        .load(R.raw.hitbrand)
                        .into(iv_hitbrand_tag);
            }else{
                iv_hitbrand_tag.setVisibility(View.GONE);
            }
        }

        // The related-product row appears only with a non-empty button text; otherwise it stays
        // hidden from the reset above.
        if (mVo.getRelProdObj() != null && !mVo.getRelProdObj().getBtnText().isEmpty()) { // 1/n 관련 상품

            TextView tv_lp_prod_title = itemView.findViewById(R.id.tv_lp_prod_title);
            tv_lp_prod_title.setText(mVo.getRelProdObj().getBtnText());
            TextView tv_lp_prod_count = itemView.findViewById(R.id.tv_lp_prod_count);
            // Caps the shown count: 150 shows "99+", 42 shows "42". A count of exactly 99 also
            // shows "99+".
            int min = Math.min(mVo.getRelProdObj().getCount(), 99);
            if (min == 99) {
                tv_lp_prod_count.setText(min+"+");
            } else {
                tv_lp_prod_count.setText(min+"");
            }

            ll_lp_card_prod_model.setVisibility(View.VISIBLE);
            // The item is stored as the view tag so onClick can pass it on without relying on mVo.
            ll_lp_card_prod_model.setTag(mVo);
            ll_lp_card_prod_model.setOnClickListener(this);
        }

    }

    //찜 강조 효과
    void playZzimAni() {
        // Flips the item's wish flag first, so the callers and the toggle request see the new
        // state.
        mVo.setfZzim(!mVo.isfZzim());

        Animation animation = null;
        if (mVo.isfZzim()) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_on);
        } else {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_off);
        }

        // Made visible for both directions so the "off" animation can play before the view is
        // hidden.
        iv_zzim.setVisibility(View.VISIBLE);
        iv_zzim.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skips the update if the activity is gone or finishing when the animation ends.
                if (mPresenter.getmAct() == null || mPresenter.getmAct().isFinishing())
                    return;

                if (mVo == null || iv_zzim == null)
                    return;

                // Applies the final visibility from the flag as it is when the animation ends,
                // which may differ from when it started.
                if (mVo.isfZzim()) {
                    iv_zzim.setVisibility(View.VISIBLE);
                } else {
                    iv_zzim.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The overseas flag toggles its info popup; any other click first closes the popup if it
        // is open.
        if(v.getId() == R.id.iv_ovs_flag){
            if (ll_ovs_flag.getVisibility() == View.VISIBLE) {
                ll_ovs_flag.setVisibility(View.GONE);
            } else {
                ll_ovs_flag.setVisibility(View.VISIBLE);
            }
        }else{
            if (ll_ovs_flag.getVisibility() == View.VISIBLE) {
                ll_ovs_flag.setVisibility(View.GONE);
            }

            // Opens the product detail, passing the adult flag and rank along with the
            // identifiers.
            if (v.getId() == R.id.frame_lp_card_main && mVo != null) {
                mPresenter.doEventTrackerFA("list_product_shop");
                mPresenter.goGoodsNufari(mVo.getStrPlNo(), mVo.getStrModelName(), mVo.getStrImageUrl(),mVo.getAdultYN(), mVo.getRank());
            }

            // Uses the tagged item, set in drawLayout, rather than the current mVo.
            if (v.getId() == R.id.ll_lp_card_prod_model) {
                mPresenter.getmAct().onBravaTecProdmodellistViewVisible(true, (PelvaTorListVo) v.getTag());
            }

            if(v.getId() == R.id.frame_zzim){
                mPresenter.doEventTrackerFA("list_zzim");
                // Logged-out users get a login prompt and the flag is not changed.
                if(!TokenManager.getInstance(mPresenter.getmAct()).isLogin()){
                    mPresenter.getmAct().ShowLoginAlert();
                }else{
                    // Captures the clicked item so onFail can tell whether the holder has since
                    // been rebound to another item.
                    final PelvaTorListVo zzimVo = mVo;
                    playZzimAni();
                    // Sends the flag value already flipped by playZzimAni, so true means add and
                    // false means remove.
                    ZzimListData.getInstance(mPresenter.getmAct()).toggleZzimListData(mVo.isfZzim(), mVo.getStrModelNo(), mVo.getStrPlNo(), new ZzimListData.OnZzimListData() {
                        @Override
                        public void onResult(JSONObject mData) {

                        }

                        @Override
                        public void onSuccess() {
                            Utils.Print("zzim onSuccess " + mVo.toString());
                            if ( mVo != null && mVo.isfZzim() && mPresenter != null)
                                mPresenter.getmAct().zzimAlertAnimation();
                        }

                        @Override
                        public void onFail() {
                            // Still bound to the same item: replaying the animation flips the flag
                            // back and updates the icon.
                            if (mVo == zzimVo) {
                                playZzimAni();
                            } else {
                                // The holder now shows another item, so only the original item's
                                // flag is reverted, without touching the views.
                                zzimVo.setfZzim(!zzimVo.isfZzim());
                            }
                        }
                    });
                }
            }
        }
    }
}
