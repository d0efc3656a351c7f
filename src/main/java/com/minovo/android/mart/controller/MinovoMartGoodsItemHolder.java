/*
 * Binds one mart product row in a recycled list. It sizes and loads the product image, then shows
 * either a shop logo or an option tag depending on the goods type. It also formats the price, unit
 * and rating, and styles the add-to-cart button from the item's cart state. Clicking the button is
 * handed to a caller-supplied listener; clicking the row opens the detail screen. onBind needs the
 * two-argument constructor, which looks up every child view; the one-argument constructor leaves
 * all of them unset.
 */
package com.minovo.android.mart.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.MinovoMartLpActivity;
import com.minovo.android.mart.MinovoMartVipActivity;
import com.minovo.android.mart.vo.MinovoMart;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;

public class MinovoMartGoodsItemHolder extends RecyclerView.ViewHolder {

    /**
     * Host activity, set only by the two-argument constructor. It is the Glide context, it
     * launches the detail screen, and its type decides whether the click counts as LP or SRP.
     */
    private BaseActivity mAct;

    ImageView iv_goods;
    ImageView iv_shop_logo;
    ImageView iv_carticon_image;

    TextView tv_goods_name;
    TextView tv_goods_option_tag;
    TextView tv_goods_price;
    TextView tv_won;
    TextView tv_unit;
    TextView tv_goods_grade;
    TextView tv_grade_count;
    TextView tv_addcart_btn;

    LinearLayout ll_addcart_btn;
    LinearLayout ll_goods_grade;


    public MinovoMartGoodsItemHolder(View v){
        super(v);
    }


    /**
     * Looks up every child view once, so that each later onBind on this recycled holder reuses the
     * same references.
     */
    public MinovoMartGoodsItemHolder(BaseActivity act,View v){
        super(v);
        mAct = act;
        iv_goods = v.findViewById(R.id.iv_goods);
        iv_shop_logo = v.findViewById(R.id.iv_shop_logo);
        iv_carticon_image = v.findViewById(R.id.iv_carticon_image);
        tv_goods_name = v.findViewById(R.id.tv_goods_name);
        tv_goods_option_tag = v.findViewById(R.id.tv_goods_option_tag);
        tv_goods_price = v.findViewById(R.id.tv_goods_price);
        tv_won = v.findViewById(R.id.tv_won);
        tv_unit = v.findViewById(R.id.tv_unit);
        tv_goods_grade = v.findViewById(R.id.tv_goods_grade);
        tv_grade_count = v.findViewById(R.id.tv_grade_count);
        tv_addcart_btn = v.findViewById(R.id.tv_addcart_btn);
        ll_addcart_btn = v.findViewById(R.id.ll_addcart_btn);

        ll_goods_grade = v.findViewById(R.id.ll_goods_grade);


    }

    /**
     * The listener is attached to the add-to-cart area, which gets this item as its tag.
     * data.goods_type must be non-null, because equals is called on it.
     */
    public void onBind(final MinovoMart.MartDataList data, View.OnClickListener btnListener){

        if(!Utils.isEmpty(data.img_url)) {
            if (iv_goods != null) {
                // The product image is a square whose side is 112/360 of Cons.MAIN_SCREEN_WIDTH,
                // in integer math: a width of 1080 gives 1080*112/360 = 336 px. It is set before
                // the load so the placeholder already has its final size.
                iv_goods.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 112 / 360;
                iv_goods.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 112 / 360;
            }


            GlideUtil.Companion.setImageForGlideDefaultImgWithListener(mAct, MinovoMartAdapter.getImgurl(data.img_url), iv_goods, R.drawable.enurimartemptyimg, new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // The same size is applied again when the bitmap arrives. Returning false lets
                    // Glide still put the bitmap into the view.
                    if (iv_goods != null) {
                        iv_goods.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 112 / 360;
                        iv_goods.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 112 / 360;
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }
            });
        } else if (iv_goods != null) {
            // Clearing cancels any Glide request left from an earlier item on this recycled view,
            // so it cannot overwrite the empty-image drawable set next.
            Glide.with(iv_goods).clear(iv_goods);
            iv_goods.setImageResource(R.drawable.enurimartemptyimg);
        }

