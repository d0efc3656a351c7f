/*
 * Binds one SponsorBListVo to a small product card in a RecyclerView list and turns taps on it
 * into link and ad-URL navigation. Binding stores the item in mVo, applies its badge, sizes the
 * image frame square from the screen width, loads the image through GlideUtil and fills in the
 * name and price. A tap on the image, name, price frame or outer frame logs an event through the
 * presenter, fires the click link for that view, then opens the item's ad URL. Taps before the
 * first bind do nothing, because onClick checks mVo for null.
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.BadgeView;
import com.minovo.android.vo.pelvator.SponsorBListVo;

public class LpCardSmallSponBTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

	    ListCommonPresenter mPresenter ;
        LinearLayout frame_lp_card_small ;
        ImageView iv_goods_image_new ;
        ConstraintLayout frame_att_goodsimage;
        ImageView iv_hitbrand_tag_new ;
        TextView tv_lp_card_small_name ;
        LinearLayout frame_lp_card_small_price ;
        TextView tv_lp_card_small_price ;
        TextView tv_lp_card_small_price_won ;
        LinearLayout frame_lp_card_main_firstprice ;
        TextView tv_lp_card_main_firstprice ;
        BadgeView mBadgeView ;
        /**
         * Item from the latest bind; onClick reads its click links and ad URL and treats null as
         * not yet bound.
         */
        SponsorBListVo mVo ;
    int position ;
    public LpCardSmallSponBTypeHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);

        mPresenter = presenter ;
        frame_lp_card_small = itemView.findViewById(R.id.frame_lp_card_small);
        iv_goods_image_new = itemView.findViewById(R.id.iv_goods_image_new);
        frame_att_goodsimage =itemView.findViewById(R.id.frame_att_goodsimage);
        iv_hitbrand_tag_new  = itemView.findViewById(R.id.iv_hitbrand_tag_new);
        tv_lp_card_small_name = itemView.findViewById(R.id.tv_lp_card_small_name) ;
        frame_lp_card_small_price = itemView.findViewById(R.id.frame_lp_card_small_price) ;
        tv_lp_card_small_price = itemView.findViewById(R.id.tv_lp_card_small_price) ;
        tv_lp_card_small_price_won = itemView.findViewById(R.id.tv_lp_card_small_price_won) ;
        frame_lp_card_main_firstprice =itemView.findViewById(R.id.frame_lp_card_main_firstprice);
        tv_lp_card_main_firstprice =itemView.findViewById(R.id.tv_lp_card_main_firstprice);

        // BadgeView is built on the same itemView and refreshed with setBadge on every bind, so
        // the badge follows the recycled row's current item.
        mBadgeView =  new BadgeView(itemView);

        // All four views share this one listener, and onClick tells them apart by view id.
        iv_goods_image_new.setOnClickListener(this);
        frame_lp_card_small.setOnClickListener(this);
        tv_lp_card_small_name.setOnClickListener(this);
        frame_lp_card_small_price.setOnClickListener(this);
    }

    public void onBind(SponsorBListVo mSponsorBlistVo,int position){
        onBindMother(mSponsorBlistVo,position);

    }

    private void onBindMother(SponsorBListVo vo,int position){
        mVo = vo ;
        this.position = position ;
        mBadgeView.setBadge(mVo);



        // Multiplying before dividing keeps integer precision: a screen width of 1080 gives 1080 *
        // 156 / 360 = 468, so the frame takes 156/360 of the screen width.
        final  int standardWidth = Cons.MAIN_SCREEN_WIDTH * 156 / 360 ;

        // Width and height get the same value, so the image frame is square; post runs this on the
        // UI thread after the current message.
        frame_att_goodsimage.post(() -> {
            frame_att_goodsimage.getLayoutParams().width = standardWidth;
            frame_att_goodsimage.getLayoutParams().height = standardWidth;
        });


        // Both listener callbacks return false, so Glide keeps its normal handling and places the
        // loaded bitmap into iv_goods_image_new itself; thumb_ready is passed as the default
        // image.
        GlideUtil.Companion.setImageForGlideDefaultImgWithListener(mPresenter.getmAct(), mVo.getImgurl(), iv_goods_image_new, R.drawable.thumb_ready, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        });

        tv_lp_card_small_name.setText(mVo.getModel_name());
        tv_lp_card_small_price.setText(mVo.getPrice());
        // A price text containing "$" hides the won suffix: "$12" hides it and "12,000" shows it.
        // Both branches set the visibility on every bind, so a recycled row never keeps the
        // previous item's state. getPrice() must not be null.
        if(mVo.getPrice().contains("$")){
            tv_lp_card_small_price_won.setVisibility(View.GONE);
        } else{
            tv_lp_card_small_price_won.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the first-price row's space in the layout, unlike GONE, so the card
        // keeps the height it has with that row present.
        frame_lp_card_main_firstprice.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onClick(View view) {

        // Only these four ids lead anywhere; taps on any other view do nothing.
        if(view.getId() == R.id.frame_lp_card_small || view.getId() == R.id.iv_goods_image_new || view.getId() == R.id.tv_lp_card_small_name || view.getId() == R.id.frame_lp_card_small_price){
            if(mVo!=null){
                mPresenter.doEventTrackerFA("list_product_shop");
                // Picks which click link fires: the image uses click_image, the name uses
                // click_title, the price frame uses click_subs, and the outer frame falls to
                // default and uses click_title.
                switch(view.getId()){
                    case R.id.iv_goods_image_new :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_image());
                        break ;
                    case R.id.tv_lp_card_small_name :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_title());
                        break ;
                    case R.id.frame_lp_card_small_price :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_subs());
                        break ;
                    default :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_title());
                        break ;
                 }


                // Ad URLs containing "freetoken" open through the presenter. All others go to
                // Utils.goMinovoBrowser. getAd_mobile_url() must be non-null.
                if( mVo.getAd_mobile_url().contains("freetoken")) {
                    mPresenter.goActivityUseUrl(mVo.getAd_mobile_url());
                }else {
                    Utils.goMinovoBrowser( mVo.getAd_mobile_url(), mPresenter.getmAct());
                }

            }

        }
    }
}
