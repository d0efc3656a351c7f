/*
 * Rebuilds a row of image views on each bind, one per MainDefaultVo in the vo's datas. Each image
 * is two thirds of the screen wide with a 6dp right margin and holds its vo in the tag. The shared
 * onClick reads that tag and opens the link.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainDefaultVo;
import com.minovo.android.vo.MainPlanScrollVo;

/** CM ads scrolled sideways: one image per MainDefaultVo of a MainPlanScrollVo; a tap opens its link. */
public class MainCMScrollHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    LinearLayout ll_main_cm_scroll;

    public MainCMScrollHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        ll_main_cm_scroll = view.findViewById(R.id.ll_main_cm_scroll);
    }

    public void OnBind(Object obj) {
        MainPlanScrollVo vo = (MainPlanScrollVo) obj;
        // Old images are cleared first, so a recycled row does not keep the previous vo's images.
        ll_main_cm_scroll.removeAllViews();
        // On a 1080-pixel-wide screen, each image is 1080 * 2 / 3 = 720 pixels wide; its height
        // follows the image through adjustViewBounds.
        int width = Utils.getScreenWidth(mAct) * 2 / 3;
        for (MainDefaultVo item : vo.datas) {
            ImageView iv = new ImageView(mAct);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, Utils.pxFromDp(mAct, 6), 0);
            iv.setLayoutParams(lp);
            iv.setAdjustViewBounds(true);
            String img = Utils.isEmpty(item.bigImageUrl) ? item.imageUrl : item.bigImageUrl;
            // An item with no image url still gets an image view and stays clickable.
            if (!Utils.isEmpty(img)) GlideUtil.Companion.setImageForGlideSimple(mAct, img, iv);
            iv.setTag(item);
            iv.setOnClickListener(this);
            ll_main_cm_scroll.addView(iv);
        }
    }

    @Override
    public void onClick(View v) {
        MainDefaultVo item = (MainDefaultVo) v.getTag();
        mAct.handleUrlLoading(null, Utils.isEmpty(item.link) ? item.defaultLink : item.link, null, false);
    }
}
