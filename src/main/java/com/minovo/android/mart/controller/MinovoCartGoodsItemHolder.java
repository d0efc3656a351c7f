/*
 * Binds one cart goods row in a RecyclerView. The constructor looks up the row's views once, and
 * onBind fills them from a MinovoMartCartGoodsVo each time the row is shown or reused. Image and
 * logo sizes are scaled from a design width to Cons.MAIN_SCREEN_WIDTH and applied again when Glide
 * finishes loading. Clicks on the row, the delete button and the checkbox area go to the
 * MinovoMartCartActivity.OnItemListener, with the bound item carried in each view's tag. Sold-out
 * items lose their price and checkbox interaction, and their bill order record is deleted while
 * the row is bound.
 */
package com.minovo.android.mart.controller;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.BillOrderDatabase;
import com.minovo.android.mart.MinovoMartCartActivity;
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;

public class MinovoCartGoodsItemHolder extends RecyclerView.ViewHolder {
    TextView     tv_goods_name;
    TextView     tv_goods_price;
    TextView     tv_won;
    TextView     tv_unit;
    ImageView    iv_goods;
    CheckBox     chk_item;
    LinearLayout iv_item_delete;
    TextView     tv_goods_grade;
    TextView     tv_grade_count;
    CardView     cartview;
    ImageView iv_shop_logo;

    ImageView iv_carticon_image;
    LinearLayout ll_goods_grade;

    FrameLayout frame_soldout_tag ;

    /**
     * Callback into the cart screen for row clicks, deletions and check changes.
     */
    MinovoMartCartActivity.OnItemListener listener;
    LinearLayout ll_checkboxback;

    LinearLayout ll_goods_price_info;

    TextView tv_goods_option_tag ;
    private BaseActivity mAct;
    ;
    public MinovoCartGoodsItemHolder(BaseActivity mAct , @NonNull View itemView , MinovoMartCartActivity.OnItemListener onItemListener) {
        super(itemView);

        this.mAct = mAct;

        this.listener = onItemListener;
        iv_goods           = itemView.findViewById(R.id.iv_goods);
        cartview           = itemView.findViewById(R.id.cartview);
        iv_shop_logo           = itemView.findViewById(R.id.iv_shop_logo);
        iv_carticon_image           = itemView.findViewById(R.id.iv_carticon_image);
        tv_goods_name      = itemView.findViewById(R.id.tv_goods_name);
        tv_goods_price     = itemView.findViewById(R.id.tv_goods_price);
        tv_won             = itemView.findViewById(R.id.tv_won);
        tv_unit             = itemView.findViewById(R.id.tv_unit);
        ll_goods_price_info             = itemView.findViewById(R.id.ll_goods_price_info);
        chk_item           = itemView.findViewById(R.id.chk_item);
        ll_checkboxback           = itemView.findViewById(R.id.ll_checkboxback);
        iv_item_delete     = itemView.findViewById(R.id.iv_item_delete);

        frame_soldout_tag = itemView.findViewById(R.id.frame_soldout_tag);
    }

