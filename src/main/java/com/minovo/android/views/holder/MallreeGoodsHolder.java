/*
 * Fills one product card in a horizontal goods list from one of two item shapes: a comparison item
 * (MallreeCompGoodsItems) or a global-shopping item (any other object, cast to MallreeGoods). Both
 * paths load the product image at a size scaled to the screen, set the name and price, and show
 * either the shop logo or, when no logo is available, the shop name. Both paths also install a
 * click handler that stores a recent-view record and then opens the product. For a comparison
 * item, the product page opens directly in VipActivity. For a global item, the handler first
 * fetches the target URL from the server and then loads it. Both handlers report the click through
 * sendFA, whose analytics labels depend on initType.
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.MallreeVo;
import com.minovo.android.vo.RecentDBVo;

import java.util.Locale;

import org.json.JSONObject;

public class MallreeGoodsHolder extends RecyclerView.ViewHolder {

    View itemView;
    private LinearLayout ll_goods_root;
    private LinearLayout ll_goods_top;
    private LinearLayout ll_shortcut;
    private LinearLayout ll_emoney_rsv;
    private ImageView iv_goods_image;
    private ImageView iv_shop_logo_icon;
    private TextView   goods_text;
    private TextView   tv_move;
    private TextView   tv_mallreegoods_mintext;
    private TextView   tv_shop_logo_text;
    private TextView   tv_mallreegoods_price;
    private TextView   tv_reward_rate;

    BaseActivity       mAct;

    /**
     * 1 marks the CPP placement for analytics; any other value counts as home main.
     */
    int initType = 0;

    /**
     * Bridge URL from the most recent onBind, replaced on each bind.
     */
    String bridgeUrl ="";

    public MallreeGoodsHolder(View view, BaseActivity a,int initType) {
        super(view);
        itemView = view ;
        this.mAct = a;
        this.initType = initType;

        ll_goods_root            =  itemView.findViewById(R.id.ll_goods_root);
        // Scales a 360-unit design width to the real screen. Multiplying before dividing keeps
        // integer precision. For example, a 1080 px screen with a 360 design width gives 1080 *
        // 360 / 360 = 1080 px.
        ll_goods_root.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH  * 360 /  mAct.getDesigndeviceWidth();
        ll_goods_top             =  itemView.findViewById(R.id.ll_goods_top);
        ll_shortcut              =  itemView.findViewById(R.id.ll_shortcut);
        ll_emoney_rsv            =  itemView.findViewById(R.id.ll_emoney_rsv);
        iv_goods_image           =  itemView.findViewById(R.id.iv_goods_image);
        iv_shop_logo_icon        =  itemView.findViewById(R.id.iv_shop_logo_icon);
        goods_text               =  itemView.findViewById(R.id.goods_text);
        tv_move                  =  itemView.findViewById(R.id.tv_move);
        tv_mallreegoods_mintext  =  itemView.findViewById(R.id.tv_mallreegoods_mintext);
        tv_mallreegoods_mintext.setVisibility(View.GONE);
        tv_shop_logo_text        =  itemView.findViewById(R.id.tv_shop_logo_text);
        tv_mallreegoods_price    =  itemView.findViewById(R.id.tv_mallreegoods_price);
        tv_reward_rate           =  itemView.findViewById(R.id.tv_reward_rate);
    }


    /**
     * The branch depends on the runtime type of obj. Any object that is not a
     * MallreeCompGoodsItems is cast to MallreeGoods, so a third type would throw
     * ClassCastException. The outer catch only logs that exception, leaving the card partly
     * filled.
     */
    public void onBind(Object  obj,String bridgeUrl){
        this.bridgeUrl =bridgeUrl;
        try
        {
            if(obj instanceof MallreeVo.MallreeCompGoodsItems){
                // Square image side scaled from 125 design units. With a 1080 px screen and a 360
                // design width, this gives 1080 * 125 / 360 = 375 px (integer division truncates).
                int viewOverride = (Cons.MAIN_SCREEN_WIDTH* 125 )   / mAct.getDesigndeviceWidth() ;

                MallreeVo.MallreeCompGoodsItems item =  (MallreeVo.MallreeCompGoodsItems) obj;

                GlideUtil.Companion.setImageViewResizeByDrawable(mAct, item.strImageUrl, iv_goods_image, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Even when the load fails, the image slot keeps its fixed square size so
                        // the card layout does not collapse. Returning false lets Glide continue
                        // its normal failure handling on the target.
                        iv_goods_image.getLayoutParams().height  = viewOverride;
                        iv_goods_image.getLayoutParams().width   = viewOverride ;
                        iv_goods_image.requestLayout();

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // The square size is applied only when the image decodes as a
                        // BitmapDrawable; other drawable types keep the view's current size.
                        if(resource instanceof BitmapDrawable){
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            iv_goods_image.getLayoutParams().height = viewOverride;
                            iv_goods_image.getLayoutParams().width  = viewOverride ;

                        }



                        return false;
                    }
                });


                goods_text.setText(item.szModelNm);
                tv_move.setText("최저가 구매하기");



                ll_shortcut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the item in the recent-items database under a "G:"-prefixed
                        // model number, with the same VIP URL that the intent opens next.
                        DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(item.szModelNm, "G:" + item.modelno, item.strImageUrl,Cons.VIP_URL + "?modelno=" + item.modelno));

                        Intent intent = new Intent(mAct, VipActivity.class);
                        intent.putExtra("url", (Cons.VIP_URL + "?modelno=" + item.modelno));
                        intent.addFlags(Cons.FLAGSET_VIP);
                        mAct.startActivityAddAnimation(intent, -1);

                        sendFA();


                    }
                });

                // Defaults for a comparison item with no offers: no reward row, no shop logo or
                // shop name, and a fixed sold-out label as the price. The block below overwrites
                // these when a price list exists.
                ll_emoney_rsv.setVisibility(View.GONE);
                tv_mallreegoods_price.setText("품절");
                tv_mallreegoods_mintext.setVisibility(View.GONE);
                iv_shop_logo_icon.setVisibility(View.GONE);
                tv_shop_logo_text.setVisibility(View.GONE);

                if(item.price_list != null && item.price_list.size() >0){

                    // Only the first offer in price_list is shown.
                    MallreeVo.MallreeCompGoods goodsData = item.price_list.get(0);

                    // An empty price_text means the numeric price is formatted as money instead.
                    // If price_text is null, equals throws and the outer catch ends the bind.
                    String priceText =goodsData.price_text.equals("") ==true ? Utils.getStrMoney(String.valueOf(goodsData.price)) : goodsData.price_text;
                    tv_mallreegoods_price.setText(priceText);

                    String imageUrl ="";

                    // getShopUrlfromCode may return null. In that case imageUrl stays empty, and
                    // the else branch shows the shop name as text.
                    if(ShopLogoMap.getInstance(mAct).getShopUrlfromCode(goodsData.shop_code) != null) {
                        imageUrl =  ShopLogoMap.getInstance(mAct).getShopUrlfromCode(goodsData.shop_code);
                    }

                    if(imageUrl.equals("") ==false) {

                        // A logo that fails to load is also replaced by the shop name text, so
                        // each card shows either the logo or the name.
                        GlideUtil.Companion.setImageViewResizeByDrawable(mAct, imageUrl, iv_shop_logo_icon, new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                iv_shop_logo_icon.setVisibility(View.GONE);
                                tv_shop_logo_text.setVisibility(View.VISIBLE);
                                tv_shop_logo_text.setText(goodsData.shop_name);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                iv_shop_logo_icon.setVisibility(View.VISIBLE);
                                tv_shop_logo_text.setVisibility(View.GONE);
                                return false;
                            }
                        });

                    }else{
                        iv_shop_logo_icon.setVisibility(View.GONE);
                        tv_shop_logo_text.setVisibility(View.VISIBLE);
                        tv_shop_logo_text.setText(goodsData.shop_name);
                    }


                    tv_mallreegoods_mintext.setVisibility(View.VISIBLE);

                }
            }else{
                MallreeVo.MallreeGoods item = (MallreeVo.MallreeGoods)obj;

                // When global_img_large is empty, no image request is made and iv_goods_image is
                // left unchanged.
                if(!item.global_img_large.equals("")) {
                    int viewOverride = (Cons.MAIN_SCREEN_WIDTH* 125 )   / mAct.getDesigndeviceWidth() ;

                    GlideUtil.Companion.setImageViewResizeByDrawable(mAct, item.global_img_large, iv_goods_image, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            iv_goods_image.getLayoutParams().height  = viewOverride;
                            iv_goods_image.getLayoutParams().width   = viewOverride ;

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            iv_goods_image.getLayoutParams().height = viewOverride;
                            iv_goods_image.getLayoutParams().width  = viewOverride ;


                            return false;
                        }
                    });

                }

                // Unlike comparison items, global items always show a price and the reward row,
                // built from global_emoney_rsv_str.
                goods_text.setText(item.global_enr_gd_nm);
                tv_mallreegoods_price.setText(Utils.getStrMoney(String.valueOf(item.global_price)));

                String imageUrl = "";

                // Same logo lookup as the comparison path. The fallback text here is
                // global_merchant_name.
                if(ShopLogoMap.getInstance(mAct).getShopUrlfromCode(item.global_shop_code) != null) {
                    imageUrl =  ShopLogoMap.getInstance(mAct).getShopUrlfromCode(item.global_shop_code);
                }


                if(imageUrl.equals("") ==false) {

                    GlideUtil.Companion.setImageViewResizeByDrawable(mAct, imageUrl, iv_shop_logo_icon, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            iv_shop_logo_icon.setVisibility(View.GONE);
                            tv_shop_logo_text.setVisibility(View.VISIBLE);
                            tv_shop_logo_text.setText(item.global_merchant_name);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            iv_shop_logo_icon.setVisibility(View.VISIBLE);
                            tv_shop_logo_text.setVisibility(View.GONE);
                            return false;
                        }
                    });

                }else{
                    iv_shop_logo_icon.setVisibility(View.GONE);
                    tv_shop_logo_text.setVisibility(View.VISIBLE);
                    tv_shop_logo_text.setText(item.global_merchant_name);
                }

                ll_emoney_rsv.setVisibility(View.VISIBLE);
                tv_reward_rate.setText( String.format(Locale.getDefault(),"머니 %s점", item.global_emoney_rsv_str));
                tv_mallreegoods_mintext.setVisibility(View.GONE);



                tv_move.setText("바로 구매하기");

                ll_shortcut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Asks the server for the item's target URL by its PL number, passing the
                        // app version and "aos" as the OS. The page opens only after this request
                        // succeeds.
                        RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(Cons.GET_PLNO_INFO + item.global_pl_no + "&ver=" + ((ApplicationMinovo)mAct.getApplication()).getVer() + "&os=aos"), new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {


                                try{
                                    // The response can arrive after the activity has started
                                    // finishing. In that case nothing is recorded or opened.
                                    if(mAct !=null&& mAct.isFinishing() == false)
                                    {
                                        JSONObject joIntegration = new JSONObject(result);

                                        String adUrl = joIntegration.optString("url");

                                        // Uses the stored MD5 user ID as uct, or an empty value
                                        // when none is stored. It is appended as an "&uct="
                                        // parameter to the returned URL.
                                        String uct = DataBaseUse.getInstance(mAct).readToken().getmUserIdMD5();

                                        if (uct == null || uct.equals("")) uct = "";

                                        adUrl = adUrl.concat("&uct=" + uct);

                                        // Stores the item in the recent-items database under a
                                        // "P:"-prefixed PL number, using the same server-adjusted
                                        // URL that is opened below.
                                        DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(item.global_enr_gd_nm, "P:" + item.global_pl_no, item.global_img_large, Utils.getServerChange(adUrl)));

                                        // Reports the click-out using the pl_no, shop_code and
                                        // ca_code fields from the server response, not the bound
                                        // item's fields.
                                        Utils.clickout(mAct, Utils.getData(joIntegration,"pl_no"), Utils.getData(joIntegration,"shop_code"),"",Utils.getData(joIntegration,"ca_code"));

                                        mAct.shouldOverrideUrlLoading(null, Utils.getServerChange(adUrl), null);

                                        sendFA();

                                    }



                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailed(Throwable e) {

                                // A failed lookup is only logged: nothing opens and no analytics
                                // event is sent.
                                e.printStackTrace();
                            }
                        });
                    }
                });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a resource name and type to its ID in the app's own package. getIdentifier returns
     * 0 when no such resource exists.
     */
    int getResId(Context ctx, String pVariableName, String nameForWhat) {
        return ctx.getResources().getIdentifier(pVariableName, nameForWhat, ctx.getPackageName());
    }


    private void sendFA(){
        // initType 1 sends category "cpp" with action "cpp1_global_shopping_item". Every other
        // value sends "homemain_global" with "global_shopping_item".
        String gaType = initType == 1 ? "cpp" : "homemain_global";
        String gaAction = initType == 1 ? "cpp1_global_shopping_item" : "global_shopping_item";

        ((ApplicationMinovo) (mAct).getApplication()).doEventTrackerFA(gaType, gaAction);
    }

}
