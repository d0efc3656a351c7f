/*
 * Binds one deal card in a RecyclerView list and handles its two taps. The constructor finds the
 * views, sizes the image square from the screen width, and saves the card's right margin from the
 * layout so later binds can restore it. OnBind fills the views from a BestDealVo, stores the item
 * in the tags of the card and the VIP icon, and keeps the title for onClick. onClick tests the
 * title against the same escaped literal to pick tracking labels. Both taps record a recent-item
 * entry before opening a page.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.view.View;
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
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.BestDealVo;
import com.minovo.android.vo.RecentDBVo;

public class BestDealHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    BaseActivity mAct;
    /**
     * Shared by every instance of the class; read only by changeImageSize.
     */
    static int width = 0;
    public int index;
    public ImageView ivBestImage;
    public TextView tvRank;
    public TextView tvBestGoodName;
    public TextView ivFreeSheep;
    public ImageView ivBestVip;
    public TextView tvBestPrice;
    public View frame_best_rank;
    BestDealVo mData;
    public LinearLayout frame_best;
    public LinearLayout frame_best_card;

    String mTitle;
    String mShopCode ;
    /**
     * Captured once per holder, before any bind can change it, so an even position gets the
     * layout's value back after the same view was bound at an odd one.
     */
    int mCardRightMargin;
    public BestDealHolder(@NonNull View itemView, BaseActivity context) {
        super(itemView);

        mAct =context;
        frame_best = (LinearLayout)itemView.findViewById(R.id.frame_best);
        frame_best_card = (LinearLayout)itemView.findViewById(R.id.frame_best_card);
        mCardRightMargin = ((RelativeLayout.LayoutParams)frame_best_card.getLayoutParams()).rightMargin;
        ivBestImage=(ImageView)itemView.findViewById(R.id.iv_best_image);
        // Width and height use the same formula, so the image is square. The multiply runs before
        // the integer divide: a screen of 1080 and a design width of 360 give 1080*156/360 = 468
        // px.
        ivBestImage.getLayoutParams().height=Cons.MAIN_SCREEN_WIDTH*156/mAct.getDesigndeviceWidth();
        ivBestImage.getLayoutParams().width=Cons.MAIN_SCREEN_WIDTH*156/mAct.getDesigndeviceWidth();
        tvRank=(TextView) itemView.findViewById(R.id.tv_best_rank);
        tvBestGoodName=(TextView)itemView.findViewById(R.id.tv_best_goodsnm);
        ivFreeSheep=(TextView) itemView.findViewById(R.id.iv_best_free_ship);
        ivBestVip=(ImageView) itemView.findViewById(R.id.iv_best_vip);
        tvBestPrice=(TextView)itemView.findViewById(R.id.tv_best_price);
        frame_best_rank= itemView.findViewById(R.id.frame_best_rank);
        // Both listeners are this holder; onClick tells them apart by view id and reads the item
        // from the tag set in OnBind.
        frame_best_card.setOnClickListener(this);
        ivBestVip.setOnClickListener(this);

    }
    public void OnBind(BestDealVo data , int _position, String title,String shopCode) {

        mData = data;
        // Both callbacks return false, so Glide still updates the view; only a successful load
        // switches the scale type to FIT_CENTER.
        GlideUtil.Companion.setImageForGlideDefaultImgWithListener(mAct, mData.getIMG_URL(), ivBestImage, R.drawable.minovo_rod, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                ivBestImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

                return false;
            }

        });
        tvBestGoodName.setText(data.getGD_NM());
        tvBestPrice.setText(Utils.getStrMoney(data.getGD_PRC()));
        mTitle = title;
        mShopCode = shopCode;
        frame_best_card.setTag(data);
        ivBestVip.setTag(data);
        // mTitle must not be null here. A title containing the escaped literal hides the rank
        // badge entirely; any other title falls through to the rank rule below.
        if(!mTitle.isEmpty() && mTitle.contains("\uce74\ud14c\uace0\ub9ac")) {
            frame_best_rank.setVisibility(View.GONE);
            tvRank.setVisibility(View.GONE);
        } else {

            // VIEW_ORD must parse as an int or this throws. Values below 5 show the rank text, so
            // "3" is shown and "5" hides the badge.
            if(Integer.parseInt(data.getVIEW_ORD()) < 5) {
                frame_best_rank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(data.getVIEW_ORD());
            } else {
                frame_best_rank.setVisibility(View.GONE);
                tvRank.setVisibility(View.GONE);
            }


        }
        // An empty MODEL_NO hides the VIP icon. A non-empty one must parse as a long, and only a
        // value above 0 shows the icon; INVISIBLE keeps its space in the row.
        if(!Utils.isEmpty(data.getMODEL_NO())) { //모델번호가 있을 경우.
            long model_no = Long.parseLong(data.getMODEL_NO());
            if(model_no > 0) ivBestVip.setVisibility(View.VISIBLE);
            else ivBestVip.setVisibility(View.INVISIBLE);
        } else {
            ivBestVip.setVisibility(View.INVISIBLE);
        }
        // The label is shown only when the trimmed fee text equals the escaped literal, and it
        // then displays that fee text itself.
        if(!data.getDLFEE_CTS().trim().equals("\ubb34\ub8cc\ubc30\uc1a1")){
            ivFreeSheep.setVisibility(View.INVISIBLE);
        }
        else{
            ivFreeSheep.setVisibility(View.VISIBLE);
            ivFreeSheep.setText(data.getDLFEE_CTS());
        }
        RelativeLayout.LayoutParams params = null;
        // Only odd positions get a 1 dp right margin; even positions get back the margin the
        // layout first gave the card.
        if(_position%2 == 0) {
            params = (RelativeLayout.LayoutParams)frame_best_card.getLayoutParams();
            params.rightMargin = mCardRightMargin;
        } else {
            params = (RelativeLayout.LayoutParams)frame_best_card.getLayoutParams();
                params.rightMargin = Utils.pxFromDp(mAct, 1);
        }

    }

    /**
     * Sets the image height to the shared static width only when they differ, which avoids a
     * needless layout request.
     */
    protected void changeImageSize() {
        LinearLayout.LayoutParams iv_params = (LinearLayout.LayoutParams) ivBestImage.getLayoutParams();
        if (iv_params.height != width) {
            Utils.Print("BestDealHolder Width " + width);
            Utils.Print("BestDealHolder changeImageSize Width " + width);
            iv_params.height = width;
            ivBestImage.setLayoutParams(iv_params);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the BestDealVo from the latest OnBind, so a recycled view acts on the item
        // it shows now.
        if(v.getId() == R.id.frame_best_card) {
            BestDealVo data = (BestDealVo) v.getTag();
            Utils.clickout(mAct,  data.getPL_NO(),data.getSPM_CD() ,
                    data.getMODEL_NO(),
                    data.getCATE_CD()); // 클릭아웃  기록

            // The same title test as in OnBind picks the tracker label.
            if(mTitle.contains("\uce74\ud14c\uace0\ub9ac")) {
                ((ApplicationMinovo)mAct.getApplication()).doEventTrackerGroupId("home_specialprice", "category_item",data.getPL_NO());
            } else {
                ((ApplicationMinovo)mAct.getApplication()).doEventTrackerGroupId("home_specialprice", "mallbest_item",data.getPL_NO());
            }



            // The image falls back to SPM_IMG_URL when IMG_URL is empty. When neither id is
            // present, nothing is stored, but the browser still opens below.
            if(!Utils.isEmpty0(data.getMODEL_NO())) // 최근본 상품 기록 모델번호가 있으면 모델번호로 저장
                DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.getGD_NM(), "G:"+data.getMODEL_NO(),
                        Utils.isEmpty(data.getIMG_URL())? data.getSPM_IMG_URL():data.getIMG_URL(),data.getGD_URL()));
            else if(!Utils.isEmpty0(data.getPL_NO())) //모델번호가 없으면 plnno로 저장
                DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.getGD_NM(),"P:"+data.getPL_NO(),
                        Utils.isEmpty(data.getIMG_URL())? data.getSPM_IMG_URL():data.getIMG_URL(),data.getGD_URL()));
            // Runs after tracking and recording, whichever key was used or even if none was.
            Utils.goMinovoBrowser(data.getGD_URL(), mAct);
        } else if(v.getId() == R.id.iv_best_vip) {
            BestDealVo data = (BestDealVo) v.getTag();
            long model_no = Long.parseLong(data.getMODEL_NO());
            // The detail page opens only for a positive model number; otherwise the tap does
            // nothing.
            if(!Utils.isEmpty(data.getMODEL_NO()) && model_no > 0) {

                if(mTitle.contains("\uce74\ud14c\uace0\ub9ac")) {
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("home_specialprice", "category_vip" ,"" );
                } else {
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("home_specialprice", "mallbest_vip" ,"");
                }

                if (!Utils.isEmpty0(data.getMODEL_NO())) // 최근본 상품 기록 모델번호가 있으면 모델번호로 저장
                    DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.getGD_NM(), "G:" + data.getMODEL_NO(),
                            Utils.isEmpty(data.getIMG_URL()) ? data.getSPM_IMG_URL() : data.getIMG_URL(), data.getGD_URL()));
                else if (!Utils.isEmpty0(data.getPL_NO())) //모델번호가 없으면 plnno로 저장
                    DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.getGD_NM(), "P:" + data.getPL_NO(),
                            Utils.isEmpty(data.getIMG_URL()) ? data.getSPM_IMG_URL() : data.getIMG_URL(), data.getGD_URL()));
                // The model number is appended to Cons.VIP_URL as the modelno query parameter.
                mAct.goActivity(Cons.GO_ACTIVITY.DETAIL, Cons.VIP_URL+"?modelno="+data.getMODEL_NO(), "", false);
            }
        }
    }
}
