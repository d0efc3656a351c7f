/*
 * Shows one middle banner image for a MainADPagerCellVo in a RecyclerView row and opens its JURL1
 * link when tapped. The constructor sizes the image and registers the click listener once. OnBind
 * stores the vo in the view tag and loads the image, and onClick reads that tag back.
 */
package com.minovo.android.views.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainADPagerCellVo;

public class MainMiddleADHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    ImageView iv_main_ad_middle_cell;
    public MainMiddleADHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        iv_main_ad_middle_cell =  view.findViewById(R.id.iv_main_ad_middle_cell);
        iv_main_ad_middle_cell.setOnClickListener(this);
        LinearLayout.LayoutParams rl =  (LinearLayout.LayoutParams) iv_main_ad_middle_cell.getLayoutParams();
        // Height keeps a 360:182 ratio to screen width; e.g. 1080 px gives 1080*182/360 = 546 px.
        rl.height = Utils.getScreenWidth(mAct)*182/360;
        rl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        iv_main_ad_middle_cell.setLayoutParams(rl);
        // The 6 dp bottom margin is written into the same params object that was just given to the
        // view.
        rl.setMargins(0,0,0, Utils.pxFromDp(view.getContext(), 6));

    }

    public void OnBind(Object obj) {
        MainADPagerCellVo vo = (MainADPagerCellVo)obj;
        iv_main_ad_middle_cell.setTag(vo);
        // With an empty TARGET the row is removed from the layout. With a TARGET, a failed load
        // hides the image but keeps its space, and a successful load shows it.
        if(  !Utils.isEmpty( vo.TARGET)){
            String imgUrl = vo.TARGET;
            // Both callbacks return false, which leaves Glide's normal handling of the target in
            // place.
            GlideUtil.Companion.setImageForGlideByDrawableWithCallback(mAct, imgUrl, iv_main_ad_middle_cell, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if(iv_main_ad_middle_cell != null) {
                        iv_main_ad_middle_cell.setVisibility(View.INVISIBLE);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if(iv_main_ad_middle_cell != null) {
                        iv_main_ad_middle_cell.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
        }else{
            iv_main_ad_middle_cell.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_main_ad_middle_cell){
            // The vo comes from the tag set in OnBind; its JURL1 goes through the activity's url
            // handler, then the middle-banner tracker event is logged.
            MainADPagerCellVo info = (MainADPagerCellVo) v.getTag();
            Utils.Print("MainMiddleADHolder " + info.JURL1);
            mAct.handleUrlLoading(null, info.JURL1, null, false);
            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain_list", "list_middlebanner");
        }
    }

}
