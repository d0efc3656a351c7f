/*
 * Binds the rows of the my-menu lists and turns taps on them into navigation. The adapter passes
 * one data object per row to onBind, which picks a branch by its runtime type, finds that row's
 * views, fills them and stores the object as the row view's tag. For most types the row's click
 * listener is this holder, and onClick reads the tag back to choose the screen, browser page or
 * server lookup for that type. Browser-shop, shop-guide and coupon-filter rows instead get their
 * own click lambdas in onBind and never reach onClick. The view fields are reassigned on every
 * bind, because one holder can be reused for a different data type.
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.ReborncarActivity;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.MyMenuActivity;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.adapter.MymenuPagerAdapter;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.browser.MinovoBrowserSettingNewActivity;
import com.minovo.android.browser.tuto.OutBrowserTutorialDialog;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.MinovoMartVipActivity;
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.AddBtnVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.LogoMainVo;
import com.minovo.android.vo.MymenuCouponFilterVo;
import com.minovo.android.vo.MymenuCouponVo;
import com.minovo.android.vo.MymenuShopGuideVo;
import com.minovo.android.vo.NewCarVo;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.ScoreListVo;
import com.minovo.android.vo.ZzimJsonVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * One holder class serves several row layouts, so each onBind branch looks up only the view ids
 * that its own layout holds; any field the current branch does not assign still points at views
 * from an earlier bind.
 */