    /**
     * Because holders are recycled, every listener, tag and visibility is set again here, so
     * nothing from an earlier item carries over to the new one.
     */
    public void onBind(MinovoMartCartGoodsVo item, int position){

        // 360 is the fallback design width when no activity is available; all sizes below are
        // screen width times a design size divided by this value.
        int designWidth = 360;
        if (mAct != null) {
            designWidth = mAct.getDesigndeviceWidth();
        }

        if(!Utils.isEmpty(item.getImg_url())) {
            if (iv_goods !=  null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_goods.getLayoutParams();
                // Scales the 86-unit design size to pixels, for example a 1080 px screen with a
                // 360 design width gives 1080 * 86 / 360 = 258 px square.
                lp.width = Cons.MAIN_SCREEN_WIDTH * 86 / designWidth;
                lp.height = Cons.MAIN_SCREEN_WIDTH * 86 / designWidth;
                iv_goods.setLayoutParams(lp);

                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) cartview.getLayoutParams();
                lp2.width = Cons.MAIN_SCREEN_WIDTH * 86 / designWidth;
                lp2.height = Cons.MAIN_SCREEN_WIDTH * 86 / designWidth;
                cartview.setLayoutParams(lp2);
            }

            // Copied into an effectively final local so the Glide callback can use it.
            int deviceWidthfinal = designWidth;

            GlideUtil.Companion.setImageForGlideDefaultImgWithListener(mAct, MinovoMartAdapter.getImgurl(item.getImg_url()), iv_goods, R.drawable.enurimartemptyimg, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on and show its default handling, here the
                    // empty-image placeholder.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // The sizing is applied again once the bitmap arrives, and returning false
                    // still lets Glide put the bitmap into the view.
                    if (iv_goods !=  null) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_goods.getLayoutParams();
                        lp.width = Cons.MAIN_SCREEN_WIDTH * 86 / deviceWidthfinal;
                        lp.height = Cons.MAIN_SCREEN_WIDTH * 86 / deviceWidthfinal;
                        iv_goods.setLayoutParams(lp);

                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) cartview.getLayoutParams();
                        lp2.width = Cons.MAIN_SCREEN_WIDTH * 86 / deviceWidthfinal;
                        lp2.height = Cons.MAIN_SCREEN_WIDTH * 86 / deviceWidthfinal;
                        cartview.setLayoutParams(lp2);
                    }
                    return false;
                }
            });

        }

        if(!item.getLogo_url().equals("")) {
            iv_shop_logo.setVisibility(View.VISIBLE);


            if (iv_shop_logo !=  null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_shop_logo.getLayoutParams();
                // Before the logo loads, the view is given a 67 by 14 design box, for example 201
                // by 42 px on a 1080 px screen with width 360.
                lp.width = Cons.MAIN_SCREEN_WIDTH * 67 / designWidth;
                lp.height = Cons.MAIN_SCREEN_WIDTH * 14 / designWidth;
                iv_shop_logo.setLayoutParams(lp);
            }

            int deviceWidthfinal = designWidth;

            // 로고 비율에 맞춰 너비를 조정
            GlideUtil.Companion.setImageForGlideWithListener(mAct,  item.getLogo_url(), iv_shop_logo,new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                    if (iv_shop_logo !=  null) {
                        if(iv_shop_logo !=  null) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_shop_logo.getLayoutParams();
                            // The height becomes 16 design units and the width keeps the bitmap's
                            // aspect ratio, evaluated left to right in integer math: for 1080 px,
                            // width 360 and a 200x50 logo, 1080 * 16 / 360 = 48, then 48 * 200 /
                            // 50 = 192 px.
                            lp.width = Cons.MAIN_SCREEN_WIDTH * 16 / deviceWidthfinal * resource.getWidth() / resource.getHeight();
                            lp.height = Cons.MAIN_SCREEN_WIDTH * 16 / deviceWidthfinal;
                            iv_shop_logo.setLayoutParams(lp);
                        }
                        iv_shop_logo.setVisibility(View.VISIBLE);
                    }

                    return false;
                }
            });
        }
        else {
            // With no logo URL, the logo takes no space in the row.
            iv_shop_logo.setVisibility(View.GONE);
        }

        tv_goods_name.setText(item.getGoods_nm());
        tv_goods_price.setText(Utils.getStrMoney(String.valueOf(item.getPrice())));
        // The unit label is hidden for every item.
        tv_unit.setVisibility(View.GONE);

        // The old listener is removed before setChecked, so restoring this item's state does not
        // fire a listener still bound to the previous item and position.
        chk_item.setOnCheckedChangeListener(null);
        chk_item.setChecked(item.is_checked());
        chk_item.setVisibility(View.VISIBLE);
        iv_item_delete.setTag(item);
        // The item comes from the view tag, but the position is the one captured at bind time.
        iv_item_delete.setOnClickListener(v -> {
            MinovoMartCartGoodsVo cartGoodsVo = (MinovoMartCartGoodsVo)v.getTag();
            listener.OnItemDelete( cartGoodsVo , position);
        });
        itemView.setTag(item);
        itemView.setOnClickListener(view -> {
            try {
                MinovoMartCartGoodsVo cartGoodsVo = (MinovoMartCartGoodsVo)view.getTag();
                // Only items not marked sold out with "Y" log the analytics event and open the
                // product; exceptions in this path are printed and swallowed.
                if(!cartGoodsVo.getSold_yn().equals("Y")) {

                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("mart_cart", "cart_product_vip");
                    listener.OnItemClick( cartGoodsVo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        chk_item.setTag(item);
        iv_goods.setTag(item);


        // For sold-out items, the checked-change listener stays cleared from above, so the
        // checkbox shows its state but never reports changes.
        if(item.getSold_yn().equals("Y")) {

            frame_soldout_tag.setVisibility(View.VISIBLE);
            ll_goods_price_info.setVisibility(View.GONE);
            ll_checkboxback.setOnClickListener(null);
            iv_goods.setOnClickListener(null);

            chk_item.setOnClickListener(null);
            chk_item.setEnabled(false);

            try {
                // The bill order record is deleted by the item's seq every time a sold-out row is
                // bound, and any database error is only printed.
                BillOrderDatabase.getInstance(mAct).deleteBillOrder(item.getSeq());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            frame_soldout_tag.setVisibility(View.GONE);
            ll_goods_price_info.setVisibility(View.VISIBLE);
            chk_item.setEnabled(true);
            ll_checkboxback.setTag(item);
            ll_checkboxback.setOnClickListener(v -> {
                MinovoMartCartGoodsVo cartGoodsVo = (MinovoMartCartGoodsVo)v.getTag();
                // The new state is the inverse of the item's stored flag, not of the checkbox, so
                // the item stays the source of truth.
                boolean changed = !cartGoodsVo.is_checked();
                // 태그를 비워 체크 리스너가 중복 호출되지 않게 한다
                chk_item.setTag(null);
                // With the tag null, the checkbox listener skips, so OnItemChecked fires once,
                // from the line below. The tag is restored afterwards, so later taps on
                // the checkbox itself still update the item and notify the listener.
                chk_item.setChecked(changed);
                ((MinovoMartCartGoodsVo)v.getTag()).set_checked(changed);
                listener.OnItemChecked((MinovoMartCartGoodsVo)v.getTag() , position , changed);
                chk_item.setTag(cartGoodsVo);
            });
            chk_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A null tag marks a change made by the checkbox-area click handler, which has
                    // already updated the item and notified the listener.
                    if(buttonView.getTag() != null) {
                        ((MinovoMartCartGoodsVo)buttonView.getTag()).set_checked(isChecked);
                        listener.OnItemChecked((MinovoMartCartGoodsVo)buttonView.getTag() , position , isChecked);
                    }
                }
            });
        }

        // Colour 0 is fully transparent, so the checkbox area never shows a leftover background.
        ll_checkboxback.setBackgroundColor(0);

    }

}
