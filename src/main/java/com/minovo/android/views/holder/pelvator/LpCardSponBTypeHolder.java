/*
 * Binds one SponsorBListVo to a full-size product card with an expandable tag text, and turns taps
 * into navigation. The constructor hides the price tag, attribute frame and supertop section and
 * sets a fixed notice; onBind never shows these again, so they stay hidden across recycling.
 * onBind stores the item and Position, then renders the image, price, name, tag text and expand
 * control from the item's showType. Tapping the expand control flips showType on the item and has
 * the presenter notify the adapter at Position so the row is rebound; taps on the image, name,
 * price or frame log an event, fire a click link and open the ad URL.
 */
package com.minovo.android.views.holder.pelvator;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.BadgeView;
import com.minovo.android.views.GoodsImageAttView;
import com.minovo.android.vo.pelvator.SponsorBListVo;

public class LpCardSponBTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ListCommonPresenter mPresenter ;
        View mItemView;
        LinearLayout frame_lp_card_main ;
        GoodsImageAttView pelvatorImageView ;
        TextView tv_lp_card_main_name ;
        LinearLayout frame_lp_card_main_price ;
        public TextView tv_lp_card_main_price_tag ;
        public TextView tv_lp_card_main_price ;
        public TextView tv_lp_card_main_price_won ;
        TextView tv_lp_card_option_cnt_title ;
        ImageView iv_lp_card_option_cnt_arrow ;
        LinearLayout frame_lp_card_main_news_shoptag ;
        TextView tv_lp_card_main_news_title	;
        LinearLayout frame_lp_card_main_shoptag ;
        TextView tv_lp_card_cell_tag ;
        LinearLayout frame_att ;
        BadgeView mBadgeView ;

        /**
         * Item from the latest bind; onClick reads and changes it, so onBind must run before any
         * tap.
         */
        SponsorBListVo mVo ;
        String strSpecs ;
        LinearLayout frame_lp_supertop_contents ;
        View lp_addoption_bar ;
	    /**
	     * Adapter position from the latest bind, passed back to the presenter when the expand
	     * control is toggled.
	     */
	    int Position ;
        public LpCardSponBTypeHolder(ListCommonPresenter presenter, View itemView) {
            super(itemView);
            mPresenter = presenter ;
            mItemView  = itemView ;

            frame_lp_card_main = itemView.findViewById(R.id.frame_lp_card_main);
            pelvatorImageView = new GoodsImageAttView(itemView);
            tv_lp_card_main_name = itemView.findViewById(R.id.tv_lp_card_main_name);
            frame_lp_card_main_price = itemView.findViewById(R.id.frame_lp_card_main_price);
            tv_lp_card_main_price_tag = itemView.findViewById(R.id.tv_lp_card_main_price_tag);
                tv_lp_card_main_price_tag.setVisibility(View.GONE);
            tv_lp_card_main_price = itemView.findViewById(R.id.tv_lp_card_main_price);
            tv_lp_card_main_price_won = itemView.findViewById(R.id.tv_lp_card_main_price_won);

            tv_lp_card_option_cnt_title = itemView.findViewById(R.id.tv_lp_card_option_cnt_title);
            iv_lp_card_option_cnt_arrow  = itemView.findViewById(R.id.iv_lp_card_option_cnt_arrow);

            frame_lp_card_main_news_shoptag = itemView.findViewById(R.id.frame_lp_card_main_news_shoptag);
            tv_lp_card_main_news_title	 = itemView.findViewById(R.id.tv_lp_card_main_news_title);

            // Html.fromHtml turns the font tag into a red span over the middle phrase; the text is
            // the same for every row, so it is set once here rather than on each bind.
            tv_lp_card_main_news_title.setText(Html.fromHtml("쇼핑몰에서 <font color='#ff0000'> 정확한 가격과 상품정보를 꼭 확인</font> 하세요!"));

            frame_lp_card_main_shoptag = itemView.findViewById(R.id.frame_lp_card_main_shoptag);
            tv_lp_card_cell_tag = itemView.findViewById(R.id.tv_lp_card_cell_tag);
            tv_lp_card_cell_tag.setMaxLines(2);

            frame_att = itemView.findViewById(R.id.frame_att);
                frame_att.setVisibility(View.GONE);

            mBadgeView = new BadgeView(itemView);

            frame_lp_card_main.setOnClickListener(this);

            pelvatorImageView.getGoodsImage().setOnClickListener(this);

            tv_lp_card_main_name.setOnClickListener(this);
            frame_lp_card_main_price.setOnClickListener(this);
            itemView.findViewById(R.id.frame_lp_card_open_option_cnt).setOnClickListener(this);

            frame_lp_supertop_contents = itemView.findViewById(R.id.frame_lp_supertop_contents);
                frame_lp_supertop_contents.setVisibility(View.GONE);

            lp_addoption_bar = itemView.findViewById(R.id.lp_addoption_bar);
        }

        public void onBind(SponsorBListVo mSponsorBlistVo,int position){
            frame_lp_card_main.setVisibility(View.VISIBLE);
            Position = position ;
            mVo = mSponsorBlistVo ;
            mBadgeView.setBadge(mVo);
            pelvatorImageView.hideAtt();

            GlideUtil.Companion.setImageForGlideSimple(mPresenter.getmAct(),mVo.getImgurl(),pelvatorImageView.getGoodsImage());

            tv_lp_card_main_price.setText(mVo.getPrice());
            if(mVo.getPrice().contains("$")){
                tv_lp_card_main_price_won.setVisibility(View.GONE);
            } else{
                tv_lp_card_main_price_won.setVisibility(View.VISIBLE);
            }

            tv_lp_card_main_name.setText(mVo.getModel_name());

            frame_lp_card_main_news_shoptag.setVisibility(View.VISIBLE);

            // A null or empty tag text hides the whole shop-tag row; otherwise its toString() is
            // shown.
            if(mVo.getStrTabData()!=null && mVo.getStrTabData().length()>0){
                frame_lp_card_main_shoptag.setVisibility(View.VISIBLE);
                tv_lp_card_cell_tag.setText(mVo.getStrTabData().toString());
            }else{
                frame_lp_card_main_shoptag.setVisibility(View.GONE);
            }

            // The cast requires the price frame's parent to be a LinearLayout; the 5dp top margin
            // is given through Utils.pxFromDp with the item view's context.
            LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) frame_lp_card_main_price.getLayoutParams();
            pp.topMargin = Utils.pxFromDp(itemView.getContext(),5);


            // showType 1 means expanded: up to 100 lines with the "닫기" label and lp_opt_arrow_02.
            // Any other value means collapsed: 2 lines with the "더보기" label and lp_opt_arrow_01.
            // Both branches set all three views, so a recycled row carries nothing over.
            if(mVo.getShowType()==1){
                tv_lp_card_cell_tag.setMaxLines(100);
                tv_lp_card_option_cnt_title.setText("닫기");
                iv_lp_card_option_cnt_arrow.setImageResource(R.drawable.lp_opt_arrow_02);
            }else{
                tv_lp_card_cell_tag.setMaxLines(2);
                tv_lp_card_option_cnt_title.setText("더보기");
                iv_lp_card_option_cnt_arrow.setImageResource(R.drawable.lp_opt_arrow_01);
            }


        }

    /**
     * Calls setVisibility only when the view's current visibility differs from type; for example,
     * GONE on a view that is already GONE does nothing.
     */
    public void setVisible(View v ,int type) {
        if(v.getVisibility() != type )
            v.setVisibility(type);
    }
        @Override
        public void onClick(View view) {

            if(view.getId() == R.id.frame_lp_card_main_shoptag ){
                return;
            }else if(view.getId() == R.id.frame_lp_card_open_option_cnt ){
                if(mVo.getShowType()==0){
                    mVo.setShowType(1);
                }else{
                    mVo.setShowType(0);
                }
	            mPresenter.adapterNotifyItemChange(Position);

            }

            // The expand control's id is not in this list, so toggling never opens a link; the
            // image is matched by the id iv_goods_image.
            if(view.getId() == R.id.frame_lp_card_main || view.getId() == R.id.iv_goods_image || view.getId() == R.id.tv_lp_card_main_name || view.getId() == R.id.frame_lp_card_main_price  ){
                mPresenter.doEventTrackerFA("list_product_shop");
                // The image uses click_image, the name uses click_title, the price frame uses
                // click_subs, and the card frame falls to default, which reuses click_title.
                switch(view.getId()){
                    case R.id.iv_goods_image :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_image());
                        break ;
                    case R.id.tv_lp_card_main_name :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_title());
                        break ;
                    case R.id.frame_lp_card_main_price :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_subs());
                        break ;
                    default :
                        Utils.clickLink(mPresenter.getmAct(),mVo.getClick_title());
                        break ;
                    }

                // Ad URLs containing "freetoken" open through the presenter. All others go to
                // Utils.goMinovoBrowser.
                if( mVo.getAd_mobile_url().contains("freetoken")) {
                    mPresenter.goActivityUseUrl(mVo.getAd_mobile_url());
                }else {
                    Utils.goMinovoBrowser( mVo.getAd_mobile_url(), mPresenter.getmAct());
                }
            }
        }

}