public class MyMenuListRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView iv_pager_item;
    private ImageButton btn_browser_icon;
    private TextView tv_pager_item_name;
    private TextView tv_pager_price;
    private TextView tv_won;
    private LinearLayout frame_product_list;
    private TextView tv_pager_item_date;
    private TextView iv_pager_title;
    private TextView iv_pager_title_sub;
    private TextView iv_pager_current_price;
    private TextView license_plate;
    private TextView registration_date;
    private TextView distance_driven;
    private LayoutInflater mInflater;

    private LinearLayout frame_add_btn;

    /**
     * Square size in pixels for product thumbnails, worked out once from 120dp in the constructor
     * and passed to Glide as both override width and height.
     */
    int mDefualtProductImgSize = 0;
    /**
     * Hosting activity, kept for the database, analytics, token checks and starting screens;
     * onClick and the bind lambdas rely on it rather than on the Context passed to onBind.
     */
    BaseActivity mAct;

    public MyMenuListRecyclerHolder(BaseActivity act, View view) {
        super(view);
        mAct = act;
        // Converting here means every bind reuses one pixel value instead of recomputing the dp
        // conversion per row.
        mDefualtProductImgSize = Utils.pxFromDp(act, 120);

    }

    /**
     * The listener is used only by coupon-filter rows and may be null; other types ignore it. A
     * data object of a type not listed here leaves the row's views and tag as they were.
     */
    public void onBind(Context context, Object data, MymenuPagerAdapter.OnItemChangeListener listener) {
        // Recently viewed product: image, name and price come from the nested jsonData, while the
        // adult flag and processed price come from the outer object.
        if (data instanceof RecentDBVo) {
            RecentDBVo vo = (RecentDBVo) data;
            final RecentDBVo.JsonData jsonData = vo.jsonData;

            iv_pager_item = itemView.findViewById(R.id.iv_pager_item);
            tv_pager_item_name = itemView.findViewById(R.id.tv_pager_item_name);
            tv_pager_price = itemView.findViewById(R.id.tv_pager_price);
            tv_won = itemView.findViewById(R.id.tv_won);

            // The image is set visible again on every bind, since a recycled row may have hidden
            // it.
            iv_pager_item.setVisibility(View.VISIBLE);


            // Adult goods show a fixed placeholder unless the adult-display setting stored in the
            // local database is on; otherwise Glide loads the image with the default drawable as
            // fallback.
            if (vo.isAdultGoods() == true && !DataBaseUse.getInstance(mAct).selectAdult()) {
                iv_pager_item.setImageResource(R.drawable.ic_19_default);
            } else {
                GlideUtil.Companion.setImageForGlideOverride(context, jsonData.middleImageUrl, iv_pager_item, R.drawable.minovo_rod, mDefualtProductImgSize, mDefualtProductImgSize);
            }
            tv_pager_item_name.setText(jsonData.modelnm);

            String pricetext = "";

            // The flag is compared case-insensitively against "y"; if it matches, or the processed
            // min price is not empty by Utils.isEmpty0, the processed price is parsed and
            // formatted as money and the currency suffix is shown. Otherwise the raw price text is
            // shown and the suffix is hidden.
            if (jsonData.minpriceTextFlag.toLowerCase(Locale.getDefault()).equals("y") || !Utils.isEmpty0(vo.getMinpriceProc())) {
                //금액 텍스트일때
                pricetext = Utils.getStrMoney(Utils.parsingJsonPrice(vo.getMinpriceProc()));
                tv_won.setVisibility(View.VISIBLE);
            } else {
                pricetext = jsonData.minPriceText;
                tv_won.setVisibility(View.GONE);
            }
            tv_pager_price.setText(pricetext);
            // The tag carries the bound object to onClick, which branches on its type; with no
            // tag, a click on this row does nothing.
            itemView.setTag(vo);
            itemView.setOnClickListener(this);
        } else if (data instanceof ZzimJsonVo) {
            ZzimJsonVo vo = (ZzimJsonVo) data;
            iv_pager_item = itemView.findViewById(R.id.iv_pager_item);
            tv_pager_item_name = itemView.findViewById(R.id.tv_pager_item_name);
            tv_pager_price = itemView.findViewById(R.id.tv_pager_price);
            tv_won = itemView.findViewById(R.id.tv_won);

            iv_pager_item.setVisibility(View.VISIBLE);

            if(vo.isAdultGoods()==true  && !DataBaseUse.getInstance(mAct).selectAdult()){//성인상품 이면서 성인상품 표시 연동 off인경우
                iv_pager_item.setImageResource(R.drawable.ic_19_default);
            }else{
                GlideUtil.Companion.setImageForGlideOverride(context, vo.getMiddleImageUrl(), iv_pager_item, R.drawable.minovo_rod, mDefualtProductImgSize, mDefualtProductImgSize);

            }
            tv_pager_item_name.setText(vo.getModelnm());

            // Text such as a notice replaces the number, so the currency suffix is hidden; with no
            // text, the numeric min price is formatted and the suffix is shown again.
            if (!Utils.isEmpty(vo.getMinPriceText())) {
                tv_pager_price.setText(vo.getMinPriceText());
                tv_won.setVisibility(View.GONE);
            } else {
                tv_pager_price.setText(Utils.getStrMoney(vo.getMinPricProc()));
                tv_won.setVisibility(View.VISIBLE);
            }
            itemView.setTag(vo);
            itemView.setOnClickListener(this);
        } else if (data instanceof MinovoMartCartGoodsVo) {
            MinovoMartCartGoodsVo vo = (MinovoMartCartGoodsVo) data;

            iv_pager_item = itemView.findViewById(R.id.iv_pager_item);
            tv_pager_item_name = itemView.findViewById(R.id.tv_pager_item_name);
            tv_pager_price = itemView.findViewById(R.id.tv_pager_price);
            tv_won = itemView.findViewById(R.id.tv_won);
            iv_pager_item.setVisibility(View.VISIBLE);
            GlideUtil.Companion.setImageForGlideOverride(context, vo.getImg_url(), iv_pager_item, R.drawable.minovo_rod, mDefualtProductImgSize, mDefualtProductImgSize);

            tv_pager_item_name.setText(vo.getGoods_nm());
            // A sold flag of exactly "Y" swaps the price for a fixed sold-out label and hides the
            // suffix; any other value shows the formatted price.
            if (vo.getSold_yn().equals("Y")) {
                tv_pager_price.setText("일시품절");
                tv_won.setVisibility(View.GONE);

            } else {
                tv_pager_price.setText(Utils.getStrMoney(String.valueOf(vo.getPrice())));
                tv_won.setVisibility(View.VISIBLE);

            }
            itemView.setTag(vo);
            itemView.setOnClickListener(this);
        } else if (data instanceof MinovoBrowserDataVo) {
            MinovoBrowserDataVo vo = (MinovoBrowserDataVo) data;
            btn_browser_icon = itemView.findViewById(R.id.btn_browser_icon);

            // A missing status or the value "gone" shows a generic link icon that opens the
            // browser settings screen with request code 602 for the activity result.
            if (Utils.isEmpty(vo.SHOPSTATUS) || vo.SHOPSTATUS.equals("gone")) {
                btn_browser_icon.setImageResource(R.drawable.icon_link_80);
                btn_browser_icon.setOnClickListener(view -> {
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "connect_shoplogo");
                    Intent intent = new Intent(mAct, MinovoBrowserSettingNewActivity.class);
                    mAct.startActivityForResult(intent, 602);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
                });
            } else {
                // The context is cast to BaseActivity here, so this branch needs onBind to be
                // called with an activity context.
                LogoMainVo shopVo = ShopLogoMap.getInstance((BaseActivity) context).getShopfromCode(vo.SHOPCODE);

                // The logo loads only if the shop code is found and has a small-image path; the
                // full URL is the image domain, then "/images", then that path, sized to a 40dp
                // square. If neither holds, the button keeps whatever image it had.
                if (shopVo != null && shopVo.getImg_auto_small() != null) {
                    Utils.Print(DefineVo.getInstance().getIMAGE_DOMAIN() + "/images" + shopVo.getImg_auto_small());
                    int whpx = Utils.pxFromDp(mAct, 40);
                    GlideUtil.Companion.setImageForGlideOverride(context, DefineVo.getInstance().getIMAGE_DOMAIN() + "/images" + shopVo.getImg_auto_small(), btn_browser_icon, R.drawable.minovo_rod, whpx, whpx);
                }

                // Tapping a linked shop logs the same analytics event as the unlinked case, then
                // opens the in-app browser at the shop's bridge URL.
                btn_browser_icon.setOnClickListener(view -> {
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "connect_shoplogo");
                    MinovoBrowserActivity.goMinovoBrowser(vo.MAIN_CODE_URL_BRIDGE, mAct);

                });
            }

            itemView.setTag(vo);
        } else if (data instanceof MymenuShopGuideVo) {
            MymenuShopGuideVo vo = (MymenuShopGuideVo) data;
            ImageView btn_shop_guide = itemView.findViewById(R.id.frame_common_banner);
            btn_shop_guide.setImageResource(vo.resouce);
            // The guide index is stored 1-based as text and the dialog takes a 0-based page, so
            // "1" opens page 0; a non-numeric index throws NumberFormatException on tap.
            btn_shop_guide.setOnClickListener(view -> {
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "connect_guide");
                ((MyMenuActivity) mAct).setOutBrowserTutorialDialog(new OutBrowserTutorialDialog(mAct, Integer.parseInt(vo.getGuide_index()) - 1));
            });
            itemView.setTag(vo);
        } else if (data instanceof MymenuCouponFilterVo) {
            MymenuCouponFilterVo vo = (MymenuCouponFilterVo) data;

            TextView iv_pager_item = itemView.findViewById(R.id.tv_filter_title);
            iv_pager_item.setText(vo.getTitle());
            // Both states set colour and background explicitly so that a recycled chip never keeps
            // the other state's look.
            if (vo.isChecked()) {
                iv_pager_item.setTextColor(Color.parseColor("#4f86c6"));
                itemView.setBackgroundResource(R.drawable.corner_my_couponshop_checked);
            } else {
                iv_pager_item.setTextColor(Color.parseColor("#e1f0fe"));
                itemView.setBackgroundResource(R.drawable.corner_my_couponshop_unchecked);

            }
            itemView.setTag(vo);
            // The lambda reads vo and listener as they were captured at bind time, so a tap
            // reports the object most recently bound to this row.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDataChange(vo);
                }
            });
        } else if (data instanceof MymenuCouponVo) {
            MymenuCouponVo vo = (MymenuCouponVo) data;
            frame_product_list = itemView.findViewById(R.id.frame_product_list);
            frame_product_list.setVisibility(View.VISIBLE);

            iv_pager_item = itemView.findViewById(R.id.iv_pager_item);
            tv_pager_item_name = itemView.findViewById(R.id.tv_pager_item_name);
            tv_pager_price = itemView.findViewById(R.id.tv_pager_price);
            frame_add_btn = itemView.findViewById(R.id.frame_add_btn);
            iv_pager_item.setVisibility(View.VISIBLE);
            String img_url = vo.getitem_url();
            GlideUtil.Companion.setImageForGlideOverride(context, img_url, iv_pager_item, R.drawable.minovo_rod, mDefualtProductImgSize, mDefualtProductImgSize);
            tv_won = itemView.findViewById(R.id.tv_won);
            // For this type the suffix view shows a fixed unit label instead of currency, and the
            // item name is run through Html.fromHtml so that markup in it is rendered.
            tv_won.setText("점");
            tv_pager_item_name.setText(Html.fromHtml(vo.getItem_name()));
            tv_pager_price.setText(Utils.getStrMoney(vo.getGift_price()));
            itemView.setOnClickListener(this);
            itemView.setTag(vo);
        } else if (data instanceof AddBtnVo) {
            AddBtnVo vo = (AddBtnVo) data;

            frame_product_list = itemView.findViewById(R.id.frame_product_list);
            frame_product_list.setVisibility(View.GONE);

            frame_add_btn = itemView.findViewById(R.id.frame_add_btn);
            frame_add_btn.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
            itemView.setTag(vo);
        } else if (data instanceof ScoreListVo) {
            ScoreListVo vo = (ScoreListVo) data;
            iv_pager_item = itemView.findViewById(R.id.iv_pager_item);
            iv_pager_title = itemView.findViewById(R.id.iv_pager_title);

            iv_pager_title_sub = itemView.findViewById(R.id.iv_pager_title_sub);
            iv_pager_current_price = itemView.findViewById(R.id.iv_pager_current_price);
            license_plate = itemView.findViewById(R.id.license_plate);
            registration_date = itemView.findViewById(R.id.registration_date);
            distance_driven = itemView.findViewById(R.id.distance_driven);

            iv_pager_title.setText(vo.getCar_model_nm());

            GlideUtil.Companion.setImageForGlideOverride(context, vo.getCar_model_img_url(), iv_pager_item, R.drawable.minovo_rod, mDefualtProductImgSize, mDefualtProductImgSize);

            // An empty model year leaves just the detail name; otherwise the year, a year-model
            // suffix and a space come before it.
            String car_model_yy_dtl_nm = vo.getCar_model_yy().isEmpty() ?
                    vo.getCar_model_dtl_nm() : vo.getCar_model_yy() + "년형 " + vo.getCar_model_dtl_nm();

            iv_pager_title_sub.setText(car_model_yy_dtl_nm);

            // The date text is parsed as yyyyMMdd and written back as yyyy.MM.dd. If parsing fails
            // the trace is printed and the date view keeps its earlier text.
            try {
                String strOldDate = vo.getInq_frst_dt();

                SimpleDateFormat oldDate = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat newDate = new SimpleDateFormat("yyyy.MM.dd" ); //출력
                Date date = oldDate.parse(strOldDate);
                String strNewDate = newDate.format(date);

                registration_date.setText( strNewDate );

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Retail and wholesale prices are parsed as doubles and scaled by getPrice, then
            // joined with "~"; for example "15000000" and "12000000" send "1500" and "1200" to
            // Utils.getStrMoney. A non-numeric price throws NumberFormatException here, outside
            // the try block.
            iv_pager_current_price.setText(getPrice(Double.valueOf(vo.getRtlsal_prc())) + "~" + getPrice(Double.valueOf(vo.getWhsal_prc())));
            license_plate.setText(vo.getCust_noplt()); //차량번호
            distance_driven.setText(vo.getDrvng_dstnc());

            itemView.setOnClickListener(this);
            itemView.setTag(vo);
        } else if (data instanceof NewCarVo.MycarData) {
            NewCarVo.MycarData vo = (NewCarVo.MycarData) data;
            iv_pager_item = itemView.findViewById(R.id.iv_pager_item);
            tv_pager_item_name = itemView.findViewById(R.id.tv_pager_item_name);
            tv_pager_item_date = itemView.findViewById(R.id.tv_pager_item_date);
            ImageView iv_newcar_tag = itemView.findViewById(R.id.iv_newcar_tag);
            // The tag is hidden first and shown only when the new count is above zero, so a
            // recycled row does not keep a stale tag.
            iv_newcar_tag.setVisibility(View.GONE);

            iv_pager_item.setVisibility(View.VISIBLE);
            // Image size follows screen width at a 2:1 ratio in integer math; a width of 1080
            // gives 300 by 150.
            int imgHeight = Cons.MAIN_SCREEN_WIDTH * 50 / 360;
            int imgWidth = Cons.MAIN_SCREEN_WIDTH * 100 / 360;
            GlideUtil.Companion.setImageForGlideOverride(context, vo.getCar_model_img_url(), iv_pager_item, R.drawable.minovo_rod, imgWidth, imgHeight);

            if(vo.getNewCnt() > 0){
                iv_newcar_tag.setVisibility(View.VISIBLE);
            }
            tv_pager_item_name.setText(vo.getCar_model_nm());

            // The request timestamp is parsed with a millisecond pattern; on a ParseException the
            // date view keeps its earlier text.
            try {
                String strOldDate = vo.getIns_dtm();//신청일자
                SimpleDateFormat sdf = Utils.getDefaultDateFormat("yyyy-MM-dd HH:mm:ss.S",Locale.getDefault());
                Date date = sdf.parse(strOldDate);
                // The same formatter is reused for output by swapping its pattern after parsing,
                // so the order of parse and applyPattern matters.
                sdf.applyPattern("yyyy.MM.dd");
                tv_pager_item_date.setText( sdf.format(date) );
            } catch (ParseException e) {
                e.printStackTrace();
            }

            itemView.setOnClickListener(this);
            itemView.setTag(vo);
        }
    }


    /**
     * Runs for rows whose listener was set to this holder and chooses the action from the tag's
     * type. Each branch logs an analytics event before it navigates, and screens opened for a
     * result use request code 602, or 5055 for login.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof RecentDBVo) {
            // 최근 본 상품
            RecentDBVo vo = (RecentDBVo) v.getTag();
            if (vo != null) {
                //상품 클릭이벤트
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "recent_product");


                // With a model number, the product is recorded again in recent history under a
                // "G:" key and opened in the product detail screen; without one, the URL has to be
                // fetched from the server first.
                if (!Utils.isEmpty0(vo.jsonData.modelno)) {//모델번호가 있는경우

                    // The middle image URL is stored unless it is empty, in which case the small
                    // image URL is used.
                    DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(vo.jsonData.modelnm, "G:" + vo.jsonData.modelno, TextUtils.isEmpty(vo.jsonData.middleImageUrl) ? vo.jsonData.smallImageUrl : vo.jsonData.middleImageUrl, Cons.VIP_URL + "?modelno=" + vo.jsonData.modelno));

                    Intent intent = new Intent(mAct, VipActivity.class);
                    intent.putExtra("url", Cons.VIP_URL + "?modelno=" + vo.jsonData.modelno);
                    intent.addFlags(Cons.FLAGSET_VIP);
                    mAct.startActivityForResult(intent, 602);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

                } else {//모델번호가 없는경우  //최저가 상품인경우 (이경우엔 모델번호가없고 plno 로 api 를 호출해서 url 긁가와서 바로가기를 해준다

                    // The stored plno may or may not carry a "P:" prefix, so it is stripped before
                    // going into the request URL, which also carries the app version and an os
                    // value.
                    RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(Cons.GET_PLNO_INFO + vo.jsonData.p_pl_no.replace("P:", "") + "&ver=" + ((ApplicationMinovo) mAct.getApplication()).getVer() + "&os=aos"), new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {

                                // The reply comes back asynchronously, so the activity may have
                                // closed meanwhile; this check skips the database write and
                                // navigation in that case.
                                if (mAct != null && !mAct.isFinishing()) {
                                    JSONObject jsonObj = new JSONObject(response);
                                    // The prefix is stripped and added again so that the key has
                                    // exactly one, for example "P:123" becomes "123" and then
                                    // "P:123". The returned URL goes through Utils.getServerChange
                                    // both when stored and when opened.
                                    DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(vo.jsonData.modelnm, "P:" + vo.jsonData.p_pl_no.replace("P:", ""), TextUtils.isEmpty(vo.jsonData.middleImageUrl) ? vo.jsonData.smallImageUrl : vo.jsonData.middleImageUrl, Utils.getServerChange(jsonObj.optString("url"))));
                                    // A click-out is reported with the pl_no, shop_code and
                                    // ca_code read from the reply before the page is loaded
                                    // through the activity's URL handling.
                                    Utils.clickout(mAct, Utils.getData(jsonObj, "pl_no"), Utils.getData(jsonObj, "shop_code"), "", Utils.getData(jsonObj, "ca_code"));
                                    mAct.shouldOverrideUrlLoading(null, Utils.getServerChange(jsonObj.optString("url")), null);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            throwable.printStackTrace();

                        }
                    });
                }
            }
        } else if (v.getTag() instanceof ZzimJsonVo) {
            //찜하기
            ZzimJsonVo vo = (ZzimJsonVo) v.getTag();
            if (vo != null) {
                //상품 클릭이벤트
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "zzim_product");

                // Same two paths as the recent-product branch; the lookup here passes true to
                // getService and leaves the version and os parameters out of the URL.
                if (!Utils.isEmpty0(vo.getModelno())) {

                    DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(vo.getModelnm(), "G:" + vo.getModelno(), TextUtils.isEmpty(vo.getMiddleImageUrl()) ? vo.getSmallImageUrl() : vo.getMiddleImageUrl(), Cons.VIP_URL + "?modelno=" + vo.getModelno()));

                    Intent intent = new Intent(mAct, VipActivity.class);
                    intent.putExtra("url", Cons.VIP_URL + "?modelno=" + vo.getModelno());
                    intent.addFlags(Cons.FLAGSET_VIP);
                    mAct.startActivityForResult(intent, 602);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

                } else {

                    // Exceptions from parsing or navigating in this callback are caught and
                    // dropped without printing a trace.
                    RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService.class, true).getStringResponse(Cons.GET_PLNO_INFO + vo.getP_pl_no().replace("P:", "")), new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {

                                // The same check against a finishing activity as in the recent
                                // branch, for the same asynchronous reason.
                                if (mAct != null && !mAct.isFinishing()) {
                                    JSONObject jsonObj = new JSONObject(response);
                                    DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(vo.getModelnm(), "P:" + vo.getP_pl_no().replace("P:", ""), TextUtils.isEmpty(vo.getMiddleImageUrl()) ? vo.getSmallImageUrl() : vo.getMiddleImageUrl(), Utils.getServerChange(jsonObj.optString("url"))));
                                    Utils.clickout(mAct, Utils.getData(jsonObj, "pl_no"), Utils.getData(jsonObj, "shop_code"), "", Utils.getData(jsonObj, "ca_code"));
                                    mAct.shouldOverrideUrlLoading(null, Utils.getServerChange(jsonObj.optString("url")), null);
                                }


                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            throwable.printStackTrace();

                        }
                    });
                }

            }
        } else if (v.getTag() instanceof MinovoMartCartGoodsVo) {
            // 마트 장바구니 상품
            MinovoMartCartGoodsVo vo = (MinovoMartCartGoodsVo) v.getTag();
            if (vo != null) {
                //상품 클릭이벤트
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "mart_product");


                // The mart detail screen is opened by the goods' sequence number in the query
                // string.
                Intent intent = new Intent(mAct, MinovoMartVipActivity.class);
                intent.putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=" + vo.getSeq());
                intent.addFlags(Cons.FLAGSET_VIP);
                mAct.startActivityForResult(intent, 602);
                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

            }
        } else if (v.getTag() instanceof MymenuCouponVo) {

            try {
                MymenuCouponVo vo = (MymenuCouponVo) v.getTag();
                // Coupon detail requires a login: a logged-in user opens the detail page built
                // from gift code, gift sequence and item sequence, and anyone else is sent to
                // LoginActivity with request code 5055.
                if (TokenManager.getInstance(mAct).isLogin()) {

                    //유효한 회원이라면 클릭이벤트
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "couponshop_goods");
                    mAct.shouldOverrideUrlLoading(null, Cons.BASE_URL + "/emoney/emoney_detail.jsp?freetoken=emoney_sub&code=" + vo.getGift_code() + "&seq=" + vo.getGift_seq() + "&item=" + vo.getItem_seq(), null);

                } else {
                    Intent intent = new Intent(mAct, LoginActivity.class);
                    mAct.startActivityForResult(intent, 5055);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (v.getTag() instanceof AddBtnVo) {

            try {
                AddBtnVo vo = (AddBtnVo) v.getTag();
                // Same login gate as coupon items; logged-in users go to the reward store page in
                // RewardActivity.
                if (TokenManager.getInstance(mAct).isLogin()) {
                    //유효한 회원이라면 클릭이벤트
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "couponshop_goods_more");

                    Intent intent = new Intent(mAct, RewardActivity.class);
                    intent.putExtra("url", Cons.BASE_URL + "/emoney/emoney_store.jsp");
                    mAct.startActivityForResult(intent, 602);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);


                } else {
                    Intent intent = new Intent(mAct, LoginActivity.class);
                    mAct.startActivityForResult(intent, 5055);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getTag() instanceof NewCarVo.MycarData) {
            // 신차구매 상세
            NewCarVo.MycarData vo = (NewCarVo.MycarData) v.getTag();
            if (vo != null) {
                StringBuffer sb = new StringBuffer();
                // An empty detail URL means the page URL is built from the depart base, a fixed
                // path and the estimate number; otherwise the stored URL is used as it is.
                if (Utils.isEmpty(vo.getDetail_url()) == true) {

                    sb.append(Cons.SSL_DEPART_URL);
                    sb.append("/my/my_newcar_detail_m.jsp?freetoken=reborncar&estmt_no=");
                    sb.append(vo.getEstmt_no());

                } else {
                    sb.append(vo.getDetail_url());
                }

                // The built URL always contains freetoken, so this append only changes a stored
                // detail URL that lacks it, adding the parameter with "&" after whatever query is
                // already there.
                if (sb.toString().contains("freetoken") == false) {
                    sb.append("&freetoken=reborncar");
                }
                //상품 클릭이벤트
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "newcar_product");


                Intent intent = new Intent(mAct, ReborncarActivity.class);
                intent.putExtra("url", sb.toString());
                intent.addFlags(Cons.FLAGSET_VIP);
                mAct.startActivityForResult(intent, 602);
                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

            }
        } else if (v.getTag() instanceof ScoreListVo) {
            ScoreListVo vo = (ScoreListVo) v.getTag();
            if (vo != null) {
                //상품 클릭이벤트
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "mycar_product");

                Intent intent = new Intent(mAct, ReborncarActivity.class);
                // The URL is built from the current token value and the default pd value alone; no
                // field of the tapped row goes into it. It also uses FLAGSET instead of
                // FLAGSET_VIP.
                String url = Cons.MY_BRAND_NEW_CAR_GO_MY_QUOTE + "&t1=" + Utils.getTokenValue(mAct) + "&pd=" + Utils.getDefaultPD(mAct);
                intent.putExtra("url", url);
                intent.addFlags(Cons.FLAGSET);
                mAct.startActivityForResult(intent, 602);
                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
            }
        }
    }

    // 만원 단위로 환산한 금액 문자열
    public String getPrice(Double mPrice) {
        // Rounds to the nearest whole unit, then integer division drops the last four digits, so
        // 23,456,789.6 becomes 23,456,790 and then 2345 before formatting.
        long longValue = Math.round(mPrice) / 10000;
        return Utils.getStrMoney(String.valueOf(longValue));
    }
}