        // Goods of type "M" show the option tag in place of a logo. Every other type hides the tag
        // and loads the shop logo from logo_url.
        if(!data.goods_type.equals("M")){ //몰구분
            tv_goods_option_tag.setVisibility(View.GONE);
            iv_shop_logo.setVisibility(View.VISIBLE);

            if (iv_shop_logo != null) {
                // Provisional logo box of 67 by 16 units on a 360-wide grid. It holds until the
                // bitmap's real aspect ratio is known.
                iv_shop_logo.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 67 / 360;
                iv_shop_logo.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 16 / 360;
            }

            GlideUtil.Companion.setImageForGlideWithListener(mAct, data.logo_url, iv_shop_logo, new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (iv_shop_logo != null) {
                        if (iv_shop_logo != null) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_shop_logo.getLayoutParams();
                            // Height stays at 16/360 of the screen width, and width follows the
                            // bitmap's aspect ratio in integer math. On a 1080 screen the height
                            // is 48, and a 200x50 logo gets width 48*200/50 = 192.
                            params.width = (Cons.MAIN_SCREEN_WIDTH * 16 / 360) * resource.getWidth() / resource.getHeight();
                            params.height = Cons.MAIN_SCREEN_WIDTH * 16 / 360;
                            iv_shop_logo.setLayoutParams(params);
                        }

                        iv_shop_logo.setVisibility(View.VISIBLE);
                    }

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }
            });
        }else{

            iv_shop_logo.setVisibility(View.GONE);
            tv_goods_option_tag.setVisibility(View.VISIBLE);

        }


        tv_goods_name.setText(data.goods_nm);
        // price is turned into a string and formatted by Utils.getStrMoney. The unit label is
        // hidden whenever unit is empty.
        tv_goods_price.setText(Utils.getStrMoney(String.valueOf(data.price)));
        if (Utils.isEmpty(data.unit)) {
            tv_unit.setVisibility(View.GONE);
        }else {
            tv_unit.setText(data.unit);
            tv_unit.setVisibility(View.VISIBLE);
        }

        // The rating row shows only when both fields are non-empty and not both exactly "0". Score
        // "4.5" with count "0" shows; "0" with "0" hides. The comparison is on text, so "0.0"
        // counts as non-zero.
        if(Utils.isEmpty(data.bbs_score)|| Utils.isEmpty(data.bbs_cnt)){

            ll_goods_grade.setVisibility(View.GONE);
        }else{

            if(!data.bbs_cnt.equals("0") || !data.bbs_score.equals("0")) {

                ll_goods_grade.setVisibility(View.VISIBLE);
                tv_goods_grade.setText(data.bbs_score);
                tv_grade_count.setText("(" +data.bbs_cnt+")");
            }else{
                ll_goods_grade.setVisibility(View.GONE);
            }

        }


        //나의장보기
        if(data.cart_yn != null && data.cart_yn.equals("Y")){

            // cart_yn "Y" picks the in-cart label, text color, border and check icon; null or any
            // other value picks the default set. Both branches set all four, so a recycled row
            // never keeps the previous item's look.
            tv_addcart_btn.setText("장보기담기 완료");
            tv_addcart_btn.setTextColor(Color.parseColor("#ef2d4d"));
            ll_addcart_btn.setBackgroundResource(R.drawable.border_ef2d4d_fcfcfc_2);
            iv_carticon_image.setBackgroundResource(R.drawable.btn_lp_check);


        }else{

            tv_addcart_btn.setText("나의 장보기에 담기");
            tv_addcart_btn.setTextColor(Color.parseColor("#222222"));
            ll_addcart_btn.setBackgroundResource(R.drawable.border_dddddd_fcfcfc_2);
            iv_carticon_image.setBackgroundResource(R.drawable.icon_head_cart);
        }



        ll_addcart_btn.setOnClickListener(btnListener);
        // The tag lets the shared btnListener read which item's button was tapped.
        ll_addcart_btn.setTag(data);

        itemView.setTag(data);
        itemView.setOnClickListener(v -> {

            Intent i = new Intent(mAct, MinovoMartVipActivity.class);

            // The detail URL appends the item's seq and model_no as query parameters to
            // Cons.ENURIMART_VIP_URL.
            i.putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=" + data.seq+"&model_no="+data.model_no);

            // Only an MinovoMartLpActivity host counts as LP. Any other host is tracked and tagged
            // as SRP.
            if (mAct instanceof MinovoMartLpActivity) {

                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("mart_lp", "list_product_vip");
                i.putExtra("from", "LP");
                i.addFlags(Cons.FLAGSET_VIP);

            } else {

                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("mart_srp", "list_product_vip");
                i.putExtra("from", "SRP");
                // 검색결과
                i.addFlags(Cons.FLAGSET_VIP);

            }


            // Launched through the host's startActivityAddAnimation with request code 89.
            mAct.startActivityAddAnimation(i,89);
        });

    }

}
